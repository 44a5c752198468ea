/*
 * Runs a nine-second countdown screen and then sends an emergency request carrying the device's
 * last known location. A main-thread Handler ticks once a second and updates the number. It also
 * pages contact avatars from the contacts API onto the radar view, six at a time. When the count
 * reaches zero it calls emergencyContact. A location error, a failed request or a missing location
 * shows a retry dialog whose confirm button restarts the countdown, while success posts
 * EmergencyHelpEndEvent and closes the screen.
 */
package com.sylera.pocketradio.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.model.LottieCompositionCache;
import com.amap.api.location.AMapLocation;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityEmergencyHelpBinding;
import com.sylera.pocketradio.event.EmergencyHelpEndEvent;
import com.sylera.pocketradio.ui.fragment.EmergencyHelpLocationFragment;
import com.blankj.utilcode.util.CollectionUtils;
import com.ixrotec.common.ApplicationUtils;
import com.ixrotec.common.bean.ContactInfoBean;
import com.ixrotec.common.event.LocationEvent;
import com.ixrotec.common.http.ApiUtil;
import com.ixrotec.common.location.LocationUtils;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.util.CountlyUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EmergencyHelpActivity extends BaseActivity implements View.OnClickListener {

    ActivityEmergencyHelpBinding binding;
    /**
     * Asset path of the Lottie animation, also used as its key in the shared
     * LottieCompositionCache.
     */
    private String animationFileName = "emergency_help/emergency_help.json";
    //新建数据集合
    private SparseArray<String> mDatas = new SparseArray<>();
    /**
     * Replaced wholesale by the API result in getContactsList; stays empty if the request fails or
     * returns no contacts.
     */
    private List<ContactInfoBean> list = new ArrayList<>();
    /**
     * Index in list of the next avatar not yet shown on the radar; after the first page it equals
     * the smaller of list.size() and 6.
     */
    private int currentPosition;
    /**
     * Seconds left before the request is sent; the confirm button resets it to 9.
     */
    private int count = 9;

    /**
     * Set to null once the screen is finishing or destroyed, so later code checks it before use.
     */
    private Handler handler;
    private EmergencyHelpLocationFragment dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBinding() {
        // The same binding is handed to the base class and kept here with its concrete type for
        // view access.
        baseBinding = binding = ActivityEmergencyHelpBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy; without it the LOCATION_ERROR subscriber below
        // never fires.
        EventBus.getDefault().register(this);
        // Each dispatch either sends the request or shows count and schedules the next tick.
        // Trace: t=0 shows 9 and leaves 8, t=8 shows 1 and leaves 0, and t=9 calls
        // emergencyContact without scheduling another tick.
        handler = new Handler() {
            @Override
            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);
                if (count == 0) {
                    emergencyContact();
                } else {
                    binding.tvNumberAnim.setText(count + "");
                    count--;
                    sendEmptyMessageDelayed(0, 1000);
                    // every 5 seconds show the next page of contact avatars on the radar
                    if (count % 5 == 0) {
                        // Paging runs after the decrement leaves 5 or 0, so twice per countdown,
                        // and only when there are more than six contacts.
                        if (list.size() > 6) {
                            // A position of 6 or more means the first page was filled; below size
                            // means avatars remain. With 8 contacts the page at count 5 shows
                            // contacts 6 and 7 plus four blanks, and at count 0 nothing is left.
                            if (currentPosition >= 6 && currentPosition < list.size()) {
                                mDatas.clear();
                                binding.radar.clearView();
                                for (int i = 0; i < 6; i++) {
                                    if (currentPosition < list.size()) {
                                        mDatas.put(i, list.get(currentPosition).friendAvatar);
                                        currentPosition++;
                                    } else {
                                        // Blank slots overwrite avatars from the previous page.
                                        mDatas.put(i, "");
                                    }
                                }
                                binding.radar.setDatas(mDatas);
                            }
                        }
                    }
                }
            }
        };
        // Sent without delay so the first number appears at once.
        handler.sendEmptyMessage(0);
        binding.cancleRl.setOnClickListener(this::onClick);

        // The composition is parsed synchronously from assets only on a cache miss; later openings
        // reuse it.
        if (LottieCompositionCache.getInstance().get(animationFileName) == null) {
            LottieResult<LottieComposition> lottieResult = LottieCompositionFactory.fromAssetSync(ApplicationUtils.getApplication(), animationFileName);
            LottieCompositionCache.getInstance().put(animationFileName, lottieResult.getValue());
        }
        binding.audioAnim.setComposition(LottieCompositionCache.getInstance().get(animationFileName));
        binding.audioAnim.playAnimation();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        getContactsList();
        LocationUtils.getInstance().startLocation(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks would otherwise run after destruction and touch the binding or start the
        // request.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locaitonEvent(LocationEvent event) {
        // Other location events are ignored; this one stops the countdown before asking the user
        // to retry.
        if (event == LocationEvent.LOCATION_ERROR) {
            handler.removeCallbacksAndMessages(null);
            showDialog();
        }
    }

    private void showDialog() {
        // dismissDialog clears the field, so each call builds a fresh fragment with this activity
        // as its click listener.
        dismissDialog();
        if (dialog == null) {
            dialog = new EmergencyHelpLocationFragment();
            dialog.setOnClickListener(this);
        }
        dialog.show(this);

    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
    }

    @Override
    public void onClick(View view) {
        // The activity is also the dialog's listener, so this method handles both the screen's
        // cancel row and the dialog buttons.
        if (view.getId() == R.id.cancle_rl) {
            CountlyUtil.serviceHelpClick(2);
            finish();
            // finish does not stop queued messages, so pending ticks are removed here.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        } else if (view.getId() == R.id.confirm_tv) {
            // Restarts the whole countdown and requests location again, so emergencyContact can
            // find one at zero.
            count = 9;
            handler.sendEmptyMessage(0);
            LocationUtils.getInstance().startLocation(true);
        } else if (view.getId() == R.id.cancel_tv) {
            finish();
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        }
    }

    @Override
    public IPresent createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_emergency_help;
    }

    public void getContactsList() {
        ApiUtil.getApiInstance()
                .contactsListV2(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(contactsListtBeanResult -> {
                    // On failure or an empty list the radar keeps its state; the error callback
                    // below does nothing.
                    if (contactsListtBeanResult != null && contactsListtBeanResult.getD() != null && CollectionUtils.isNotEmpty(contactsListtBeanResult.getD().list)) {
                        list = contactsListtBeanResult.getD().list;
                        // Fills the first page. With 4 contacts, slots 0–3 get avatars, slots 4–5
                        // get "" and currentPosition becomes 4, so the handler never pages.
                        for (int i = 0; i < 6; i++) {
                            if (i < list.size()) {
                                mDatas.put(i, list.get(i).friendAvatar);
                                currentPosition++;
                            } else {
                                mDatas.put(i, "");
                            }
                        }

                        binding.radar.setDatas(mDatas);

                    }
                }, throwable -> {

                });

    }

    /**
     * Nothing is sent while no location is known yet; the retry dialog is shown instead.
     */
    public void emergencyContact() {
        // Only the cached last fix is read here; no new fix is awaited.
        AMapLocation lastKnownLocation = LocationUtils.getInstance().getLastKnownLocationAmap();
        if (lastKnownLocation != null) {
            // Coordinates go out as decimal strings built by concatenation, with the POI name and
            // address; the last argument is always empty.
            com.sylera.pocketradio.http.ApiUtil.getApiInstance()
                    .emergencyContact(lastKnownLocation.getPoiName(), lastKnownLocation.getAddress(), lastKnownLocation.getLongitude() + "", lastKnownLocation.getLatitude() + "", "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(contactsListtBeanResult -> {
                        // A c of 0 counts as success; any other code or a thrown error leads to
                        // the retry dialog.
                        if (contactsListtBeanResult.getC() == 0) {
                            CountlyUtil.serviceHelpClick(1);
                            EventBus.getDefault().post(new EmergencyHelpEndEvent());
                            finish();
                        } else {
                            CountlyUtil.serviceHelpClick(3);
                            // Clears any ticks queued by a restart before the dialog appears.
                            if (handler != null) {
                                handler.removeCallbacksAndMessages(null);
                            }
                            showDialog();
                        }
                    }, throwable -> {
                        CountlyUtil.serviceHelpClick(3);
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                        showDialog();
                    });
        } else {
            // At this point count is 0 and no tick is pending, so only the dialog is needed.
            showDialog();
        }
    }
}

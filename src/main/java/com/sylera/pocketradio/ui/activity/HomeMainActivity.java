/*
 * Shows the user's contacts in a bottom sheet sized to the app screen, with a header card for the
 * avatar and today's step count, and finishes the activity whenever the sheet reaches the hidden
 * state. The list loads in two chained requests: status 0 first, then status 4 carrying the first
 * response. Both results are merged into section rows and passed to the adapter. Row taps are
 * routed by view id to approval requests, profile screens or a call-type dialog. A successful
 * approval and two EventBus events each restart the two-step load; the bus is registered in
 * initData and unregistered in onDestroy.
 */
package com.sylera.pocketradio.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityMyhomemainBinding;
import com.sylera.pocketradio.model.section.ContactsSectionEntity;
import com.sylera.pocketradio.stepcounter.bean.StepEntity;
import com.sylera.pocketradio.stepcounter.dao.StepDataDao;
import com.sylera.pocketradio.stepcounter.utils.TimeStepUtil;
import com.sylera.pocketradio.ui.adapter.HomeMainDialogContactsAdapter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.Constants;
import com.ixrotec.common.bean.ContactInfoBean;
import com.ixrotec.common.bean.ContactResult;
import com.ixrotec.common.event.UnReadUpdateEvent;
import com.ixrotec.common.event.UserInfoUpdateEvent;
import com.ixrotec.common.http.ApiUtil;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.CountlyUtil;
import com.ixrotec.common.util.GlideUtils;
import com.ixrotec.common.widget.dialog.CallSelectDialog;
import com.ixrotec.tencent.utils.TencentUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeMainActivity extends BaseActivity {
    ActivityMyhomemainBinding binding;
    private BottomSheetBehavior bottomSheetBehavior;
    private HomeMainDialogContactsAdapter adapter;
    View headView;
    private StepDataDao stepDataDao = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fade-in is set before super.onCreate so it applies to this activity's entry; finish
        // pairs it with a fade-out on exit.
        overridePendingTransition(R.anim.ps_anim_fade_in,0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBinding() {
        // Assigning both fields lets the base class use the same inflated binding while this class
        // keeps typed access to its views.
        baseBinding = binding = ActivityMyhomemainBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void finish(){
        super.finish();
        // Called after super.finish so the exit uses the fade-out instead of the default
        // transition.
        overridePendingTransition(0,R.anim.ps_anim_fade_out);
    }

    @Override
    public void initView() {
        // BottomSheetBehavior.from throws IllegalArgumentException unless bottomSheet's layout
        // params are CoordinatorLayout params carrying a BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);

        // Must run before initHeadView, which adds its header to the adapter created here; in the
        // other order adapter is still null.
        initRecyclerView();
        initHeadView();
        getContactMager(0, null);

        binding.addPersonLy.setOnClickListener(v-> ActivityUtils.startActivity(AddContactsActivity.class));
        // A tap on the root hides the sheet, and the state callback below then finishes the
        // activity.
        binding.rootView.setOnClickListener(v-> bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN));
        int appScreenHeight = ScreenUtils.getAppScreenHeight();
        float heightScale = 1.0f;
        // heightScale is 1.0, so the sheet is as tall as the app screen; for a 2000 px screen,
        // heightPadding is 2000 and height is 1400.
        int heightPadding = (int) (appScreenHeight * heightScale);
        int height = (int) (heightPadding * 0.7f);


        ViewGroup.LayoutParams vegl = binding.bottomSheet.getLayoutParams();
        vegl.height = heightPadding;
        binding.bottomSheet.setLayoutParams(vegl);

        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                System.out.println("newState:" + newState);
                // Every path that hides the sheet (back press, root tap, swipe down) ends the
                // activity here, so finish is never called directly.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    finish();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
        binding.rcy.setMinimumHeight(height);
        // The sheet first shows at 70% of the screen height, matching the list's minimum height
        // set just above.
        bottomSheetBehavior.setPeekHeight(height);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration lets updateData and clearUnReadMsg trigger reloads; it must stay balanced
        // by the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .init();
    }

    @Override
    public void onBackPressed() {
        // initView sets bottomSheetBehavior, so back normally hides the sheet, and the activity
        // then finishes through the state callback, keeping the fade-out.
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CountlyUtil.stayMyContactStart();
        // Page timing started here is ended in onPause; the stay timer started just above ends in
        // onDestroy.
        MobclickAgent.onPageStart(getClass().getSimpleName());

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CountlyUtil.stayMyContactEnd();
        EventBus.getDefault().unregister(this);
    }

    private void initHeadView() {
        // The header is inflated once and reused; this method runs once, from initView.
        if (null == headView) {
            headView = LayoutInflater.from(mActivity).inflate(R.layout.home_main_dialog_steps_item_view, null);
        }
        ImageView headImg = headView.findViewById(R.id.head_img);
        TextView stepNum = headView.findViewById(R.id.steps_tv);
        GlideUtils.setImage(mActivity, headImg, UserManager.getInstance().getUserInfo().avatar, R.drawable.transparent);

        if (null == stepDataDao)
            stepDataDao = new StepDataDao(mActivity);
        // Reads today's record from the local step store; when there is none, the step text keeps
        // its layout default.
        StepEntity todayStepEntity = stepDataDao.getCurDataByDate(TimeStepUtil.Companion.getCurrentDate());
        if (null != todayStepEntity) {
            // The step count is shown as an integer followed by a unit suffix, e.g. 5234 becomes
            // "5234 步".
            String stepNumStr = todayStepEntity.getSteps().intValue() + " 步";
            stepNum.setText(stepNumStr);
        }
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CountlyUtil.stepClick();
                ActivityUtils.startActivity(ExerciseActivity.class);
            }
        });
        // The header sits above the contact rows and opens the exercise screen on tap.
        adapter.addHeaderView(headView);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(binding.rcy.getContext(), LinearLayoutManager.VERTICAL, false);
        binding.rcy.setLayoutManager(linearLayoutManager);
        binding.rcy.setNestedScrollingEnabled(true);

        adapter = new HomeMainDialogContactsAdapter();
        // Only these four registered ids reach the child-click listener; each is told apart later
        // in adapterClickItem.
        adapter.addChildClickViewIds(R.id.bl_content);
        adapter.addChildClickViewIds(R.id.tvCall);
        adapter.addChildClickViewIds(R.id.tv_add);
        adapter.addChildClickViewIds(R.id.tv_delete);
        binding.rcy.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ContactsSectionEntity item = HomeMainActivity.this.adapter.getItem(position);
                // Section header rows carry no contact, so taps on them are ignored; whole-row and
                // child clicks both go to adapterClickItem.
                if (!item.isHeader) {
                    ContactInfoBean contact = item.t;
                    adapterClickItem(view, contact, position);
                }
            }
        });

        adapter.setOnItemChildClickListener((adapter1, view, position) -> {

            ContactsSectionEntity item = HomeMainActivity.this.adapter.getItem(position);
            if (!item.isHeader) {
                ContactInfoBean contact = item.t;
                adapterClickItem(view, contact, position);
            }
        });
    }

    private void adapterClickItem(View view, ContactInfoBean contact, int position) {
        // Dispatch by clicked view id: tv_add sends approval type 1, tv_delete sends type 2,
        // bl_content opens a detail screen and tvCall opens the call dialog.
        if (view.getId() == R.id.tv_add) {//添加
            approvalContacts(contact.id, 1);
        } else if (view.getId() == R.id.tv_delete) {//删除
            approvalContacts(contact.id, 2);
        } else if (view.getId() == R.id.bl_content) {
            // Entries with isChild 1 open the VIP center only when appid equals "30000"; any other
            // appid shows a not-supported toast. Other entries open the remark screen.
            if(contact.isChild == 1){//子女
                if(StringUtils.equals(contact.appid, "30000")) {
                    VipCenterActivity.actionStart(mActivity, contact.friendId);
                } else {
                    ToastUtils.showShortToast("暂不支持");
                }
            } else {
                UserRemarkMessageActivity.actionStart(mActivity, String.valueOf(contact.friendId));
            }
        } else if (view.getId() == R.id.tvCall) {//拨打电话
            callSelect(contact);
        }

    }

    private void callSelect(ContactInfoBean contact) {
        ArrayList<String> objects = new ArrayList<>();
        // The option order sets the dialog positions: index 0 starts a video call by friendId and
        // index 1 a phone call to mobile.
        objects.add("视频通话");
        objects.add("手机通话");
        CallSelectDialog mCallSelectDialog = new CallSelectDialog(mActivity, objects);
        mCallSelectDialog.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCallSelectDialog.dismiss();
                if (position == 0) {
                    TencentUtils.callVoip(String.valueOf(contact.friendId));
                } else if (position == 1) {
                    callPhone(contact);
                }
            }
        });
        mCallSelectDialog.show();
    }

    private void callPhone(ContactInfoBean contact) {
        // Without a ready SIM card, an error toast is shown and no permission is requested.
        if (PhoneUtils.isSimCardReady()) {
            CountlyUtil.phoneCallClick(contact.mobile);
            // The number is dialed only after the call permission is granted; on denial, onError
            // does nothing.
            CommonUtils.checkPermission(Constants.PREMISSIONS_CALL_PHONE, "电话权限使用说明：", "用于拨打客服电话,给好友拨打电话等场景", new CommonCallBack() {
                @Override
                public void onSuccess(Object objects) {
                    PhoneUtils.call(contact.mobile);
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        } else {
            ToastUtils.showShortToast(mActivity.getString(R.string.sim_err_tips));
        }
    }


    /**
     * Two-step load: the status 0 request runs first, and its data is carried as status0Result
     * into a status 4 request. Only the second response updates the list. A null response at
     * either step leaves the list unchanged, while an error at either step clears it.
     */
    private void getContactMager(int status, ContactResult status0Result) {
        ApiUtil.getApiInstance().contactsListV2(status).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (null != response) {
                        if (status == 0) {
                            getContactMager(4, response.getD());
                        } else {
                            contactsListPending1Result(true, status0Result, response.getD());
                        }
                    }
                }, throwable ->
                        contactsListPending1Result(false, null, null)
                );
    }


    /**
     * Status-4 items come first, tagged 2, followed by status-0 items tagged 1; e.g. 2 status-4
     * and 3 status-0 contacts give 5 rows in that order. A failure, or both results null, gives an
     * empty list.
     */
    public void contactsListPending1Result(boolean isSuccess, ContactResult status0Result, ContactResult result) {
        if (isSuccess && (null != status0Result || null != result)) {
            List<ContactsSectionEntity> sectionEntityList = new ArrayList<>();

            if (null != result && CollectionUtils.isNotEmpty(result.list)) {
                for (int i = 0; i < result.list.size(); i++) {
                    ContactsSectionEntity contactsSectionEntity = new ContactsSectionEntity(result.list.get(i), 2);
                    sectionEntityList.add(contactsSectionEntity);
                }
            }

            if (null != status0Result && CollectionUtils.isNotEmpty(status0Result.list)) {
                for (int i = 0; i < status0Result.list.size(); i++) {
                    ContactsSectionEntity contactsSectionEntity = new ContactsSectionEntity(status0Result.list.get(i), 1);
                    sectionEntityList.add(contactsSectionEntity);
                }
            }

            adapter.setList(sectionEntityList);

        } else {
            adapter.setList(new ArrayList<>());
        }

        // The empty view follows the adapter's data after every outcome, including a success with
        // both lists empty.
        binding.linEmptyView.setVisibility(CollectionUtils.isEmpty(adapter.getData()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Result code 0 counts as success and reloads the list; any other code shows the server
     * message. A null result and a request error show fixed retry messages.
     */
    public void approvalContacts(long contactId, int type) {
        com.sylera.pocketradio.http.ApiUtil.getApiInstance().approvalContacts(contactId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (null != result) {
                        if (result.getC() == 0) {
                            onApprovalContactsResult(true, "");
                        } else {
                            onApprovalContactsResult(false, result.getM());
                        }
                    } else {
                        onApprovalContactsResult(false, "操作失败，请重试");
                    }
                }, throwable -> {
                    onApprovalContactsResult(false, "请求失败，请重试");
                });
    }


    public void onApprovalContactsResult(boolean isSuccess, String msg) {
        if (isSuccess) {
            // Reloads from step 0 so both lists reflect the change just made.
            getContactMager(0, null);
        } else {
            com.blankj.utilcode.util.ToastUtils.showShort(msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(UserInfoUpdateEvent type) {
        // Only CONTACTS_UPDATE triggers a reload; any other value of this event is ignored.
        if (type == UserInfoUpdateEvent.CONTACTS_UPDATE) {
            getContactMager(0, null);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearUnReadMsg(UnReadUpdateEvent type) {
        // Only CLEAN_CONTACT_UODATE triggers a reload; requests here go through ApiUtil directly
        // rather than a presenter.
        if (type == UnReadUpdateEvent.CLEAN_CONTACT_UODATE) {
            getContactMager(0, null);
        }
    }

    @Override
    public IPresent createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myhomemain;
    }

}

/*
 * Builds the convenience-service home screen: a two-column grid of service entries plus a top
 * banner of recommendations, both filled from the presenter's serviceDataCallBack. Data is
 * requested in initData, again each time the fragment is unhidden, and on a successful location
 * event when no adapter item has type 1111. Today's step count is merged into the adapter from the
 * local step database on resume, on unhide and after each data load. Item, banner and address
 * clicks open activities or UniManager pages, and the location-dependent ones first require
 * location permission. EventBus delivers emergency-help-end and location events on the main thread
 * between onCreateView and onDestroyView.
 */
package com.sylera.pocketradio.ui.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sylera.her.audio.utils.FeatureParser;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentServiceBinding;
import com.sylera.pocketradio.event.EmergencyHelpEndEvent;
import com.sylera.pocketradio.manage.UniManager;
import com.sylera.pocketradio.model.bean.HomeServiceMainBean;
import com.sylera.pocketradio.model.bean.ServiceRecommendBean;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.sylera.pocketradio.stepcounter.bean.StepEntity;
import com.sylera.pocketradio.stepcounter.dao.StepDataDao;
import com.sylera.pocketradio.stepcounter.utils.TimeStepUtil;
import com.sylera.pocketradio.ui.activity.DoctorTypeListActivity;
import com.sylera.pocketradio.ui.activity.EmergencyHelpActivity;
import com.sylera.pocketradio.ui.activity.ExerciseActivity;
import com.sylera.pocketradio.ui.activity.GoodsDetailActivity;
import com.sylera.pocketradio.ui.activity.HealthNoProblemActivity;
import com.sylera.pocketradio.ui.activity.ListenAttentivelyActivity;
import com.sylera.pocketradio.ui.adapter.ServiceListAdapter;
import com.sylera.pocketradio.yuwell.YuwellScanFastManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.stx.xhb.xbanner.XBanner;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.Constants;
import com.ixrotec.common.event.LocationEvent;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.location.LocationUtils;
import com.ixrotec.common.manager.ActivityManager;
import com.ixrotec.common.mvp.BaseFragment;
import com.ixrotec.common.util.BrandUtil;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.CountlyUtil;
import com.ixrotec.common.util.DialogUtils;
import com.ixrotec.common.util.GlideUtils;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 便民服务首页
 */
public class ServiceFragment extends BaseFragment<OnSiteContract.Presenter> implements OnSiteContract.View, View.OnClickListener {
    /**
     * Bound to mRootView in initData and also stored as baseBinding; every view access below goes
     * through it.
     */
    private FragmentServiceBinding binding;
    /**
     * Holds the last tapped type-2 entry, set just before the doctor type list is opened with its
     * id.
     */
    public  HomeServiceMainBean doctorItem;
    protected final String                   TAG = getClass().getSimpleName();
    ServiceListAdapter      adapter;

    /**
     * Created lazily from getActivity() on the first syncStepDatas, then reused for every later
     * sync.
     */
    private StepDataDao stepDataDao = null;
    /**
     * Re-read at the start of every syncStepDatas, so a day change since the last sync is picked
     * up.
     */
    private String      curSelDate  = TimeStepUtil.Companion.getCurrentDate();

    private String cacheSelAddress = "";
    /**
     * Emergency-help success dialog that is currently shown, or null; showTwoPrivacy replaces it
     * and dismissTwoPrivacyDialog clears it.
     */
    private EmergencyHelpSuccessFragment helpSuccessFragment = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    public OnSiteContract.Presenter createPresenter() {
        return new OnSiteMainPresenter();
    }

    @Override
    public void initView() {
        binding.tvLocation.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Binding happens here, before initRecy and the presenter call, because both of them reach
        // views through binding.
        baseBinding= binding=FragmentServiceBinding.bind(mRootView);
        initRecy();
        // Requests services for the last known location; the answer arrives asynchronously in
        // serviceDataCallBack.
        getPresenter().getServiceData(LocationUtils.getInstance().getLastKnownLocation());

        UniManager.getInstance().addUniCallBack(new CommonCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {

            }
        });
    }

    private void initRecy() {
        // Starts with an empty list that serviceDataCallBack replaces through setList. Child
        // clicks are delivered only for the two registered ids, and the child listener below acts
        // only on relCover.
        adapter = new ServiceListAdapter(new ArrayList<>());
        adapter.addChildClickViewIds(R.id.relCover);
        adapter.addChildClickViewIds(R.id.weather_ly);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        binding.recyclerview.setLayoutManager(gridLayoutManager);
        binding.recyclerview.setAdapter(adapter);
        // Dispatches on item type: 2 opens the doctor list, 5 opens emergency help once location
        // is granted, 6 opens goods detail, 7 the listen page, 8 the health page, 10 and 11 open
        // UniManager pages, and 3 or any other type only shows a toast.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            HomeServiceMainBean item = this.adapter.getItem(position);
            if (item.getType() == 2) {
                doctorItem = item;
                DoctorTypeListActivity.jumpTo(getActivity(), doctorItem.getId());
            } else if (item.getType() == 3) {
                ToastUtils.showShortToast("运动健康");
            } else if (item.getType() == 5) {
                // Without location permission, an explanatory dialog is shown whose OK button
                // opens the app's system settings through AndPermission, and emergency help is not
                // opened; the user must tap again after granting.
                if (!PermissionUtils.isGranted(Constants.PREMISSIONS_LOCATIONCLICK)) {
                    DialogUtils.generalDialogCommon(getActivity(), "为发送您的紧急求助定位，需授权设备位置信息", "提示", "设置", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                        @Override
                        public void onOkClick(String value) {
                            AndPermission.with(ActivityManager.getInstance().getForwardActivity())
                                    .runtime().setting().start(0);
                        }
                    });
                    return;
                }
                ActivityUtils.startActivity(EmergencyHelpActivity.class);
            } else if (item.getType() == 6) {
                GoodsDetailActivity.jumpTo(getActivity(),item.getServiceId(), 1);
            } else if (item.getType() == 7) {
                ListenAttentivelyActivity.jumpTo(getActivity(), item);
            } else if (item.getType() == 8) {
                // Above API 30 Bluetooth needs a runtime permission, so the health page opens only
                // from the success callback; if the permission is refused, nothing happens.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    CommonUtils.checkPermission(Constants.PREMISSIONS_BLUEBOOT,
                            "蓝牙权限使用说明：", "需要允许口袋收音机【蓝牙】权限，才能使用物联网软硬件产品",
                            new CommonCallBack() {
                                @Override
                                public void onSuccess(Object o) {
                                    ActivityUtils.startActivity(HealthNoProblemActivity.class);
                                }

                                @Override
                                public void onError(int code, String error) {

                                }
                            });
                } else {
                    ActivityUtils.startActivity(HealthNoProblemActivity.class);
                }
            } else if (item.getType() == 10) {
                UniManager.getInstance().openUniFoodList(mContext);
            }else if (item.getType() == 11) {
                // Both the entry id and its shopServiceTypeId are passed as strings.
                UniManager.getInstance().openUniServiceCate(mContext,String.valueOf(item.id),String.valueOf(item.shopServiceTypeId));
            } else {
                ToastUtils.showLongToast("服务即将开通。");
            }
        });
        // Same permission gate as above, but with wording about exercise tracks and weather; a
        // weather_ly click reaches this listener and does nothing.
        adapter.setOnItemChildClickListener(((adapter, view, position) -> {
            if (view.getId() == R.id.relCover) {
                if (!PermissionUtils.isGranted(Constants.PREMISSIONS_LOCATIONCLICK)) {
                    DialogUtils.generalDialogCommon(getActivity(), "为记录您的运动轨迹、获取天气信息，需授权设备位置信息", "提示", "设置", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                        @Override
                        public void onOkClick(String value) {
                            AndPermission.with(ActivityManager.getInstance().getForwardActivity())
                                    .runtime().setting().start(0);
                        }
                    });
                    return;
                }
                ActivityUtils.startActivity(ExerciseActivity.class);
            }
        }));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible: restarts location, reloads services,
        // refreshes steps and location, starts a device scan and updates the address label.
        if (!hidden) {
            LocationUtils.getInstance().startLocation(true);
            getPresenter().getServiceData(LocationUtils.getInstance().getLastKnownLocation());
            syncViewData();
            YuwellScanFastManager.getInstance().startScanOnRequest();
            binding.tvLocation.setText(LocationUtils.getInstance().getServiceShowAddress());
        }
    }

    /**
     * Picks the last adapter position whose item type is 4, or 0 when there is none or the list is
     * empty, and redraws that row. Example: item types [1, 4, 2, 4] give position 3.
     */
    private void checkStepPermission() {
        List<HomeServiceMainBean> adapterDatas = adapter.getData();
        int heardPosition = 0;
        if (!CollectionUtils.isEmpty(adapterDatas)) {
            for (int i=0;i<adapterDatas.size();i++) {
                if (adapterDatas.get(i).getItemType()==4) {
                    heardPosition = i;
                }
            }
        }
        adapter.notifyItemChanged(heardPosition);
    }

    @Override
    public void onResume() {
        // Every resume refreshes the type-4 row, the step count, the adapter's location and the
        // address label, so changes made on other screens show on return.
        super.onResume();
        checkStepPermission();
        syncViewData();
        binding.tvLocation.setText(LocationUtils.getInstance().getServiceShowAddress());
    }

    private void syncViewData() {
        syncStepDatas();
        // The null check covers calls made before initRecy has created the adapter.
        if (adapter != null) {
            adapter.updateLocation();
        }
    }


    @Override
    public void serviceDataCallBack(List<HomeServiceMainBean> data, List<ServiceRecommendBean> bannerDatas) {
        // The type-1111 model only carries the banner list into bindViewBanner; it is not added to
        // the adapter. With no banner data the whole banner view is hidden.
        if (CollectionUtils.isNotEmpty(bannerDatas)) {
            binding.topBanner.rootBannerview.setVisibility(View.VISIBLE);
            HomeServiceMainBean bannerModel = new HomeServiceMainBean();
            bannerModel.type = 1111;
            bannerModel.bannerDatas = bannerDatas;
            bindViewBanner(bannerModel);
        }else {
            binding.topBanner.rootBannerview.setVisibility(View.GONE);
        }

        // A null or empty list keeps the current items; otherwise the list is replaced, and step
        // data and the type-4 row are refreshed against the new items.
        if (!CollectionUtils.isEmpty(data)) {
            adapter.setList(data);
            syncStepDatas();
            checkStepPermission();
        }
    }


    private void dismissTwoPrivacyDialog() {
        if (helpSuccessFragment != null) {
            // Dismissing with state loss allowed lets this run even after the host has saved its
            // instance state; the reference is then dropped.
            helpSuccessFragment.dismissAllowingStateLoss();
            helpSuccessFragment = null;
        }
    }


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true).titleBarMarginTop(R.id.lin_title).init();
    }


    /**
     * 同步数据库数据
     */
    private void syncStepDatas() {
        if (stepDataDao == null) {
            stepDataDao = new StepDataDao(getActivity());
        }
        //同步数据库数据
        curSelDate = TimeStepUtil.Companion.getCurrentDate();
        // Reads today's row. If the row exists, its steps are shown first, and when
        // BrandUtil.isBrandXiaoMi() is true its steps are overwritten with FeatureParser's count
        // and saved. If the row is missing, only that brand path inserts a new row.
        StepEntity stepEntity = stepDataDao.getCurDataByDate(curSelDate);
        if (stepEntity != null) {
            if (adapter != null) {
                adapter.updateStepData(stepEntity.getSteps());
            }
            //小米手机=厂商方式
            if (BrandUtil.isBrandXiaoMi()) {
                stepEntity.setCurDate(curSelDate);
                stepEntity.setSteps(FeatureParser.getTodayStepCount());
                stepDataDao.updateCurData(stepEntity);
            }
        } else {//数据库没存该天
            if (BrandUtil.isBrandXiaoMi()) {
                stepEntity = new StepEntity();
                stepEntity.setCurDate(curSelDate);
                stepEntity.setSteps(FeatureParser.getTodayStepCount());
                stepDataDao.addNewData(stepEntity);
            }
        }
        //小米手机=厂商方式
        if (BrandUtil.isBrandXiaoMi()) {
            int currStep = FeatureParser.getTodayStepCount();
            if (adapter != null) {
                adapter.updateStepData(currStep);
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so subscriptions match the view's
        // lifetime; EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }



    /**
     * Delivered on the main thread because it shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void emergencyHelp(EmergencyHelpEndEvent event) {
        showTwoPrivacy();
    }

    private void showTwoPrivacy() {
        // Any dialog already shown is dismissed first, so each event creates a fresh instance and
        // at most one is on screen.
        dismissTwoPrivacyDialog();
        if (helpSuccessFragment == null) {
            helpSuccessFragment = new EmergencyHelpSuccessFragment();
        }
        helpSuccessFragment.show(getActivity());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locaitonEvent(LocationEvent locationEvent) {
        // On a successful location, services are reloaded and the address label is updated only if
        // no adapter item has type 1111. A UNI address selection only updates the label.
        if (locationEvent == LocationEvent.LOCATION_SUCCESS) {
            List<HomeServiceMainBean> adapterDatas = adapter.getData();
            boolean hasBanner = false;
            if (!CollectionUtils.isEmpty(adapterDatas)) {
                for (HomeServiceMainBean bean : adapterDatas) {
                    if (bean.type == 1111) {
                        hasBanner = true;
                    }
                }
            }
            if (!hasBanner) {
                getPresenter().getServiceData(LocationUtils.getInstance().getLastKnownLocation());
                binding.tvLocation.setText(LocationUtils.getInstance().getServiceShowAddress());
            }
        } else if (locationEvent == LocationEvent.LOCATION_UNI_SELECT) {
            binding.tvLocation.setText(LocationUtils.getInstance().getServiceShowAddress());
        }
    }

    private void bindViewBanner(HomeServiceMainBean bannerModel) {
        if (!CollectionUtils.isEmpty(bannerModel.bannerDatas)) {
            // Each page inflates layout_service_bannerview and is filled by loadBanner with the
            // matching ServiceRecommendBean.
            binding.topBanner.homeServiceBanner.setBannerData(R.layout.layout_service_bannerview, bannerModel.bannerDatas);
            binding.topBanner.homeServiceBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object item, View view, int position) {
                    view.setTag(position);
                    ServiceRecommendBean data = (ServiceRecommendBean) item;
                    try {
                        TextView tvName = view.findViewById(R.id.tvName);
                        TextView tvContent = view.findViewById(R.id.tvContent);
                        TextView tvCon = view.findViewById(R.id.tvCon);
                        ShapeableImageView ivBannerBg = view.findViewById(R.id.ivBannerBg);

                        // The name shows tenantName only when distance is set, otherwise it is
                        // blank. The content gets a distance suffix when distance is set. Example:
                        // content "Noodles" and distance "1.2km" give "Noodles · 距您1.2km".
                        tvName.setText(StringUtils.isEmpty(data.distance) ? "" : "" + data.tenantName);
                        tvContent.setText(StringUtils.isEmpty(data.distance) ? data.content + "" : data.content + " · 距您" + data.distance);
                        tvCon.setText("" + data.buttonName);
                        // A null or empty buttonName hides the button, which also hides the "null"
                        // text that the concatenation above would produce.
                        tvCon.setVisibility(StringUtils.isEmpty(data.buttonName) ? View.GONE : View.VISIBLE);
                        GlideUtils.setImage(banner.getContext(), ivBannerBg, data.img, R.drawable.ffefbd);
                        // The image click posts bannerClick to the UI thread, and the button click
                        // calls it directly; both lead to the same target.
                        ivBannerBg.setOnClickListener(v -> {
                            ThreadUtils.runOnUiThread(() -> bannerClick(tvCon.getContext(), data));
                        });
                        tvCon.setOnClickListener(v -> {
                            bannerClick(tvCon.getContext(), data);
                        });
                    } catch (Exception e) {
                    }
                }
            });
            // Calls onPageSelected(0) 50 ms after binding, posted on the banner view's own queue.
            binding.topBanner.homeServiceBanner.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.topBanner.homeServiceBanner.onPageSelected(0);
                }
            }, 50);
        }
    }

    private void bannerClick(Context context, ServiceRecommendBean data) {
        // recommendType 1 opens tenant detail by tenantId, and 2 opens the cart for the
        // recommendation id. Other types open nothing, but every click is still reported to
        // CountlyUtil, with an empty tenant name in place of null.
        if (data.recommendType == 1) {//1商家
            //商家详情
            UniManager.getInstance().openUniServiceTenant(context, data.tenantId);
        } else if (data.recommendType == 2) {//菜品
            UniManager.getInstance().openUniServiceCart(context, String.valueOf(data.id));
        }
        CountlyUtil.serviceBannerClick(data.id, data.recommendType, TextUtils.isEmpty(data.tenantName) ? "" : data.tenantName);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvLocation) {
            // Opening the address picker needs location permission; otherwise the settings dialog
            // is shown and the picker is not opened.
            if (!PermissionUtils.isGranted(Constants.PREMISSIONS_LOCATIONCLICK)) {
                DialogUtils.generalDialogCommon(getActivity(), "选择地址，需授权设备位置信息", "提示", "设置", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                    @Override
                    public void onOkClick(String value) {
                        AndPermission.with(ActivityManager.getInstance().getForwardActivity())
                                .runtime().setting().start(0);
                    }
                });
                return;
            }
            UniManager.getInstance().openUniAddress(getActivity());
        }
    }
}

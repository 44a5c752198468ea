/*
 * Shows a two-column grid of health measurement cards loaded through the presenter. Tapping a card
 * opens a web history page whose query string carries the device connection state, a device
 * string, the access token and the card type. Some types branch elsewhere: type 10 without data
 * goes to an explanation screen, and type 7 looks up device info by `did` before opening a device
 * report. EventBus events refetch the list or refresh the connection status of the type-10 card.
 * Registration happens in `initView` and is undone in `onDestroy`.
 */
package com.sylera.pocketradio.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityHealthNoProblemLayoutBinding;
import com.sylera.pocketradio.event.DeviceBleConnectStatusEvent;
import com.sylera.pocketradio.event.HealthDataChangeEvent;
import com.sylera.pocketradio.event.MedicalTestEvent;
import com.sylera.pocketradio.model.bean.LastSeventDataChild;
import com.sylera.pocketradio.model.result.HealthNoProblemResult;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.sylera.pocketradio.ui.adapter.HealthNoProblemAdapter;
import com.sylera.pocketradio.yuwell.YuwellScanFastManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabevan.control.sylera.http.ApiLmUtil;
import com.drabevan.control.sylera.http.bean.DeviceInfoDataChildBean;
import com.drabevan.control.sylera.http.request.DeviceInfoRequst;
import com.drabevan.control.sylera.http.request.QueryDeviceInfoRequst;
import com.drabevan.control.sylera.ui.activity.IotDevicesReportActivity;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.location.LocationUtils;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HealthNoProblemActivity extends BaseActivity<OnSiteContract.Presenter> implements OnSiteContract.View {
    private ActivityHealthNoProblemLayoutBinding binding;
    private HealthNoProblemAdapter mAdapter;


    @Override
    public OnSiteContract.Presenter createPresenter() {
        return new OnSiteMainPresenter();
    }

    @Override
    public void initView() {
        // Registration here is paired with the unregister in `onDestroy`. The `@Subscribe`
        // handlers below receive nothing until this runs.
        EventBus.getDefault().register(this);
        binding.relTitle.tvTitle.setText("健康无忧");

        // `setTextSize` with a single argument uses scaled pixels.
        binding.relTitle.tvTitle.setTextSize(25);
        binding.relTitle.tvLeft.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void initBinding() {
        binding = ActivityHealthNoProblemLayoutBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LocationUtils.getInstance().startLocation(true);
        YuwellScanFastManager.getInstance().stopScan();
        // The scan is stopped before it is started, so opening this screen always begins a fresh
        // scan rather than relying on one that may already be running.
        YuwellScanFastManager.getInstance().startScan();

        initRecyclerView();
        // `initRecyclerView` must run first, because `getHealthListResult` writes into `mAdapter`.
        getPresenter().getHealthList();
    }


    private void initRecyclerView() {
        mAdapter = new HealthNoProblemAdapter(new ArrayList<>());
        mAdapter.addChildClickViewIds(R.id.tvEcgNarrate);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                if (CollectionUtils.isNotEmpty(mAdapter.getData())) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("https://h5.app.example/");
                    sb.append("app/#/yybloodpress?");
                    sb.append("connectstatus=");
                    // Connection state becomes 1 when connected and 0 when not, read from the scan
                    // manager for this card's type.
                    sb.append(YuwellScanFastManager.getInstance().detailConnState(mAdapter.getData().get(position).type) ? 1 : 0);

                    sb.append("&deviceId=");
                    sb.append(CommonUtils.getDeviceUnStr());
                    sb.append("&token=");
                    sb.append(UserManager.getInstance().getAccessToken());
                    sb.append("&type=");
                    // For a connected card of type 1, the query ends as
                    // "connectstatus=1&deviceId=<device string>&token=<token>&type=1".
                    sb.append(mAdapter.getData().get(position).type);
                    if (mAdapter.getData().get(position).type == 1) {
                        //血压
                        WebAgentViewActivity.actionStart(HealthNoProblemActivity.this, "血压", "历史记录", sb.toString(),
                                mAdapter.getData().get(position).type + "");
                    } else if (mAdapter.getData().get(position).type == 5) {
                        //体温
                        WebAgentViewActivity.actionStart(HealthNoProblemActivity.this, "体温", "历史记录", sb.toString(),
                                mAdapter.getData().get(position).type + "");
                    } else if (mAdapter.getData().get(position).type == 2) {
                        //血糖
                        WebAgentViewActivity.actionStart(HealthNoProblemActivity.this, "血糖", "历史记录", sb.toString(),
                                mAdapter.getData().get(position).type + "");
                    } else if (mAdapter.getData().get(position).type == 4) {
                        //血氧
                        WebAgentViewActivity.actionStart(HealthNoProblemActivity.this, "血氧", "历史记录", sb.toString(),
                                mAdapter.getData().get(position).type + "");
                    } else if (mAdapter.getData().get(position).type == 6) {
                        //心率
                        WebAgentViewActivity.actionStart(HealthNoProblemActivity.this, "心率", "历史记录", sb.toString(),
                                mAdapter.getData().get(position).type + "");
                    } else if (mAdapter.getData().get(position).type == 3) {
                        //尿酸
                        WebAgentViewActivity.actionStart(HealthNoProblemActivity.this, "尿酸", "历史记录", sb.toString(),
                                mAdapter.getData().get(position).type + "");
                    } else if (mAdapter.getData().get(position).type == 10) {
                        // A type-10 card with data opens its web history. Without data it opens
                        // the explanation screen instead.
                        if (mAdapter.getItem(position).data != null) {
                            WebAgentViewActivity.actionStart(HealthNoProblemActivity.this, "心电", "历史记录", sb.toString(),
                                    mAdapter.getData().get(position).type + "");
                        } else {
                            //显示详情
                            ActivityUtils.startActivity(EcgExplainActivity.class);
                        }
                    } else if (mAdapter.getData().get(position).type == 7) {
                        // A type-7 card without data opens the report with three empty strings.
                        // With data, its `did` is resolved to device details first.
                        LastSeventDataChild data = mAdapter.getData().get(position).data;
                        if (data == null) {
                            IotDevicesReportActivity.actionStart(getBaseContext(), "", "", "");
                        } else {
                            getDeviceInfo(data.did);
                        }

                    }
                }

            }
        });
        // The grid has two columns, and `getSpanSize` below decides how many of them each card
        // uses.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        binding.rcy.setLayoutManager(gridLayoutManager);
        mAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // Item type 10 spans both columns and takes the full width. All other types take
                // one column, so they sit two per row.
                if (mAdapter.getItem(position).getItemType() == 10) {
                    return 2;
                } else {
                    return 1;
                }

            }
        });
        binding.rcy.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HealthNoProblemResult item = mAdapter.getItem(position);
                if (view.getId() == R.id.tvEcgNarrate) {
                    ActivityUtils.startActivity(EcgExplainActivity.class);
                }
            }
        });
    }

    /**
     * The device is looked up by one `did` wrapped in a single-element `dids` list. The request
     * runs on the io scheduler and the result arrives on the main thread. The loading indicator is
     * dismissed on both success and error.
     */
    public void getDeviceInfo(String did) {
        showLoading("");
        QueryDeviceInfoRequst queryDeviceInfoRequst = new QueryDeviceInfoRequst();
        queryDeviceInfoRequst.intent = "query.device.info";
        queryDeviceInfoRequst.data = new DeviceInfoRequst();
        queryDeviceInfoRequst.data.dids = CollectionUtils.newArrayList(did);

        ApiLmUtil.getApiInstance().queryDeviceInfo(queryDeviceInfoRequst)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(dataResultAqaraResult -> {

                    dismissLoading();
                    // Only code 0 with a non-empty result list opens the report, using the first
                    // entry's model, `did` and name. Any other outcome just closes the loading
                    // indicator.
                    if (dataResultAqaraResult.code == 0) {
                        if (dataResultAqaraResult.result != null && CollectionUtils.isNotEmpty(dataResultAqaraResult.result.data)) {
                            DeviceInfoDataChildBean deviceInfoDataChildBean = dataResultAqaraResult.result.data.get(0);
                            IotDevicesReportActivity.actionStart(getBaseContext(), deviceInfoDataChildBean.model, deviceInfoDataChildBean.did, deviceInfoDataChildBean.deviceName);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissLoading();
                    }
                });
    }

    @Override
    public void getHealthListResult(boolean isSuccess, List<HealthNoProblemResult> data) {
        if (isSuccess) {
            // The whole list is replaced on each successful load. A failed load leaves the current
            // cards in place.
            mAdapter.setList(data);
            // A type-10 event is built here so that the fresh type-10 card gets its status from
            // the scan manager, the same way a real connection event would set it.
            deviceUpadate(new DeviceBleConnectStatusEvent(10, 0), false);
        }
    }

    @Subscribe
    public void onHealthDataChangeEvent(HealthDataChangeEvent event) {
        if (event != null) {
            // Any non-null data-change event reloads the full list from the presenter.
            getPresenter().getHealthList();
        }
    }

    @Subscribe
    public void onBpmConnectStatusEvent(DeviceBleConnectStatusEvent event) {
        deviceUpadate(event, true);
    }

    private void deviceUpadate(DeviceBleConnectStatusEvent event, boolean isRefresh) {
        if (event != null) {
            // Only type-10 events are handled, and others are ignored. The status is read from the
            // scan manager, not taken from the event.
            if (event.type == 10) {
                dismissLoading();
                boolean status = YuwellScanFastManager.getInstance().detailConnState(event.type);
                int connstatus = status ? 1 : 0;
                if (mAdapter != null) {

                    // If no type-10 card is present, no status is written, but
                    // `updateViewByType(10)` is still called.
                    HealthNoProblemResult data = mAdapter.getItemByType(10);
                    if (data != null) {
                        data.status = connstatus;
                    }
                    mAdapter.updateViewByType(10);
                }
            }
        }

    }

    @Subscribe
    public void onDeviceTestEvent(MedicalTestEvent event) {
        // Every test event reloads the list, whatever its contents, including null.
        getPresenter().getHealthList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This stops event delivery to a destroyed activity, matching the registration in
        // `initView`.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and page end use the same simple class name, so the analytics timing for this
        // screen pairs up.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_no_problem_layout;
    }
}

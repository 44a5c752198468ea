/*
 * Shows the user's devices in a two-column grid, reloads them from the server on every resume, and
 * keeps each card's warning state current from incoming instant messages. getAllDeviceInfo fills
 * the adapter, then for each device starts a position lookup and, for some devices, a warning
 * check; each async callback finds its device by positionId or did and redraws the grid. The IM
 * listener is added in initData and removed in onDestroy, and it matches devices by did against
 * the adapter's data in the same way. Tapping a card opens device details, and the card's action
 * button writes one of two resource values chosen by its label.
 */
package com.drabevan.control.sylera.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drabevan.control.sylera.R;
import com.drabevan.control.sylera.databinding.ActivityMyLumiBinding;
import com.drabevan.control.sylera.http.ApiLmUtil;
import com.drabevan.control.sylera.http.bean.DeviceInfoDataChildBean;
import com.drabevan.control.sylera.http.request.DeviceInfoRequst;
import com.drabevan.control.sylera.http.request.QueryDeviceInfoRequst;
import com.drabevan.control.sylera.http.result.DeviceInfoDataResult;
import com.drabevan.control.sylera.http.result.QueryPositionDetailResult;
import com.drabevan.control.sylera.manager.LumiHelper;
import com.drabevan.control.sylera.model.WarningResult;
import com.drabevan.control.sylera.presenter.IotPresenter;
import com.drabevan.control.sylera.ui.adapter.MyLumiListAdapter;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.tencent.tim.TIMEventListener;
import com.ixrotec.tencent.tim.TIMKit;
import com.ixrotec.tencent.tim.message.elem.lumi.IotMsgData;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyLumiActivity extends BaseActivity {

    /**
     * initView and initRecyclerView reach every view through this binding, so initBinding must
     * have set it first; it is also handed to the base class as baseBinding.
     */
    private ActivityMyLumiBinding binding;
    private MyLumiListAdapter adapter1;
    /**
     * Inflated once in initRecyclerView and reused as the adapter's empty view whenever the device
     * query returns nothing or fails.
     */
    View empeyView;

    public static void actionStart(Context context) {
        Intent starter = new Intent(context, MyLumiActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initBinding() {
        binding = ActivityMyLumiBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public void initView() {
        binding.relTitle.tvTitle.setTextSize(24);
        binding.relTitle.tvTitle.setText("我的设备");
        binding.relTitle.tvRight.setText("添加设备");
        // Both title buttons go to onClick, which tells them apart by view id.
        binding.relTitle.tvRight.setOnClickListener(this::onClick);
        binding.relTitle.tvLeft.setOnClickListener(this::onClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_lumi;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        // The matching removal is in onDestroy and uses this same listener instance.
        TIMKit.addIMEventListener(timEventListener);
    }

    private void initRecyclerView() {
        // Inflated with no parent so that setEmptyView can attach it later.
        empeyView = LayoutInflater.from(this).inflate(R.layout.layout_my_lumi_empty, null);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.rcy.setLayoutManager(layoutManager);
        // Nested scrolling and focus are turned off so the grid does not take them from its
        // container; setHasFixedSize declares that the RecyclerView's own size does not depend on
        // the item count.
        binding.rcy.setNestedScrollingEnabled(false);
        binding.rcy.setHasFixedSize(true);
        binding.rcy.setFocusable(false);
        adapter1 = new MyLumiListAdapter();
        binding.rcy.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Position i indexes the adapter's current list, which getAllDeviceInfo replaces
                // on each reload; model, did and name are read from that row.
                LumiHelper.getInstance().jumpDeviceDetails(mContext,
                        adapter1.getData().get(i).model,
                        adapter1.getData().get(i).did,
                        adapter1.getData().get(i).deviceName);
            }
        });
        adapter1.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Only a visible button_tv TextView is handled, because the adapter registers that
                // id for child clicks but hides the button on rows with no action.
                if (view.getId() == R.id.button_tv && view.getVisibility() == View.VISIBLE&&view instanceof TextView) {
                    TextView tvAction=(TextView)view;
                    // The label picks the write: the adapter sets "消音" on warning rows whose model
                    // is in the mute list and "自检" on online rows in the self-check list, so any
                    // other text, including the self-check label, takes the else branch.
                    if(TextUtils.equals(tvAction.getText(),"消音")){


                        // Each write uses a new IotPresenter with the row's did, a resource id and
                        // the value "1"; nothing here handles the outcome.
                        new IotPresenter().writeResourceDevice(adapter1.getData().get(i).did, "4.12.85", "1");

                    }else{

                        new IotPresenter().writeResourceDevice(adapter1.getData().get(i).did, "4.15.85", "1");
                    }
                }
            }
        });
    }

    @Override
    public IPresent createPresenter() {
        // There is no presenter; requests go directly through ApiLmUtil and LumiHelper.
        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvLeft) {
            finish();
        } else if (id == R.id.tvRight) {
            ActivityUtils.startActivity(LumiModelListActivity.class);
        }
    }

    /**
     * Each IM message goes to two LumiHelper checks: one may report a warning for a single device,
     * and the other triggers a full reload when it yields a device event.
     */
    private TIMEventListener timEventListener = new TIMEventListener() {
        @Override
        public void onNewMessages(V2TIMMessage msg) {
            LumiHelper.getInstance().startDeviceWarningCheck(msg, new CommonCallBack<WarningResult>() {
                @Override
                public void onSuccess(WarningResult response) {
                    // The response is matched by did against the adapter's current list. A warning
                    // for a device that is not listed is dropped, and only the first match is
                    // updated before the redraw.
                    if (response != null && CollectionUtils.isNotEmpty(adapter1.getData())) {
                        for (int i = 0; i < adapter1.getData().size(); i++) {
                            if (TextUtils.equals(adapter1.getData().get(i).did, response.did)) {

                                adapter1.getData().get(i).isWarning = response.isWarning;
                                if (response.result != null) {
                                    // The warning time is copied only when the result carries one;
                                    // otherwise the old timestamp stays while isWarning changes.
                                    adapter1.getData().get(i).warningtimeStamp = response.result.timeStamp;
                                }
                                adapter1.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            });

            LumiHelper.getInstance().deviceEventTypeCallBack(msg, new CommonCallBack<IotMsgData>() {
                @Override
                public void onSuccess(IotMsgData response) {
                    // Any device event reloads the whole list instead of patching one row, which
                    // also reruns the position and warning lookups.
                    getAllDeviceInfo();
                }
            });
        }
    };

    /**
     * Queries all devices with intent "query.device.info" and an empty DeviceInfoRequst on the IO
     * scheduler, then delivers the result on the main thread, where the adapter can be changed.
     */
    public void getAllDeviceInfo() {
        QueryDeviceInfoRequst requst = new QueryDeviceInfoRequst();
        requst.intent = "query.device.info";
        requst.data = new DeviceInfoRequst();
        ApiLmUtil.getApiInstance().queryDeviceInfo(requst)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Success needs code 0 and a non-empty data list. Any other code, a missing
                    // result or an empty list shows the empty view.
                    if (result.code == 0 && result.result != null && CollectionUtils.isNotEmpty(result.result.data)) {
                        // The callbacks below write into entries of result.result.data, the list
                        // passed here, and then call notifyDataSetChanged.
                        adapter1.setList(result.result.data);
                        for (int i = 0; i < result.result.data.size(); i++) {
                            // Starts one position lookup per device, each with a one-element id
                            // list. The first entry of the reply is matched back by positionId;
                            // when several devices share a positionId, each reply updates only the
                            // first of them.
                            LumiHelper.getInstance().getPositionIdDetails(CollectionUtils.newArrayList(result.result.data.get(i).positionId), new CommonCallBack<List<QueryPositionDetailResult>>() {
                                        @Override
                                        public void onSuccess(List<QueryPositionDetailResult> response) {
                                            for (int j = 0; j < result.result.data.size(); j++) {
                                                if (TextUtils.equals(result.result.data.get(j).positionId, response.get(0).positionId)) {
                                                    result.result.data.get(j).positionName = response.get(0).positionName;
                                                    adapter1.notifyDataSetChanged();
                                                    break;
                                                }
                                            }
                                        }
                                    }
                            );

                            // Warning checks run only for devices with modelType 3 and a nonzero
                            // state; other devices keep whatever isWarning the query gave them.
                            if (result.result.data.get(i).modelType == 3 && result.result.data.get(i).state != 0) {

                                LumiHelper.getInstance().startDeviceWarningCheck(result.result.data.get(i).model, result.result.data.get(i).did, new CommonCallBack<WarningResult>() {
                                    @Override
                                    public void onSuccess(WarningResult response) {

                                        if (response != null) {

                                            for (int j = 0; j < result.result.data.size(); j++) {
                                                if (TextUtils.equals(result.result.data.get(j).did, response.did)) {
                                                    result.result.data.get(j).isWarning = response.isWarning;
                                                    if (response.result != null) {

                                                        result.result.data.get(j).warningtimeStamp = response.result.timeStamp;
                                                    }
                                                    adapter1.notifyDataSetChanged();
                                                    break;
                                                }
                                            }

                                        }

                                    }
                                });
                            }
                        }


                    } else {
                        // The list is cleared before the empty view is set, so the placeholder
                        // replaces cards from an earlier load.
                        adapter1.setList(new ArrayList<>());
                        adapter1.setEmptyView(empeyView);
                    }


                }, throwable -> {
                    // Any error from the request ends the same way as an empty result.
                    adapter1.setList(new ArrayList<>());

                    adapter1.setEmptyView(empeyView);

                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from the add-device or detail screens
        // shows the current list.
        getAllDeviceInfo();
        // The analytics page start here pairs with the page end in onPause, both under this
        // class's simple name.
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
        TIMKit.removeIMEventListener(timEventListener);
    }
}

/*
 * Shows one device's details (name, room, gateway, firmware, id and Zigbee link quality) from the
 * DeviceInfoDataChildBean passed in the launch intent, and lets the user rename, move or unbind
 * it. refreshDeviceUI fills the views from the bean and starts asynchronous lookups. The room name
 * comes back through a LumiHelper callback. Gateway and Zigbee values come back through the
 * presenter's view callbacks onGetDeviceInfoResult and onGetResourceValueResult. Rename and move
 * results are written into the same bean and refreshDeviceUI runs again, so the bean is the shared
 * state that every path reads.
 */
package com.drabevan.control.sylera.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drabevan.control.sylera.R;
import com.drabevan.control.sylera.databinding.ActivityLumiIotDevicesDataDetailBinding;
import com.drabevan.control.sylera.http.bean.DeviceInfoDataChildBean;
import com.drabevan.control.sylera.http.result.QueryPositionDetailResult;
import com.drabevan.control.sylera.http.result.QueryResourceValueResult;
import com.drabevan.control.sylera.manager.LumiHelper;
import com.drabevan.control.sylera.presenter.IotContract;
import com.drabevan.control.sylera.presenter.IotPresenter;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.LumiConfig;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.DialogUtils;
import com.ixrotec.common.view.web.CommonWebActivity;

import java.util.List;

public class IotDevicesDetailDataActivity extends BaseActivity<IotContract.Presenter> implements IotContract.View {

    /**
     * Inflated in initBinding and handed to BaseActivity as baseBinding, so both refer to the same
     * views.
     */
    ActivityLumiIotDevicesDataDetailBinding binding;
    /**
     * Read from the "bean" intent extra in initData; it stays null when the extra is absent, which
     * refreshDeviceUI and the unbind branch check for.
     */
    DeviceInfoDataChildBean bean;
    /**
     * Holds the rename dialog returned by DialogUtils.
     */
    private Dialog updataName;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context; initData reads the bean
     * back with getSerializableExtra under the same "bean" key.
     */
    public static void actionStart(Context context , DeviceInfoDataChildBean bean) {
        Intent intent = new Intent(context, IotDevicesDetailDataActivity.class);
        intent.putExtra("bean" , bean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBinding() {
        binding = ActivityLumiIotDevicesDataDetailBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public IotPresenter createPresenter() {
        return new IotPresenter();
    }

    @Override
    public void initView() {
        binding.title.tvLeft.setOnClickListener(this::onClick);
        binding.deviceNameLy.setOnClickListener(this::onClick);
        binding.devicePositionLy.setOnClickListener(this::onClick);
        binding.deviceProblemLy.setOnClickListener(this::onClick);
        binding.devicePrivacyLy.setOnClickListener(this::onClick);
        binding.deviceUnbindTv.setOnClickListener(this::onClick);
        binding.title.tvTitle.setText("设备信息");
        binding.title.tvTitle.setTextSize(24);
        // Fills the views only if initData has already set bean; otherwise refreshDeviceUI returns
        // and the screen stays empty.
        refreshDeviceUI();
    }

    /**
     * Name, firmware and did are set directly, while room, gateway and Zigbee quality arrive later
     * through callbacks. Calling it again, after a rename or move, therefore issues all three
     * queries again.
     */
    public void refreshDeviceUI() {
        if (bean == null) {
            return;
        } else {
            binding.deviceName.setText(bean.deviceName);
            // An empty positionId skips the lookup and shows the default-location label, which is
            // the same label the lookup shows for a "Default Room" result.
            if (!TextUtils.isEmpty(bean.positionId)) {
                LumiHelper.getInstance().getPositionIdDetails(CollectionUtils.newArrayList(bean.positionId), new CommonCallBack<List<QueryPositionDetailResult>>() {
                    @Override
                    public void onSuccess(List<QueryPositionDetailResult> queryPositionDetailResultList) {
                        // Only the first entry is read, since exactly one position id was
                        // requested.
                        if (TextUtils.equals(queryPositionDetailResultList.get(0).positionName, "Default Room")) {
                            binding.devicePosition.setText("默认位置");
                        } else {
                            binding.devicePosition.setText(queryPositionDetailResultList.get(0).positionName);
                        }
                    }
                });
            } else {
                binding.devicePosition.setText("默认位置");
            }
            if (!TextUtils.isEmpty(bean.parentDid)) {
                //当存在网关时 ， 调用查询网关内容
                getPresenter().getDeviceInfo(bean.parentDid);
            }
            //如果当前有对应Zigbee数据 ， 直接获取连接情况
            if (!TextUtils.isEmpty(LumiConfig.ZIGBEE_DATA.get(bean.model))) {
                // Requests only the resource id that LumiConfig.ZIGBEE_DATA maps to this model;
                // onGetResourceValueResult matches on that same id.
                getPresenter().getResourceValue(bean.did, CollectionUtils.newArrayList(LumiConfig.ZIGBEE_DATA.get(bean.model)), null);
            }
            binding.deviceVersion.setText(bean.firmwareVersion);
            binding.deviceDid.setText(bean.did);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lumi_iot_devices_data_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Cast from the serialized extra; null when the activity is launched without it.
        bean = (DeviceInfoDataChildBean) getIntent().getSerializableExtra("bean");
    }

    /**
     * The position, name, privacy and problem branches read bean directly, so they assume initData
     * found the extra.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvLeft) {
            finish();
        } else if (v.getId() == R.id.device_unbind_tv) {
            if (bean == null) {
                return;
            } else {
                // The unbind request is sent only from the confirm button; its outcome arrives in
                // onUnbindDeviceResult.
                DialogUtils.generalDialogCommon(mContext, "确认是否解绑该设备？", "设备解绑", "确定", "取消", new DialogUtils.OnCancleOrOkClickListener() {
                    @Override
                    public void onOkClick(String inputString) {
                        //发起解绑
                        getPresenter().unbindDevice(bean.did);
                    }
                });
            }
        } else if (v.getId() == R.id.device_position_ly) {
            LumiUpdataPositionActivity.actionStart(this, bean.positionId, bean.did, new CommonCallBack<String>() {
                @Override
                public void onSuccess(String positionId) {
                    // Storing the chosen id before refreshing makes the room lookup use the new
                    // position.
                    bean.positionId = positionId;
                    refreshDeviceUI();
                }
            });
        } else if (v.getId() == R.id.device_name_ly) {
            updataName = DialogUtils.generalDialogCommonInputStyle(this,
                    bean.deviceName, "修改设备名称", "提交", "取消", true, new DialogUtils.OnCancleOrOkClickListener() {
                        @Override
                        public void onOkClick(String inputString) {
                            // When checkClick returns false, or the input is empty (which only
                            // shows a toast), no request is sent.
                            if (!CommonUtils.checkClick()) {
                                return;
                            }
                            if (StringUtils.isEmpty(inputString)) {
                                ToastUtils.showShort("请输入名称");
                                return;
                            }
                            // This loading indicator is dismissed in updataDeviceNameResult,
                            // whether or not the rename succeeded.
                            showLoading("修改中...");
                            getPresenter().updataDeviceName(bean.did, inputString);
                        }
                    });
        } else if (v.getId() == R.id.device_privacy_ly) {
            // Both web pages receive the model as a query value; the problem page also appends the
            // current time, so each URL differs.
            CommonWebActivity.actionStart(this, "隐私政策",
                    "https://h5.app.example/app/#/privaterule?pdfname=" + bean.model);
        } else if (v.getId() == R.id.device_problem_ly) {
            CommonWebActivity.actionStart(this, "常见问题",
                    "https://h5.app.example/app/index.html#/aiotuestion?model=" + bean.model + "&time=" + System.currentTimeMillis());
        }

    }

    @Override
    public void onGetDeviceInfoResult(DeviceInfoDataChildBean result) {
        // A null result changes nothing, so the gateway row keeps whatever visibility the layout
        // gives it.
        if (result != null) {
            //拥有网关时
            binding.deviceGatewayLy.setVisibility(View.VISIBLE);
            binding.deviceGateway.setText(result.deviceName);
        } else {
            return;
        }
    }

    @Override
    public void onUnbindDeviceResult(boolean result) {
        if (result == true) {
            //解绑成功
            ToastUtils.showShort("设备解绑成功");

            // A successful unbind closes IotDevicesDetailActivity as well as this screen; a false
            // result leaves both open with no message.
            ActivityUtils.finishActivity(IotDevicesDetailActivity.class);
            finish();
        }
    }

    @Override
    public void onGetResourceValueResult(List<QueryResourceValueResult> result) {
        // Stops at the first entry whose resourceId equals the model's Zigbee id. The thresholds
        // are strict: 250 shows 优, 200 and 150 show 中, and 100 shows 差.
        for (int i = 0; i < result.size(); i++) {
            if (result.get(i).resourceId.equals(LumiConfig.ZIGBEE_DATA.get(bean.model))) {
                binding.deviceZigbeeLy.setVisibility(View.VISIBLE);
                if (Integer.parseInt(result.get(i).value) > 200) {
                    binding.deviceZigbee.setText("优");
                } else if (Integer.parseInt(result.get(i).value) > 100) {
                    binding.deviceZigbee.setText("中");
                } else {
                    binding.deviceZigbee.setText("差");
                }
                return;
            }
        }
    }

    @Override
    public void updataDeviceNameResult(boolean result, String newName) {
        dismissLoading();
        if (result == true) {
            //修改成功
            ToastUtils.showShort("修改成功");
            // Writing the new name into bean means the next rename dialog and the refresh both
            // show it.
            bean.deviceName = newName;
            refreshDeviceUI();
        }
    }
}

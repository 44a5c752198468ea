/*
 * Keeps one process-wide helper that starts and stops the device SDK from the stored user record
 * and turns device data into alarm results. Alarms are checked two ways: a pull that asks the
 * presenter for a device's current resource values, and a push that reads IoT instant messages;
 * both build a WarningResult and hand it to a CommonCallBack. The hasInit flag is the shared
 * state: initlumiSDk sets it and release clears it. jumpDeviceDetails opens the device screen only
 * while the flag is set and otherwise asks the presenter for login data. Event messages and
 * position lookups are passed through with filtering only.
 */
package com.drabevan.control.sylera.manager;

import android.content.Context;
import android.text.TextUtils;


import com.blankj.utilcode.util.CollectionUtils;
import com.drabevan.control.sylera.http.bean.DeviceInfoDataChildBean;
import com.drabevan.control.sylera.http.result.QueryPositionDetailResult;
import com.drabevan.control.sylera.http.result.QueryResourceValueResult;
import com.drabevan.control.sylera.model.WarningResult;
import com.drabevan.control.sylera.presenter.IotPresenter;
import com.drabevan.control.sylera.ui.activity.IotDevicesDetailActivity;
import com.drabevan.external.LumiCoreManager;
import com.drabevan.external.manager.session.ILumiUserInfo;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.ixrotec.common.ApplicationUtils;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.LumiConfig;
import com.ixrotec.common.bean.LvmiUserData;
import com.ixrotec.tencent.tim.message.MessageInfo;
import com.ixrotec.tencent.tim.message.MessageInfoUtil;
import com.ixrotec.tencent.tim.message.MessageType;
import com.ixrotec.tencent.tim.message.elem.lumi.IotMsgData;
import com.ixrotec.tencent.tim.message.elem.lumi.IotMsgElem;
import com.ixrotec.tencent.tim.message.elem.lumi.IotMsgSubDataReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LumiHelper {
    /**
     * Private, so getInstance is the only way to obtain the helper.
     */
    private LumiHelper() {
    }

    public final String TAG = this.getClass().getSimpleName();
    /**
     * Created lazily by getInstance and never reset by release, so the same helper and presenter
     * outlive SDK restarts.
     */
    private static LumiHelper instance;

    /**
     * True from the moment initlumiSDk finds a stored user until release runs; it blocks repeated
     * init and decides which path jumpDeviceDetails takes.
     */
    private boolean hasInit = false;

    /**
     * One presenter serves every query made through this helper.
     */
    private IotPresenter iotPresenter = new IotPresenter();

    /**
     * Lazily creates the single helper; the second null check inside the lock stops two threads
     * from both creating one.
     */
    public static LumiHelper getInstance(){
        if(instance == null){
            synchronized (LumiHelper.class){
                if(instance == null){
                    instance = new LumiHelper();
                }
            }
        }
        return instance;
    }

    public boolean isHasInit() {
        return hasInit;
    }

    public void initlumiSDk(){
        // A second call after a successful start returns here without touching the SDK.
        if(hasInit){
            return;
        }
        LvmiUserData userData = LumiUserManager.getInstance().getUserInfo();

        // With no stored user the flag stays false, so a later call, for example after
        // putUserInfo, can try again.
        if(userData == null){
            hasInit = false;
            return;
        }

        // Set before the SDK init call, so any call made during or after init returns early.
        hasInit = true;

        // Extra key/value options handed to the SDK unchanged through the builder.
        Map<String, String> extensions = new HashMap<>();
        extensions.put("RMSDK_K_LOCAL_RES", "true");
        extensions.put("RMExtraSDK_K_CONFIG_LOAD_TYPE", "0");

        // The server URLs come from the stored user record, while region, language and device area
        // are fixed in the user-info callbacks below.
        LumiCoreManager.LumiCoreSDKConfig initSDKConfig = new LumiCoreManager.LumiCoreSDKConfig.Companion.Builder()
                .baseUrl(userData.appRequestDomain)
                .baseH5Url(userData.baseH5Url)
                .baseImageUrl("https://cdn.aqara.com/cdn/common/mainland/test/statics/default")
                .appId("YOUR_APP_ID")
                .appKey("YOUR_APP_KEY")
                .sdkChannel("YOUR_SDK_CHANNEL")
                .userInfo(new ILumiUserInfo() {
                    // These callbacks return values from the userData read at init time, so a
                    // later putUserInfo is not seen until release and a new init.
                    @Override
                    public String getUserId() {
                        return userData.userId;
                    }

                    @Override
                    public String getUserToken() {
                        return userData.token;
                    }

                    @Override
                    public String getArea() {
                        return "CN";
                    }

                    @Override
                    public String getLanguage() {
                        return "zh";
                    }

                    @Override
                    public String getSupportDeviceArea() {
                        return "CHN";
                    }
                })
                .extensions(extensions)
                .build();
        // Starts the SDK with the application object taken from ApplicationUtils.
        LumiCoreManager.Companion.getInstance().init(ApplicationUtils.getApplication(), false, initSDKConfig);
    }

    public void release(){
        // Stops the SDK only if it was started, and clears the flag so initlumiSDk may run again.
        if(hasInit){
            LumiCoreManager.Companion.getInstance().release();
            hasInit = false;
        }
    }

    /**
     * 检查设备的告警
     *
     * @param model
     * @param did
     * @param commonCallBack
     */
    public void startDeviceWarningCheck(final String model, final String did, CommonCallBack<WarningResult> commonCallBack) {
        // Asks the presenter for the current values of the resource IDs that WARNING_DATA lists
        // under this model.
        iotPresenter.getResourceValue(did, LumiConfig.WARNING_DATA.get(model), new CommonCallBack<List<QueryResourceValueResult>>() {
            @Override
            public void onSuccess(List<QueryResourceValueResult> queryResourceValueResults) {
                // Default result: no alarm and no result value. It is still delivered when the
                // returned list is empty or the model is not one of the three cases below.
                WarningResult warningResult = new WarningResult();
                warningResult.model = model;
                warningResult.did = did;
                warningResult.isWarning = false;

                if (CollectionUtils.isNotEmpty(queryResourceValueResults)) {
                    // Only the first returned value is examined, and it must parse as an integer
                    // or Integer.valueOf throws inside this callback. The first two models alarm
                    // on exactly 1; the third alarms above 5, so "6" is an alarm and "5" is not.
                    switch (model) {
                        case "lumi.sensor_smoke.acn03":
                            //0-正常，1-报警
                            int value = Integer.valueOf(queryResourceValueResults.get(0).value);
                            if (value == 1) {
                                warningResult.isWarning = true;
                                warningResult.result = queryResourceValueResults.get(0);
                            }
                            break;
                        case "lumi.flood.acn001":
                            //0-正常，1-报警
                            int value1 = Integer.valueOf(queryResourceValueResults.get(0).value);
                            if (value1 == 1) {
                                warningResult.isWarning = true;
                                warningResult.result = queryResourceValueResults.get(0);
                            }
                            break;
                        case "lumi.sensor_gas.acn02":
                            //如果当前可燃气体浓度（单位ppm）大于报警浓，则触发所有告警动作。  >5
                            int value2 = Integer.valueOf(queryResourceValueResults.get(0).value);
                            if (value2 > 5) {
                                warningResult.isWarning = true;
                                warningResult.result = queryResourceValueResults.get(0);
                            }
                            break;
                    }
                }

                // A null callback simply drops the result.
                if(commonCallBack != null){
                    commonCallBack.onSuccess(warningResult);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Presenter errors are passed through unchanged.
                if(commonCallBack != null){
                    commonCallBack.onError(errorCode, msg);
                }
            }
        });
    }

    /**
     * 根据tim消息判断是否设备有告警
     * @param timMessage
     * @param commonCallBack
     */
    public void startDeviceWarningCheck(V2TIMMessage timMessage, CommonCallBack<WarningResult> commonCallBack){
        // Converts the raw message; if conversion fails or the message has no element, the method
        // returns without calling back.
        MessageInfo elemIotMsg = MessageInfoUtil.TIMMessage2MessageInfo(timMessage);
        if(elemIotMsg != null && elemIotMsg.getElemInfo() != null){
            // 30000: IoT消息类型
            if(elemIotMsg.getMsgType() == MessageType.MSG_TYPE_IOT_MSG){
                // Only IoT messages whose payload type is resource_report are read; every other
                // message is ignored.
                final IotMsgElem iotMsgElem = (IotMsgElem) elemIotMsg.getElemInfo().getMsg();
                if(iotMsgElem != null && iotMsgElem.data != null && TextUtils.equals(iotMsgElem.data.getMsgType(),"resource_report")){
                    // Only the first report in the list is examined, and later entries are
                    // skipped.
                    ArrayList<IotMsgSubDataReport> list = (ArrayList<IotMsgSubDataReport>) iotMsgElem.data.getData();
                    if(CollectionUtils.isNotEmpty(list)){
                        // The result is filled from the report before the alarm check, so a
                        // non-alarm report still carries its value. The time field must be a
                        // decimal string or Long.parseLong throws.
                        WarningResult checkResult = new WarningResult();
                        checkResult.model = list.get(0).model;
                        checkResult.did = list.get(0).subjectId;
                        checkResult.isWarning = false;
                        checkResult.result = new QueryResourceValueResult();
                        checkResult.result.subjectId = list.get(0).subjectId;
                        checkResult.result.resourceId = list.get(0).resourceId;
                        checkResult.result.value = list.get(0).value;
                        checkResult.result.timeStamp = Long.parseLong(list.get(0).time);

                        // Each model alarms only for one specific resource ID, so a report for
                        // another resource of the same model keeps isWarning false. Example: a
                        // report for the third model with value "12" on its matching ID gives
                        // true.
                        switch (list.get(0).model){
                            case "lumi.sensor_smoke.acn03":
                                if(TextUtils.equals(list.get(0).resourceId,"8.0.2232")){
                                    //0-正常，1-报警
                                    int value = Integer.valueOf(list.get(0).value);
                                    if(value == 1){
                                        checkResult.isWarning = true;
                                    }
                                }
                                break;
                            case "lumi.flood.acn001":
                                if(TextUtils.equals(list.get(0).resourceId,"3.1.85")){
                                    //0-正常，1-报警
                                    int value1 = Integer.valueOf(list.get(0).value);
                                    if(value1 == 1){
                                        checkResult.isWarning = true;
                                    }
                                }
                                break;
                            case "lumi.sensor_gas.acn02":
                                if(TextUtils.equals(list.get(0).resourceId,"0.5.85")){
                                    //如果当前可燃气体浓度（单位ppm）大于报警浓，则触发所有告警动作。  >5
                                    int value2 = Integer.valueOf(list.get(0).value);
                                    if(value2>5){
                                        checkResult.isWarning = true;
                                    }
                                }
                                break;
                        }

                        // The callback fires only when WARNING_DATA lists the report's resource
                        // for its model, whether or not it is an alarm; any other report produces
                        // no call at all.
                        if(commonCallBack != null &&
                                LumiConfig.WARNING_DATA.containsKey(list.get(0).model) &&
                                LumiConfig.WARNING_DATA.get(list.get(0).model).contains(list.get(0).resourceId)){
                            commonCallBack.onSuccess(checkResult);
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据tim消息筛选满足要求的IotMsgElem
     * @param timMessage
     * @param commonCallBack
     */
    public void deviceEventTypeCallBack(V2TIMMessage timMessage, CommonCallBack<IotMsgData> commonCallBack){
        MessageInfo elemIotMsg = MessageInfoUtil.TIMMessage2MessageInfo(timMessage);
        if(elemIotMsg != null && elemIotMsg.getElemInfo() != null){
            // 30000: IoT消息类型
            if(elemIotMsg.getMsgType() == MessageType.MSG_TYPE_IOT_MSG){
                final IotMsgElem iotMsgElem = (IotMsgElem) elemIotMsg.getElemInfo().getMsg();
                // Passes on the message data only when its event type is non-empty and appears in
                // FILTER_DEVICE_EVENTTYPE_LIST; otherwise nothing is called.
                if(iotMsgElem != null && iotMsgElem.data != null && !TextUtils.isEmpty(iotMsgElem.data.getEventType()) && LumiConfig.FILTER_DEVICE_EVENTTYPE_LIST.contains(iotMsgElem.data.getEventType())){
                    if(commonCallBack != null){
                        commonCallBack.onSuccess(iotMsgElem.data);
                    }
                }
            }
        }
    }

    /**
     * 根据位置id集合，获取对应位置信息
     * @param positionIds
     * @param callBack
     */
    public void getPositionIdDetails(ArrayList<String> positionIds, CommonCallBack<List<QueryPositionDetailResult>> callBack){
        // Only success is relayed, because onError is not overridden here, and callBack must not
        // be null since it is called without a check.
        iotPresenter.queryPositionDetail(positionIds, new CommonCallBack<List<QueryPositionDetailResult>>() {
            @Override
            public void onSuccess(List<QueryPositionDetailResult> queryPositionDetailResults) {
                callBack.onSuccess(queryPositionDetailResults);
            }
        });
    }

    /**
     * 跳转设备详情， 设备必须是已经绑定后的状态，否则可能报错
     * @param context
     * @param model
     * @param did
     * @param firmwareVersion
     */
    public void jumpDeviceDetails(final Context context, String model, String did, String firmwareVersion) {
        // Before the SDK has started, the device-cloud user is fetched first: getLvmiInitData
        // starts the SDK and then comes back here with the same device.
        if (!hasInit) {
            // Before the SDK has started, the arguments are packed into a device record and passed
            // to getLvmiInitData, and the detail screen is not opened on this path.
            DeviceInfoDataChildBean device = new DeviceInfoDataChildBean();
            device.model = model;
            device.did = did;
            device.deviceName = firmwareVersion;
            iotPresenter.getLvmiInitData(device);
            return;
        }
        // Once the SDK has started, the detail screen opens with only the device ID; model and
        // firmware version are not used here.
        IotDevicesDetailActivity.actionStart(context,did);
    }

}

/*
 * Turns hex-encoded ECG packets from a Bluetooth device into scaled sample values, draws them in a
 * bottom dialog and, while a recording is running, buffers them for upload. A recording runs while
 * the status is 2. A packet arriving with no dialog flagged sets that status and opens the dialog.
 * A countdown timer ends the recording by setting status 3, and its finish handler sends the
 * buffer for analysis, reports the result and asks for text to speak. Status, buffer, device name,
 * dialog flag and timer sit in static fields used through the singleton; the status is also
 * persisted in SPUtils under "ecgStatus".
 */
package com.sylera.pocketradio.yuwell;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

import com.sylera.pocketradio.QApplication;
import com.sylera.pocketradio.event.HealthDataChangeEvent;
import com.sylera.pocketradio.http.ApiHealthUtil;
import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.http.ApiYuwellUtil;
import com.sylera.pocketradio.model.param.RequestHealthData;
import com.sylera.pocketradio.model.param.YuwellHealthBody;
import com.sylera.pocketradio.ui.dialog.YuEcgBottomDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.util.CommonFileUtils;
import com.ixrotec.common.widget.countdowntimer.CountDownTimerSupport;
import com.ixrotec.common.widget.countdowntimer.OnCountDownTimerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YuEcgDataManage {

    public static final String TAG = "YuEcgDataManage";

    /**
     * Status codes: 0 is returned while the device is not connected, 1 is the stored default and
     * is set when the dialog is dismissed, 2 marks a recording whose samples are buffered, and 3
     * is set when the timer finishes.
     */
    public static final int USERECG_STATUE_0 = 0;
    public static final int USERECG_STATUE_1 = 1;
    public static final int USERECG_STATUE_2 = 2;//开始检测
    public static final int USERECG_STATUE_3 = 3; //ecg detect completed
    /**
     * Test modes; getEcgTestMode falls back to 2 when nothing is stored.
     */
    public static final int ECGTESTMODE_3 = 3;
    public static final int ECGTESTMODE_2 = 2;

    private static String ecgFileUrl = "";

    /**
     * Scaled samples collected during status 2, each formatted to four decimals, in arrival order;
     * cleared when a new recording opens the dialog and on any analysis response.
     */
    private static List<String> ecgDataJsonArr = new ArrayList<>();
    private static boolean appIsShow = false;

    public static boolean isOpen = true;

    /**
     * -1 means no status has been read or set yet; getEcgStatus and updateEcgStatus overwrite it.
     */
    public static int cacheEcgStatus = -1;

    /**
     * Filled by setDeviceName and sent as the device name with each ECG health report.
     */
    public static String cacheDeviceName = "";

    /**
     * Shared countdown timer: null until startTimer creates it, and null again after it finishes
     * or destortTimer runs.
     */
    public static CountDownTimerSupport mTimer;

    /**
     * Wall-clock time in milliseconds of the most recent packet, set by appendEcgData.
     */
    private long yuEcgReportTime = 0;
    YuEcgBottomDialog yuEcgBottomDialog;
    OnEcgUiListener uiListener; //事件中心回调

    //设备状态
    public int getEcgStatus() {

        // Status 3 is returned without checking the connection, so a finished recording keeps that
        // status after a disconnect until updateEcgStatus changes it.
        if (cacheEcgStatus == USERECG_STATUE_3) {
            cacheEcgStatus = USERECG_STATUE_3;
            return cacheEcgStatus;
        }

        // A disconnected device yields 0 without persisting it; otherwise the stored status is
        // used, defaulting to 1.
        boolean connected = YuwellScanFastManager.getInstance().detailConnState(10);
        if (!connected) {
            cacheEcgStatus = USERECG_STATUE_0;
            return cacheEcgStatus;
        }

        cacheEcgStatus = SPUtils.getInstance().getInt("ecgStatus", USERECG_STATUE_1);
        return cacheEcgStatus;
    }

    //设备检测模式

    public int getEcgTestMode() {

        // Returns 2 when no mode has been stored; updateEcgMode writes the same key.
        return SPUtils.getInstance().getInt("ecgTestMode", ECGTESTMODE_2);
    }

    public void updateEcgMode(int mode) {
        SPUtils.getInstance().put("ecgTestMode", mode);
    }


    public String getEcgFileUrl() {
        return ecgFileUrl;
    }

    public static void setEcgFileUrl(String ecgFileUrl) {
        YuEcgDataManage.ecgFileUrl = ecgFileUrl;
    }

    public boolean isAppIsShow() {
        return appIsShow;
    }

    public void setAppIsShow(boolean appIsShow) {
        YuEcgDataManage.appIsShow = appIsShow;
    }

    /**
     * 更新设备状态
     *
     * @param cacheEcgStatus
     */
    public void updateEcgStatus(int cacheEcgStatus) {
        // Every status except 2 empties the txt cache directory, so only starting a recording
        // leaves it intact; the parameter shadows the static field, hence the class-qualified
        // assignment below.
        if (cacheEcgStatus != USERECG_STATUE_2) {
            //清空缓存txt目录
            CommonFileUtils.cleanYuEcgTxtCacheDir(QApplication.getInstance());
        }
        SPUtils.getInstance().put("ecgStatus", cacheEcgStatus);
        YuEcgDataManage.cacheEcgStatus = cacheEcgStatus;
    }

    /**
     * Entry point for each packet. The UI step runs first because it can switch the status to 2,
     * so the first packet of a new recording also passes the check below and is buffered.
     */
    public void appendEcgData(String ecgData) {

        setYuEcgReportTime(System.currentTimeMillis());
        //界面图形数据
        uiDataAssemableYuEcg(ecgData);
        if (cacheEcgStatus == USERECG_STATUE_2) {
            //缓存到存储的数据
            writeYuWellECGDataAssemble(ecgData);
        }
    }

    /**
     * Empties the shared sample buffer; called when a new recording starts and after an analysis
     * response.
     */
    public void resetEcgCacheStr() {
        Log.e(TAG, "resetEcgCacheStr ====== ecgDataJsonArr");
        if (null != ecgDataJsonArr) {
            ecgDataJsonArr.clear();
        }
    }

    private YuEcgDataManage() {
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialization ensures only one is created.
     */
    private static class SingletonHolder {
        private static final YuEcgDataManage instance = new YuEcgDataManage();
    }

    //静态内部内部类实现单例
    public static YuEcgDataManage getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * After the leading four hex characters, each group of four is one sample scaled as (sample -
     * 1283) / 240. For example "0503" parses to 1283 and gives 0.0000, and "05F3" parses to 1523
     * and gives 1.0000. The string is expected to hold whole groups of four after the first four
     * characters.
     */
    private void uiDataAssemableYuEcg(String ecgStr) {
        int hexPerSample = 4;
        Long sample = null;
        Long baseline = null;
        List<String> values = new ArrayList<>();
        // the first 4 hex characters are skipped
        for (int i = hexPerSample; i < ecgStr.length(); i += hexPerSample) {

            if (baseline == null) {
                String substring = ecgStr.substring(i, i + hexPerSample);
                sample = Long.parseLong(substring, 16);
                // baseline is set once to 1283 and never changes, so every sample uses the same offset.
                baseline = 1283L;
            } else {
                String substring = ecgStr.substring(i, i + hexPerSample);
                sample = Long.parseLong(substring, 16);
            }
            double value = 1.0 * (sample - baseline) / 240;
            String vStr = String.format("%.4f", value);
            values.add(vStr);
        }
        // Refreshes cacheEcgStatus from the connection state and SPUtils before the checks below.
        getEcgStatus();
        Log.e(TAG, "cacheEcgStatus=" + cacheEcgStatus);
        // With no dialog flagged as shown, this packet starts a new recording: the buffer is
        // cleared, the status becomes 2 and the dialog opens.
        if (!YuEcgBottomDialog.isShowDia) {
            resetEcgCacheStr();
            updateEcgStatus(USERECG_STATUE_2);
            YuEcgBottomDialog.isShowDia = true;
            showYuEcgDialog();
        }
        // Samples are drawn only while recording and while the dialog reference exists and is
        // showing; once the dismiss listener clears the reference, drawing stops.
        if (YuEcgBottomDialog.isShowDia && cacheEcgStatus == USERECG_STATUE_2 && null != yuEcgBottomDialog && yuEcgBottomDialog.isShowing()) {
            yuEcgBottomDialog.addEcgDataToChats(values);
        }
    }

    /**
     * Has the open dialog re-check its title; does nothing when no dialog is showing.
     */
    public void ecgDisCheckDialog() {
        if (null != yuEcgBottomDialog && yuEcgBottomDialog.isShowing()) {
            Log.e(TAG, "校验，心电检测时间，是结束还是显示结果 cacheEcgStatus" + cacheEcgStatus);
            yuEcgBottomDialog.checkEcgTitle();
        }
    }

    /**
     * With a dialog showing, the flag stays true, the status returns to 1 (which also clears the
     * txt cache) and the dialog closes, so uiDataAssemableYuEcg will not reopen it by itself.
     * Without one, the flag is cleared so the next packet opens a new dialog.
     */
    public void dismissDialogAndDisEcg() {

        if (null != yuEcgBottomDialog && yuEcgBottomDialog.isShowing()) {
            YuEcgBottomDialog.isShowDia = true;
            getInstance().updateEcgStatus(USERECG_STATUE_1);
            yuEcgBottomDialog.dismiss();
            Log.e("YuEcgBottomDialog", "dismissDialogAndDisEcg");
        } else {
            YuEcgBottomDialog.isShowDia = false;
        }
    }

    /**
     * Attaches the dialog to the current top activity; its dismiss listener drops the reference so
     * later checks treat the dialog as gone.
     */
    private void showYuEcgDialog() {
        Log.e(TAG, "showYuEcgDialog---");
        Activity topActivity = ActivityUtils.getTopActivity();
        yuEcgBottomDialog = YuEcgBottomDialog.showDialog(topActivity, new YuEcgBottomDialog.DialogTipListener() {

            @Override
            public void dialogDisMiss() {
                yuEcgBottomDialog = null;
            }
        });
    }


    /**
     * Repeats the decoding of uiDataAssemableYuEcg and appends each formatted sample to
     * ecgDataJsonArr in arrival order, recreating the list first if it is null.
     */
    private void writeYuWellECGDataAssemble(String ecgStr) {

        if (null == ecgDataJsonArr) {
            ecgDataJsonArr = new ArrayList<>();
        }
        Long sample = null;
        Long baseline = null;
        List<String> values = new ArrayList<>();
        int hexPerSample = 4;
        // the first 4 hex characters are skipped
        for (int i = hexPerSample; i < ecgStr.length(); i += hexPerSample) {

            if (baseline == null) {
                String substring = ecgStr.substring(i, i + hexPerSample);
                sample = Long.parseLong(substring, 16);
                baseline = 1283L;
            } else {
                String substring = ecgStr.substring(i, i + hexPerSample);
                sample = Long.parseLong(substring, 16);
            }
            double value = 1.0 * (sample - baseline) / 240;
            String vStr = String.format("%.4f", value);
            values.add(vStr);

            ecgDataJsonArr.add(vStr);
            Log.e(TAG, "ecgDataJsonArr.put(vStr) ------ " + ecgDataJsonArr.toString());
        }
    }

    public long getYuEcgReportTime() {
        return yuEcgReportTime;
    }

    public void setYuEcgReportTime(long yuEcgReportTime) {
        this.yuEcgReportTime = yuEcgReportTime;
    }

    /**
     * Sends the buffered samples for analysis at 125 samples per second with gain 1.0 and zero
     * offset. On code 0 with data, the result is reported as JSON under service id 2DEE, and if
     * that report succeeds spoken text is requested. Every path ends in onUploadEnd, with false
     * for any failure.
     */
    private void publicAnalysisEcgData() {

        YuwellHealthBody yuwellHealthBody = new YuwellHealthBody();
        yuwellHealthBody.sampleRate = 125;
        yuwellHealthBody.adcGain = 1.0;
        yuwellHealthBody.adcZero = 0.00;
        yuwellHealthBody.rawEcg = ecgDataJsonArr;

        Log.e(TAG, "publicAnalysisEcgData ========" + ecgDataJsonArr.toString());

        ApiYuwellUtil.getApiInstance().publicAnalysisEcgData(yuwellHealthBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {

            //成功回调
            //清理内存
            resetEcgCacheStr();
            // By this point the buffer has been cleared for any response, whatever its code; the
            // error branch below leaves it untouched.
            if (result != null && result.getC() == 0 && result.getD() != null && result.getD().data != null) {

                reportHealthData(YuwellConstant.DEVICEMODEL_SERVICEID_2DEE, cacheDeviceName, GsonUtils.toJson(result.getD().data), new CommonCallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        if (uiListener != null) {
                            uiListener.onUploadEnd(Boolean.TRUE.equals(data));
                        }
                        if (Boolean.TRUE.equals(data)) {
                            getPlayText();
                        }
                    }
                });

            } else {
                if (uiListener != null) {
                    uiListener.onUploadEnd(false);
                }
            }

        }, e -> {
            //上传完毕

            e.printStackTrace();
            // Posts to the main thread so the listener is called there, as in the success path.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (uiListener != null) {
                        uiListener.onUploadEnd(false);
                    }
                }
            });
        });
    }


    /**
     * Checks the discovered services of every connected device and stores the name of one exposing
     * ECG_YUWELL_SERVICE_UUID. If several match, the last in the list wins; if none match, the
     * previous name is kept.
     */
    public static void setDeviceName() {
        List<BleDevice> bleDevices = BleManager.getInstance().getAllConnectedDevice();
        if (!CollectionUtils.isEmpty(bleDevices)) {
            for (int i = 0; i < bleDevices.size(); i++) {
                BleDevice bleDevice = bleDevices.get(i);
                BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
                if (gatt == null) {
                    continue;
                }
                List<BluetoothGattService> gattServices = gatt.getServices();
                for (BluetoothGattService gattService : gattServices) {
                    if (StringUtils.equals(gattService.getUuid().toString(), YuwellConstant.ECG_YUWELL_SERVICE_UUID.toString())) {
                        cacheDeviceName = bleDevice.getName();
                    }
                }
            }
        }
    }

    //上传数据到后台
    public void reportHealthData(String deviceModelServiceID, String deviceName, String healthData, final CommonCallBack<Boolean> callback) {
        // Requests run on the io scheduler and results arrive on the main thread; the error path
        // also hands false to the callback on the UI thread.
        ApiUtil.getApiInstance().reportHealthData(new RequestHealthData(deviceModelServiceID, deviceName, healthData)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            // The change event is posted for every response, even one with a nonzero code, while
            // the callback receives true only for code 0 and false otherwise or on error.
            EventBus.getDefault().post(new HealthDataChangeEvent());
            if (callback != null) {
                callback.onSuccess(result != null && result.getC() == 0);
            }
        }, e -> {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onSuccess(false);
                    }
                }
            });
        });
    }


    /**
     * Requests a chat answer and passes it to onPlayTTS, or an empty string when the answer is
     * empty; errors and non-zero codes produce no callback.
     */
    public void getPlayText() {
        ApiHealthUtil.getApiInstance().cmsGptChat(10, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            if (result != null && result.getC() == 0 && result.getD() != null) {
                if (uiListener != null) {
                    String toTTSStr = StringUtils.isEmpty(result.getD().answer) ? "" : result.getD().answer;
                    uiListener.onPlayTTS(toTTSStr);
                }
            }
        }, e -> {
        });
    }


    /**
     * Receives timer ticks, finish and cancel, text to speak after a successful report, and the
     * upload outcome; the last two are delivered on the main thread.
     */
    public interface OnEcgUiListener {

        void onPlayTTS(String text);

        void onFinish();

        void onCancel();

        void onTick(long millisUntilFinished);

        /**
         * 成功或失败
         *
         * @param isSucess
         */
        void onUploadEnd(Boolean isSucess);
    }

    public static CountDownTimerSupport getmTimer() {
        return mTimer;
    }

    public void setUiListener(OnEcgUiListener uiListener) {
        this.uiListener = uiListener;
    }

    /**
     * With isForce, an existing timer is only reset and stopped, and nothing starts. Otherwise an
     * existing timer is reset, stopped and restarted with the duration it was built with.
     * timeMillis is used only when a new timer with a one-second tick is created.
     */
    public void startTimer(boolean isForce, long timeMillis) {

        if (isForce) {
            if (mTimer != null) {
                mTimer.reset();
                mTimer.stop();
            }
            return;
        } else if (mTimer != null) {
            mTimer.reset();
            mTimer.stop();
        } else {
            mTimer = new CountDownTimerSupport(timeMillis, 1000);
            mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (uiListener != null) {
                        uiListener.onTick(millisUntilFinished);
                    }
                }

                @Override
                public void onFinish() {
                    // The recording is marked complete before the upload, so later packets are no
                    // longer buffered. The timer is then dropped so the next startTimer builds a
                    // new one.
                    YuEcgDataManage.getInstance().updateEcgStatus(USERECG_STATUE_3);
                    if (uiListener != null) {
                        uiListener.onFinish();
                    }
                    publicAnalysisEcgData();
                    if (mTimer != null) {
                        mTimer.stop();
                        mTimer = null;
                    }
                }

                @Override
                public void onCancel() {
                    if (uiListener != null) {
                        uiListener.onCancel();
                    }
                }
            });
        }
        mTimer.start();

    }

    /**
     * Stops and discards the timer; the next startTimer creates a fresh one with the duration it
     * is given.
     */
    public void destortTimer() {
        if (mTimer != null) {
            mTimer.reset();
            mTimer.stop();
            mTimer = null;
        }
    }

}

/*
 * Subscribes to a connected BLE health device's GATT characteristics through FastBle's BleManager,
 * turns each incoming byte frame into a lowercase hex string, and reports finished readings
 * through one shared HealthPresenter. registerDevice walks the discovered services and calls
 * registSource with a type code for each known service; registSource opens notify or indicate
 * subscriptions, chaining a second subscription where one is needed. Each subscription's callback
 * parses frames, shows the notification bar, starts per-measurement timers and opens
 * YuwellMeasureResultActivity once a report succeeds. Glucose frames are buffered in a static
 * field between two characteristics. The oxygen flow shares XygTestingManager's status and the
 * mTimer countdown with endTimerByOxygen.
 */
package com.sylera.pocketradio.yuwell;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.text.TextUtils;

import com.sylera.pocketradio.QApplication;
import com.sylera.pocketradio.manage.XygTestingManager;
import com.sylera.pocketradio.presenter.HealthPresenter;
import com.sylera.pocketradio.ui.activity.YuwellMeasureResultActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.ixrotec.common.ApplicationUtils;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.util.CommonFileUtils;
import com.ixrotec.common.widget.countdowntimer.CountDownTimerSupport;
import com.ixrotec.common.widget.countdowntimer.OnCountDownTimerListener;

public class YuwellServiceFastManager {

    public static String TAG = "FastBle";

    /**
     * Static, so every caller shares one buffer. It holds the hex of the latest glucose
     * measurement frame until the frame from the second glucose characteristic triggers the
     * report. It is cleared when a glucose subscription starts and after a successful report.
     */
    public static String BLOOD_GLUCOSE_MEASUREMENT_DATA = "";

    /**
     * Countdown owned by the oxygen flow. It is created lazily by startTimerByOxygenCheck and set
     * to null in its own onFinish, so the next oxygen frame builds a fresh one.
     */
    private CountDownTimerSupport mTimer;

    /**
     * A single presenter instance is used by every report callback registered through this
     * manager.
     */
    private HealthPresenter healthPresenter = new HealthPresenter();

    private YuwellServiceFastManager() {

    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * creates the instance exactly once without explicit locking.
     */
    private static class SingletonHolder {
        private static final YuwellServiceFastManager instance = new YuwellServiceFastManager();
    }

    public static YuwellServiceFastManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 注册设备
     *
     * @param bleDevice 蓝牙
     * @param gatt      gatt
     */
    public void registerDevice(BleDevice bleDevice, BluetoothGatt gatt) {
        // Services are handled in the order the GATT lists them, and unknown UUIDs are skipped. A
        // device exposing several known services gets every matching subscription. When the time
        // service is present, the bytes from getNowTimeData are written to it once, with no
        // callback.
        for (BluetoothGattService gattService : gatt.getServices()) {
            String uuid = gattService.getUuid().toString();
            if (TextUtils.equals(uuid, YuwellConstant.BP_SERVICE_UUID.toString())) {
                //血压
                registSource(bleDevice, 1);
            } else if (TextUtils.equals(uuid, YuwellConstant.HT_SERVICE_UUID.toString())) {
                //体温
                registSource(bleDevice, 5);
            } else if (TextUtils.equals(uuid, YuwellConstant.BLOOD_SUGAR_SERVICE_UUID.toString())) {
                //血糖
                registSource(bleDevice, 2);
            } else if (TextUtils.equals(uuid, YuwellConstant.BLOOD_OXYGEN_SERVICE_UUID.toString())) {
                //血氧
                registSource(bleDevice, 4);
            } else if (TextUtils.equals(uuid, YuwellConstant.ECG_SERVICE_UUID.toString())) {
                //心电
                if (StringUtils.isEmpty(EcgDataManage.getInstance().getEcgFileUrl())) {
                    // A cache file path is created only when none is set yet, so an existing ECG
                    // path is kept rather than replaced before the subscription starts.
                    EcgDataManage.getInstance().setEcgFileUrl(
                            CommonFileUtils.createEcgTxtCacheFilePath(
                                    QApplication.getInstance()));
                }
                registSource(bleDevice, 9);
            } else if (TextUtils.equals(uuid, YuwellConstant.ECG_YUWELL_SERVICE_UUID.toString())) {
                //心电
                if (StringUtils.isEmpty(YuEcgDataManage.getInstance().getEcgFileUrl())) {
                    YuEcgDataManage.getInstance().setEcgFileUrl(
                            CommonFileUtils.createYuEcgTxtCacheFilePath(
                                    QApplication.getInstance()));
                }
                // Same pattern as the other ECG service, but on the YuEcgDataManage singleton and
                // with its own cache path helper, then type 10.
                registSource(bleDevice, 10);
            } else if (TextUtils.equals(uuid, YuwellConstant.YUWELLWRITETIME_SERVICE_UUID.toString())) {
                //对时
                registerWrite(
                        bleDevice,
                        YuwellConstant.YUWELLWRITETIME_SERVICE_UUID.toString(),
                        YuwellConstant.YUWELLWRITETIME_CHARACTERISTIC_UUID.toString(),
                        YuwellDataParseUtils.getNowTimeData(), null);
            }
        }
    }

    /**
     * 根据不同类型注册资源，通过注册资源
     *
     * @param bleDevice 蓝牙
     * @param type      上传数据类型
     */
    public void registSource(BleDevice bleDevice, int type) {
        // Types not matched here (for example 3) do nothing. The codes match those passed by
        // registerDevice: 1, 5, 2, 4, 9 and 10.
        if (type == 1) {//血压
            // The BPM indication is requested only from the ICP notify success callback. If
            // enabling ICP notifications fails, the indication is never requested.
            registerNotify(bleDevice,
                    YuwellConstant.BP_SERVICE_UUID.toString(),
                    YuwellConstant.ICP_CHARACTERISTIC_UUID.toString(),
                    new CommonCallBack<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            registerIndicate(bleDevice,
                                    YuwellConstant.BP_SERVICE_UUID.toString(),
                                    YuwellConstant.BPM_CHARACTERISTIC_UUID.toString(),
                                    null);
                        }
                    });
        } else if (type == 5) {//体温
            registerIndicate(bleDevice,
                    YuwellConstant.HT_SERVICE_UUID.toString(),
                    YuwellConstant.HT_MEASUREMENT_CHARACTERISTIC_UUID.toString(), null);
        } else if (type == 2) {//血糖
            // Cleared before subscribing, so a value buffered from an earlier session cannot be
            // paired with a new result frame.
            BLOOD_GLUCOSE_MEASUREMENT_DATA = "";
            registerNotify(bleDevice,
                    YuwellConstant.BLOOD_SUGAR_SERVICE_UUID.toString(),
                    YuwellConstant.BLOOD_SUGAR_MEASUREMENT_UUID.toString(),
                    new CommonCallBack<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            // The model characteristic is subscribed only after the measurement
                            // characteristic's notify succeeds, again with no callback.
                            registerNotify(bleDevice,
                                    YuwellConstant.BLOOD_SUGAR_SERVICE_UUID.toString(),
                                    YuwellConstant.BLOOD_SUGAR_MEASUREMENT_MODEL_UUID.toString(),
                                    null);
                        }
                    });
        } else if (type == 4) {//血氧
            REPORT_BLOOD_OXYGEN_VALUE = 0;
            registerNotify(bleDevice,
                    YuwellConstant.BLOOD_OXYGEN_SERVICE_UUID.toString(),
                    YuwellConstant.BLOOD_OXYGEN_CHARACTERISTIC_UUID.toString(), null);
        } else if (type == 9) {//心电
            registerNotify(bleDevice,
                    YuwellConstant.ECG_SERVICE_UUID.toString(),
                    YuwellConstant.ECG_CHARACTERISTIC_UUID.toString(), null);
        } else if (type == 10) {//心电
            registerNotify(bleDevice,
                    YuwellConstant.ECG_YUWELL_SERVICE_UUID.toString(),
                    YuwellConstant.ECG_YUWELL_CHARACTERISTIC_UUID.toString(), null);
        }
    }

    /**
     * 打开通知
     *
     * @param uuid_notify uuid_notify
     */
    public void registerNotify(final BleDevice bleDevice,
                               String uuid_service,
                               final String uuid_notify, CommonCallBack<Boolean> callBack) {
        // uuid_notify is captured by this callback, so each subscription's onCharacteristicChanged
        // always takes the same branch below.
        BleManager.getInstance().notify(
                bleDevice,
                uuid_service,
                uuid_notify,
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        // The caller's callback runs only on success. onNotifyFailure does
                        // nothing, so a chained subscription simply never starts when the first
                        // one fails.
                        if (callBack != null) {
                            callBack.onSuccess(true);
                        }
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {

                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // ICP frames are not reported. They only light the notification and call
                        // startTimerByBloodCheck with false; the final BPM value arrives through
                        // registerIndicate.
                        if (YuwellConstant.ICP_CHARACTERISTIC_UUID.toString().equals(uuid_notify)) {
                            //血压
                            //通知栏点亮
                            YuwellNotifityManager.getInstance()
                                    .showNotification(1);
                            //开启血压倒计时
                            YuwellDataParseUtils.startTimerByBloodCheck(false);
                        } else if (YuwellConstant.BLOOD_SUGAR_MEASUREMENT_UUID.toString().equals(uuid_notify)) {
                            //血糖（不直接上报）
                            BLOOD_GLUCOSE_MEASUREMENT_DATA = bytesToHex(data);
                            //通知栏点亮
                            YuwellNotifityManager.getInstance()
                                    .showNotification(2);
                            //开启血糖倒计时
                            YuwellDataParseUtils.startTimerByGmcCheck(false);
                        } else if (YuwellConstant.BLOOD_SUGAR_MEASUREMENT_MODEL_UUID.toString().equals(uuid_notify)) {
                            //血糖（最终结果值）
                            YuwellDataParseUtils.startTimerByGmcCheck(true);
                            // The hex of this frame is passed as the measureTime argument, while
                            // the value argument is whatever the earlier measurement frame left in
                            // the static buffer. If no such frame arrived since the last reset, an
                            // empty string is sent.
                            String measureTime = bytesToHex(data);

                            healthPresenter.reportHealthData(
                                    "1808",
                                    BLOOD_GLUCOSE_MEASUREMENT_DATA,
                                    bleDevice.getName(),
                                    measureTime,
                                    new CommonCallBack<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean aBoolean) {
                                            // Clearing only on success means a failed report
                                            // leaves the buffered frame in place for the next
                                            // result frame.
                                            BLOOD_GLUCOSE_MEASUREMENT_DATA = "";
                                            YuwellMeasureResultActivity.jumpToType(ApplicationUtils.getApplication(), 2, 2);
                                        }
                                    });
                        } else if (YuwellConstant.BLOOD_OXYGEN_CHARACTERISTIC_UUID.toString().equals(uuid_notify)) {
                            //血氧（连续测）
                            long time = System.currentTimeMillis();
                            // The first frame of a run moves status from 0 to 1 and records the
                            // start time. The same frame then falls into the status-1 branch
                            // below.
                            if (XygTestingManager.getInstance().getXygStatus() == 0L) {
                                XygTestingManager.getInstance().setXygStatus(1L);
                                XygTestingManager.getInstance().setXygStartTime(time);
                            }
                            // Frames are processed only in status 1. Once status becomes 2, later
                            // frames skip parsing, the notification and the timer restart. The
                            // notification and timer calls at the end of this block also run on
                            // the frame that triggers the report.
                            if (XygTestingManager.getInstance().getXygStatus() == 1L) {
                                String rawData = bytesToHex(data);
                                // The length check of 20 hex characters guarantees at least 10
                                // bytes, so the substrings at character offsets 8 to 12 (bytes 4
                                // and 5) are in range.
                                if (!TextUtils.isEmpty(rawData) && rawData.length() >= 20) {
                                    String pulseHex = rawData.substring(8, 10); // 脉率
                                    String bloodOxygenHex = rawData.substring(10, 12); // 血氧
                                    // Each substring is two hex digits, which is what bytesToHex
                                    // emits, so parseInt yields 0 to 255. For example, bytes 0x48
                                    // and 0x62 give pulse 72 and bloodOxygen 98.
                                    int pulse = Integer.parseInt(pulseHex, 16);
                                    int bloodOxygen = Integer.parseInt(bloodOxygenHex, 16);
                                    QLogUtil.logD(TAG,
                                            "rawData：" + rawData + " | pulse=" + pulseHex + "，parseInt=" + pulse
                                                    + " | bloodOxygen=" + bloodOxygenHex + "，bloodOxygenInt=" + bloodOxygen
                                    );
                                    // Frames where either value is zero are logged but not
                                    // reported, and measurement stays in status 1.
                                    if (pulse != 0 && bloodOxygen != 0) {
                                        // Status is set to 2 before the asynchronous report
                                        // returns, so later frames cannot start a second report
                                        // for the same run.
                                        XygTestingManager.getInstance().setXygStatus(2L);
                                        healthPresenter.reportHealthData(
                                                "FFE0",
                                                rawData,
                                                bleDevice.getName(),
                                                null,
                                                new CommonCallBack<Boolean>() {
                                                    @Override
                                                    public void onSuccess(Boolean aBoolean) {
                                                        //血氧测量结果跳转(测量中间页面直接关闭)
                                                        endTimerByOxygen();
                                                    }
                                                });
                                        QLogUtil.logD(TAG, "reportHealthData : " + rawData);
                                    }
                                }
                                //通知栏点亮
                                YuwellNotifityManager.getInstance()
                                        .showNotification(4);
                                //开启血氧倒计时
                                startTimerByOxygenCheck();
                            }
                        } else if (YuwellConstant.ECG_CHARACTERISTIC_UUID.toString().equals(uuid_notify)) {
                            //心电
                            String ecgData = bytesToHex(data);
                            // The ECG branches do not report. Each frame's hex is appended through
                            // the matching data manager.
                            EcgDataManage.getInstance().appendEcgData(ecgData);
                        } else if (YuwellConstant.ECG_YUWELL_CHARACTERISTIC_UUID.toString().equals(uuid_notify)) {
                            //心电
                            String ecgData = bytesToHex(data);
                            QLogUtil.logD(TAG, "onCharacteristicChanged notify   " + uuid_notify + ecgData);
                            YuEcgDataManage.getInstance().appendEcgData(ecgData);
                        }
                    }
                });
    }

    /**
     * On a successful oxygen report this opens the result screen from the current top activity,
     * then resets and stops mTimer. mTimer stays non-null here, so a later startTimerByOxygenCheck
     * reuses it.
     */
    private void endTimerByOxygen() {
        YuwellMeasureResultActivity.jumpToType(ActivityUtils.getTopActivity(), 4, 2);
        if (mTimer != null) {
            mTimer.reset();
            mTimer.stop();
        }
    }

    public int REPORT_BLOOD_OXYGEN_VALUE = 0;

    /**
     * 注册Indicate
     *
     * @param uuid_indicate uuid_indicate
     */
    public void registerIndicate(final BleDevice bleDevice,
                                 String uuid_service,
                                 String uuid_indicate,
                                 CommonCallBack<Boolean> callBack) {
        // Mirrors registerNotify but enables indications. The callback runs only on success, and
        // failure is only logged.
        BleManager.getInstance().indicate(
                bleDevice,
                uuid_service,
                uuid_indicate,
                new BleIndicateCallback() {
                    @Override
                    public void onIndicateSuccess() {
                        QLogUtil.logD(TAG, "onIndicateSuccess" + uuid_indicate);
                        if (callBack != null) {
                            callBack.onSuccess(true);
                        }
                    }

                    @Override
                    public void onIndicateFailure(BleException exception) {
                        QLogUtil.logD(TAG, "onIndicateFailure" + uuid_indicate + exception.toString());
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        QLogUtil.logD(TAG, "onCharacteristicChanged  indicate   " + uuid_indicate + data);
                        // Each BPM frame calls startTimerByBloodCheck with true, while ICP frames
                        // use false. It reports the frame's hex with a null measureTime and opens
                        // the type 1 result screen on success.
                        if (YuwellConstant.BPM_CHARACTERISTIC_UUID.toString().equals(uuid_indicate)) {
                            //血压echo

                            //开启血压倒计时
                            YuwellDataParseUtils.startTimerByBloodCheck(true);
                            String value = bytesToHex(data);

                            healthPresenter.reportHealthData(
                                    "1810",
                                    value,
                                    bleDevice.getName(),
                                    null,
                                    new CommonCallBack<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean aBoolean) {
                                            //血压测量结果跳转
                                            YuwellMeasureResultActivity.jumpToType(ApplicationUtils.getApplication(), 1, 2);
                                        }
                                    });
                        } else if (YuwellConstant.HT_MEASUREMENT_CHARACTERISTIC_UUID.toString().equals(uuid_indicate)) {
                            //体温indicate
                            String value = bytesToHex(data);
                            // Temperature readings are reported with an empty measureTime and no
                            // callback, so no result screen follows.
                            healthPresenter.reportHealthData(
                                    "1809",
                                    value,
                                    bleDevice.getName(),
                                    "",
                                    null);
                        }
                    }
                });
    }

    /**
     * 向UUID为uuid_write的特征写数据
     *
     * @param uuid_write uuid_write
     * @param value      value
     */
    public void registerWrite(final BleDevice bleDevice,
                              String uuid_service,
                              String uuid_write,
                              byte[] value,
                              CommonCallBack<Boolean> callBack) {
        QLogUtil.logD(TAG,
                "registerWrite uuid_service=" + uuid_service + "uuid_write=" + uuid_write + "bleDevice=" + bleDevice.toString());
        // The outcome is only logged. The callBack parameter is not passed to the write callback.
        BleManager.getInstance().write(
                bleDevice,
                uuid_service,
                uuid_write,
                value,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        QLogUtil.logD(TAG, "onWriteSuccess");
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        QLogUtil.logD(TAG, "onWriteFailure=" + exception.toString());
                    }
                });
    }

    public void startTimerByOxygenCheck() {
        // When a timer exists, reset and stop run before start below, so repeated oxygen frames
        // restart the same instance rather than stacking timers.
        if (mTimer != null) {
            mTimer.reset();
            mTimer.stop();
        } else {
            // The arguments are 3L * 1000 = 3000 and 1000. The listener is set only here, when the
            // instance is created.
            mTimer = new CountDownTimerSupport(3L * 1000, 1000);
            mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    ToastUtils.showShort("测量失败，请稍后再试。");
                    //取消置顶通知
                    YuwellNotifityManager.getInstance().hideNotification();
                    // Nulling the field makes the next startTimerByOxygenCheck take the creation
                    // branch and attach a new listener.
                    if (mTimer != null) {
                        mTimer.stop();
                        mTimer = null;
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
        // Reached on both paths, so the reused timer and the new timer each start here.
        mTimer.start();
    }

    /**
     * Formats each byte as two lowercase hex digits. Formatter treats a negative byte as unsigned,
     * so -1 becomes "ff" and {0x01, -1} becomes "01ff". An empty array gives "", and a null array
     * throws NullPointerException in the loop.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * Gives the same output as bytesToHex by masking to 0 to 255 and padding by hand instead of
     * using String.format.
     */
    public static String bytesToHex1(byte[] bytes) {
        StringBuilder buf = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF stops sign extension: -1 becomes 255, which is "ff" rather than
            // "ffffffff". Values below 16 give a single digit, which the check below pads, so 0x0a
            // becomes "0a".
            String str = Integer.toHexString(b & 0xFF);
            if (str.length() == 1) {
                buf.append('0');
            }
            buf.append(str);
        }
        return buf.toString();
    }

}

/*
 * Keeps one Bluetooth ring connected, reads its health data and uploads it to the backend. A
 * periodic caller enters through cehckAizo or cehckAizoInBackground. When no ring is connected,
 * the code connects directly to the address saved in SharedPreferences, or scans when none is
 * saved. After three failed direct attempts in a row it drops the saved binding and falls back to
 * scanning. Once connected, requestOptByTime runs at most once per measureInterval: it syncs
 * sleep, steps, stored health records and scores, then measures heart rate, temperature and blood
 * oxygen one after another. The measuring flag lets only one measurement, automatic or manual
 * through measure, run at a time, and connection and measurement changes are broadcast on
 * EventBus.
 */
package com.sylera.pocketradio.aizo;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.sylera.pocketradio.event.AizoMeasureEvent;
import com.sylera.pocketradio.event.DeviceBleConnectStatusEvent;
import com.sylera.pocketradio.event.HealthDataChangeEvent;
import com.sylera.pocketradio.http.ApiUtil;
import com.sylera.pocketradio.model.param.RequestHealthData;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.utils.BleUtils;
import com.obdevex.aizo.sdk.callback.AizoDeviceConnectCallback;
import com.obdevex.be.algorithm.HealthScore;
import com.obdevex.ringsdk.ServiceSdkCommandV2;
import com.obdevex.ringsdk.battery.PowerState;
import com.obdevex.ringsdk.be.DeviceManager;
import com.obdevex.ringsdk.bean.ExBluetoothDevice;
import com.obdevex.ringsdk.bean.HealthDataBean;
import com.obdevex.ringsdk.bean.HealthRecord;
import com.obdevex.ringsdk.bean.SleepRecord;
import com.obdevex.ringsdk.bean.SportRecord;
import com.obdevex.ringsdk.bean.VibrateWainingModel;
import com.obdevex.ringsdk.callback.BCallback;
import com.obdevex.ringsdk.callback.HealthDataCallback;
import com.obdevex.ringsdk.callback.HealthScoreCallback;
import com.obdevex.ringsdk.callback.OnBluetoothSearchListener;
import com.obdevex.ringsdk.callback.PowerStateCallback;
import com.obdevex.ringsdk.callback.SleepDataCallback;
import com.obdevex.ringsdk.callback.StepDataCallback;
import com.obdevex.ringsdk.callback.VibrateWainingDataCallback;
import com.obdevex.ringsdk.measure.MeasureResult;
import com.obdevex.ringsdk.measure.MeasureResultCallback;
import com.ixrotec.common.ApplicationUtils;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.model.BleDevicesStateBean;
import com.ixrotec.common.util.SystemPropertiesProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AizoManager {
    public static final String TAG = "AizoManager";

    /**
     * Holder idiom: the JVM initializes SingletonHolder on the first getInstance call, so the
     * single instance is created lazily and class loading makes that creation thread-safe.
     */
    private static final class SingletonHolder {
        private static final AizoManager instance = new AizoManager();
    }

    private AizoManager() {}

    public static AizoManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Both timeouts are in milliseconds (30 s). Each is posted on timeoutHandler and cancelled
     * when the matching scan end or connection callback arrives first.
     */
    private static final long CONNECT_TIMEOUT = 30000;
    private static final long SCAN_TIMEOUT = 30000;

    /**
     * Atomic guards that keep overlapping periodic ticks, SDK callbacks and timeout runnables from
     * starting a second scan or a second connection. Every path that ends a scan or connection
     * attempt resets its flag.
     */
    private AtomicBoolean searching = new AtomicBoolean(false);
    private AtomicBoolean connecting = new AtomicBoolean(false);
    /**
     * Name and address of the device being connected. connect() saves them as the binding once the
     * link is up, and maybeDegradeBinding or unbindDevice clears them.
     */
    private String searchName;
    private String searchMac;


    /**
     * Held weakly so this process-wide singleton does not keep a finished activity alive. Scanning
     * and the warning path need a live activity and skip their work when the reference has been
     * cleared.
     */
    private WeakReference<AppCompatActivity> activityRef;

    /**
     * Epoch milliseconds of the last direct connection attempt, used for the 60-second throttle in
     * connectAnioDevice. Zero means the next attempt is not throttled.
     */
    private volatile long lastConnectTime = 0;
    private volatile long lastSyncTime = 0;
    /**
     * Start time of the last automatic measurement round. Because it starts at zero, the first
     * connected check always runs a round.
     */
    private volatile long lastTestTime = 0;
    private volatile long lastBoTime = 0;

    private volatile long lastHrTime = 0;
    private volatile long lastTempTime = 0;
    /**
     * Replaced on each connection attempt and kept so the connection callbacks and release can
     * cancel the pending timeout.
     */
    private Runnable connectTimeoutRunnable;

    /**
     * Replaced on each scan and kept so end(), the scan error path and release can cancel it.
     */
    private Runnable scanTimeoutRunnable;

    /**
     * Measurement type codes passed to instantMeasurement. They also select the field in
     * cacheMeasureResult and reportManualMeasureResult.
     */
    public static final int MEASURE_HR = 1;
    public static final int MEASURE_BO = 2;
    public static final int MEASURE_TEMP = 6;


    /**
     * Last battery state reported through powerStateCallback; null until the ring reports one.
     */
    public static PowerState aizoPowerState;


    /**
     * Limits for checkHeartRateWarning: a heart rate above 111 or below 54, or a blood oxygen
     * value of 92 or lower, counts as abnormal. setVibrateWaring also writes the two heart rate
     * limits to the ring.
     */
    public static final int HighHeartRate = 111;
    public static final int LowHeartRate = 54;
    public static final int LowBORate = 92;


    /**
     * Scan name filter. searchAnioDevice fills in BleUtils.AIZO_RING when the list is null or
     * empty.
     */
    public static List<String> filterNameList = new ArrayList<>();

    /**
     * Minimum gap between automatic measurement rounds: ten minutes, which is 600000 ms.
     */
    public static long measureInterval = 10 * 60 * 1000;


    /**
     * Entry point for the periodic task. A non-null activity replaces the stored weak reference,
     * while a null one keeps the previous reference. The manual-unbind flag is cleared before the
     * connect-or-measure check runs.
     */
    public void cehckAizo(AppCompatActivity mActivity) {
        Log.d("AizoManager", "cehckAizo,每分钟戒指任务执行。。。");
        if (mActivity != null) {
            activityRef = new WeakReference<>(mActivity);
        }
        manualUnbound = false;
        reCheckScanConnectAnioDevice();
    }

    /**
     * Background variant that needs no activity. It only runs the timed measurement round when a
     * ring is already connected, so it never scans or connects. SDK exceptions are logged and
     * swallowed.
     */
    public void cehckAizoInBackground() {
        try {
            boolean isConnect = DeviceManager.INSTANCE.isConnect();
            Log.d(TAG, "cehckAizoInBackground;isConnect=" + isConnect);
            if (isConnect) {
                requestOptByTime();
            }
        } catch (Exception e) {
            Log.e(TAG, "cehckAizoInBackground 异常", e);
        }
    }

    /**
     * Example: with measureInterval at 600000, a call at t=1000000 after a round at t=500000 is
     * skipped because the gap is only 500000, while a call at t=1100001 runs. The timestamp is
     * stored before the round starts, so a second call during a round is ignored even though its
     * measurements are still running.
     */
    private void requestOptByTime() {
        Log.d(TAG, "执行测量及上报 requestOptByTime ");
        long currentTime = System.currentTimeMillis();

        if (currentTime - lastTestTime > measureInterval) {
            lastTestTime = currentTime;
            startMeasurementChain();
            updatePower();
        } else {
            Log.d(TAG, "测量时间间隔不满足，忽略。。。");
        }
    }

    /**
     * The sleep and step syncs are asynchronous requests that return at once, so they run
     * alongside the measurement chain. Each measurement starts only from the previous one's
     * completion runnable. startMeasurement also runs that runnable when a measurement is skipped
     * or times out, so one failed step does not stop the rest. The chain order is heart rate, then
     * temperature, then blood oxygen.
     */
    private void startMeasurementChain() {
        syncSleepData();
        syncStepData();
        Log.d(TAG, "开始链式测量：心率 → 血氧 → 体温");
        startMeasurement(MEASURE_HR, () -> {
            Log.d(TAG, "心率测量完成，开始测量血氧");
            startMeasurement(MEASURE_TEMP, () -> {
                Log.d(TAG, "体温测量完成，开始同步数据");
                startMeasurement(MEASURE_BO, () -> {
                    Log.d(TAG, "血氧测量完成，开始测量体温");
                });
            });
        });
    }

    /**
     * Requests the instant battery state only while connected; nothing is returned here.
     */
    private void updatePower() {
        if (DeviceManager.INSTANCE.isConnect()) ServiceSdkCommandV2.INSTANCE.getInstantPowerState();

    }

    /**
     * Decision order: when already connected, run the timed round. Otherwise connect directly to
     * the saved address, using the saved name. Only when no address is saved does it scan, and
     * scanning needs a live activity. An exception from scanning resets the searching flag so the
     * next tick can scan again.
     */
    private void reCheckScanConnectAnioDevice() {
        if (manualUnbound) {
            Log.d(TAG, "已手动解绑，暂停自动连接，等待用户主动触发");
            return;
        }
        boolean isConnect = DeviceManager.INSTANCE.isConnect();
        Log.d(TAG, "reCheckScanConnectAnioDevice;isConnect = " + isConnect + ";mac = " + DeviceManager.INSTANCE.getMac());
        if (isConnect) {
            Log.d(TAG, "设备已连接，无需连接, 开始测量" + isConnect + ";mac = " + getAnioMac());
            requestOptByTime();
        } else {
            String anioMac = getAnioMac();
            Log.d(TAG, "getAnioMac;mac = " + anioMac);
            if (!StringUtils.isEmpty(anioMac)) {
                Log.d(TAG, "存在已绑定设备，尝试直接连接;mac = " + anioMac);
                searchName = getAnioName();
                searchMac = anioMac;
                connectAnioDevice(anioMac);
            } else {
                AppCompatActivity activity = activityRef != null ? activityRef.get() : null;
                if (activity != null && !activity.isFinishing()) {
                    try {
                        searchAnioDevice(activity);
                    } catch (Exception e) {
                        searching.set(false);
                        e.printStackTrace();
                    }
                } else {
                    Log.w(TAG, "Activity 无效或已销毁，无法扫描设备");
                }
            }
        }
    }

    /**
     * Scans for ring devices and connects to the first acceptable hit. The searching flag blocks
     * overlapping scans, and a 30-second runnable stops a scan that never reports its end. end()
     * and the catch branch clear both the flag and the runnable.
     */
    private void searchAnioDevice(AppCompatActivity mActivity) {
        if (filterNameList == null) {
            filterNameList = new ArrayList<>();
        }

        if (filterNameList.isEmpty()) {
            filterNameList.add(BleUtils.AIZO_RING);
        }

        // 蓝牙是否打开
        if (!BleManager.getInstance().isBlueEnable()) {
            Log.d(TAG, "蓝牙开关未开启");
            if (mActivity != null && !mActivity.isFinishing()) {
            }
            return;
        }

        // 防止重复扫描
        if (searching.get()) {
            Log.d(TAG, "正在扫描中，忽略本次扫描请求");
            return;
        }

        if (mActivity != null && !mActivity.isFinishing()) {
            searching.set(true);
            Log.d(TAG, "开始扫描蓝牙设备");

            // Stops the scan only if end() has not already cleared the flag.
            scanTimeoutRunnable = () -> {
                if (searching.get()) {
                    Log.w(TAG, "扫描超时，自动停止");
                    stopSearchAnioDevice();
                }
            };
            timeoutHandler.postDelayed(scanTimeoutRunnable, SCAN_TIMEOUT);

            try {
                ServiceSdkCommandV2.INSTANCE.searchBtDevice(mActivity, 15, filterNameList, false, new OnBluetoothSearchListener() {
                    @Override
                    public void start() {
                        Log.d(TAG, "扫描开始");
                    }

                    @Override
                    public void search(ExBluetoothDevice bluetoothDevice) {
                        Log.d(TAG, "search:"
                                + "  名称: " + bluetoothDevice.getName()
                                + " \n地址: " + bluetoothDevice.getAddress()
                                + " \n信号值: " + (bluetoothDevice.getScanResult() != null ? bluetoothDevice.getScanResult().getRssi() : "N/A"));

                        // When a binding is saved, only that address is accepted; other rings are
                        // ignored and scanning continues. With no binding, the first filtered hit
                        // wins.
                        String cacheMac = getAnioMac();
                        if (!StringUtils.isEmpty(cacheMac) && !cacheMac.equals(bluetoothDevice.getAddress())) {
                            Log.d(TAG, "扫描到设备但不是已绑定设备，继续扫描; cacheMac=" + cacheMac + "; scanMac=" + bluetoothDevice.getAddress());
                            return;
                        }

                        // The scan is stopped before connecting so it reports no further devices.
                        // searchMac is filled only when empty, so an address set earlier by
                        // reCheckScanConnectAnioDevice is the one connected to, not the scanned
                        // one.
                        stopSearchAnioDevice();
                        if (StringUtils.isEmpty(searchMac)) {
                            searchMac = bluetoothDevice.getAddress();
                            searchName = bluetoothDevice.getName();
                            Log.d(TAG, "set searchMac:  =  " + bluetoothDevice.getAddress() + ";set searchName:  =  " + bluetoothDevice.getName());
                        }
                        Log.d(TAG, "searchMac:  =  " + searchMac);
                        connectAnioDevice(searchMac);
                    }

                    @Override
                    public void end() {
                        Log.d(TAG, "扫描结束");
                        searching.set(false);
                        if (scanTimeoutRunnable != null) {
                            timeoutHandler.removeCallbacks(scanTimeoutRunnable);
                        }
                    }
                });
            } catch (Exception e) {
                Log.e(TAG, "扫描设备异常", e);
                searching.set(false);
                if (scanTimeoutRunnable != null) {
                    timeoutHandler.removeCallbacks(scanTimeoutRunnable);
                }
            }
        } else {
            Log.w(TAG, "Activity 无效或已销毁，无法扫描设备");
        }
    }

    /**
     * Clears the searching flag directly instead of waiting for end().
     */
    private void stopSearchAnioDevice() {
        Log.d(TAG, "停止扫描。stopSearchAnioDevice");
        ServiceSdkCommandV2.INSTANCE.stopSearchBtDevice();
        searching.set(false);
    }

    /**
     * Main-thread handler shared by the scan and connect timeouts; release clears everything
     * queued on it. Measurement timeouts use handlers of their own.
     */
    private Handler timeoutHandler = new Handler(Looper.getMainLooper());

    /**
     * Connection listener registered in connectAnioDevice and exposed through
     * getAizoDeviceConnectCallback.
     */
    private final AizoDeviceConnectCallback aizoDeviceConnectCallback = new AizoDeviceConnectCallback() {
        @Override
        public void disconnect() {
            Log.d(TAG, "disconnect 蓝牙已断开");
            // getAndSet shows whether this disconnect interrupted a pending attempt. Only then is
            // it counted as a failed direct connection, and no fallback scan is forced. A drop of
            // an established link only posts the status event.
            boolean wasConnecting = connecting.getAndSet(false);
            if (connectTimeoutRunnable != null) {
                timeoutHandler.removeCallbacks(connectTimeoutRunnable);
            }
            if (wasConnecting) {
                onDirectConnectFailed("disconnectWhileConnecting", false);
            }
            EventBus.getDefault().post(new DeviceBleConnectStatusEvent(20, 0));
        }

        @Override
        public void connect() {
            Log.d(TAG, "connect 蓝牙已连接成功; name=" + searchName + "; mac=" + searchMac);
            // A successful link resets the failure count, so the threshold counts only failures in
            // a row.
            connecting.set(false);
            connectFailCount.set(0);
            if (connectTimeoutRunnable != null) {
                timeoutHandler.removeCallbacks(connectTimeoutRunnable);
            }
            // Saves the name and address used for this connection as the binding, then reads the
            // saved address back so notifyBoundDevice gets the stored value. If either value is
            // empty, the earlier binding stays.
            if (!StringUtils.isEmpty(searchName) && !StringUtils.isEmpty(searchMac)) {
                setBindAizoData(searchName, searchMac);
            }
            String anioMac = getAnioMac();
            Log.d(TAG, "notifyBoundDevice mac=" + anioMac);
            try {
                ServiceSdkCommandV2.INSTANCE.notifyBoundDevice("", anioMac, new BCallback() {
                    @Override
                    public void result(boolean result) {
                        Log.d(TAG, "notifyBoundDevice result =" + result);
                    }
                });
                // Starts the timed round right after connecting, still subject to measureInterval.
                // The connected status event is posted only if notifyBoundDevice did not throw.
                requestOptByTime();
                EventBus.getDefault().post(new DeviceBleConnectStatusEvent(20, 2));
            } catch (Exception e) {
                Log.e(TAG, "notifyBoundDevice 异常", e);
            }
        }

        @Override
        public void connectError(Throwable throwable, int code) {
            Log.d(TAG, "connectError 蓝牙连接失败;" + code + ";" + throwable.getMessage());
            // Counts the failure without forcing a scan. A scan follows only when the third
            // failure in a row clears the binding.
            connecting.set(false);
            if (connectTimeoutRunnable != null) {
                timeoutHandler.removeCallbacks(connectTimeoutRunnable);
            }
            onDirectConnectFailed("connectError", false);
            EventBus.getDefault().post(new DeviceBleConnectStatusEvent(20, 0));

        }
    };

    /**
     * Counts direct connection failures in a row against the saved address. It is reset on
     * connect, on unbind and when the binding is degraded.
     */
    private final AtomicInteger connectFailCount = new AtomicInteger(0);
    private static final int CONNECT_FAIL_DEGRADE_THRESHOLD = 3;
    /**
     * Set by unbindDevice and cleared by cehckAizo.
     */
    private volatile boolean manualUnbound = false;

    /**
     * Guards run in this order: already connected, empty address, less than 60000 ms since the
     * last attempt, attempt already in flight. Example: an attempt at t=0 blocks others until
     * t=60000, unless a timeout or degrade resets lastConnectTime to 0 first.
     */
    private void connectAnioDevice(String mac) {
        if (DeviceManager.INSTANCE.isConnect()) {
            Log.d(TAG, "设备已连接，无需重复连接");
            return;
        }
        if (StringUtils.isEmpty(mac)) {
            Log.d(TAG, "macStr 为空，不可连接");
            return;
        }
        long currentTime = TimeUtils.getNowMills();
        if (currentTime - lastConnectTime < 60000) {
            Log.d(TAG, "触发连接时间小于60秒，忽略; 距上次连接: " + (currentTime - lastConnectTime) / 1000 + "秒");
            return;
        }
        if (connecting.get()) {
            Log.d(TAG, "正在连接中，忽略本次连接请求");
            return;
        }
        lastConnectTime = currentTime;
        connecting.set(true);
        Log.d(TAG, "开始连接设备; mac=" + mac);

        // If no callback arrives within 30 s, the attempt is abandoned and the throttle is reset.
        // The failure is counted with a forced fallback, so a scan runs even below the threshold,
        // provided an activity is available.
        connectTimeoutRunnable = () -> {
            if (connecting.get()) {
                Log.w(TAG, "连接超时，自动重置连接状态，回退到扫描");
                connecting.set(false);
                lastConnectTime = 0;
                onDirectConnectFailed("connectTimeout", true);
            }
        };
        timeoutHandler.postDelayed(connectTimeoutRunnable, CONNECT_TIMEOUT);
        try {
            // Removing the listener before adding it keeps a single registration across repeated
            // attempts, so each connection event is handled once.
            ServiceSdkCommandV2.INSTANCE.removeCallback(aizoDeviceConnectCallback);
            ServiceSdkCommandV2.INSTANCE.addCallback(aizoDeviceConnectCallback);
            ServiceSdkCommandV2.INSTANCE.connect(mac);
            ServiceSdkCommandV2.INSTANCE.registerPowerStateListener(powerStateCallback);
        } catch (Exception e) {
            Log.e(TAG, "连接设备异常", e);
            connecting.set(false);
            if (connectTimeoutRunnable != null) {
                timeoutHandler.removeCallbacks(connectTimeoutRunnable);
            }
        }
    }

    /**
     * A scan runs when the binding was just cleared, or when the caller forces it, as the connect
     * timeout does.
     */
    private void onDirectConnectFailed(String reason, boolean fallbackWhenBelowThreshold) {
        boolean degraded = maybeDegradeBinding(reason);
        if (degraded || fallbackWhenBelowThreshold) {
            tryFallbackScan();
        }
    }

    // 连续失败达到阈值时清除本地绑定，返回 true 表示需要回退扫描
    private boolean maybeDegradeBinding(String reason) {
        // With no saved address there is nothing to degrade, and the failure is not counted.
        // Example: failures one and two only log. The third reaches the threshold of 3; it wipes
        // the saved name and address, resets the counter, searchMac, searchName and the connect
        // throttle, and returns true.
        String cacheMac = getAnioMac();
        if (StringUtils.isEmpty(cacheMac)) {
            return false;
        }
        int failCount = connectFailCount.incrementAndGet();
        Log.w(TAG, "绑定设备连接失败(" + reason + ")，累计 " + failCount + "/" + CONNECT_FAIL_DEGRADE_THRESHOLD
                + " 次; mac=" + cacheMac);
        if (failCount < CONNECT_FAIL_DEGRADE_THRESHOLD) {
            return false;
        }
        Log.w(TAG, "连续失败达到阈值，清除本地绑定，回退扫描自动绑定新设备; oldMac=" + cacheMac);
        clearBindAizoData();
        connectFailCount.set(0);
        searchMac = null;
        searchName = null;
        lastConnectTime = 0;
        return true;
    }

    /**
     * Scanning needs a live activity. Without one, the fallback waits until a later cehckAizo call
     * supplies it.
     */
    private void tryFallbackScan() {
        AppCompatActivity activity = activityRef != null ? activityRef.get() : null;
        if (activity != null && !activity.isFinishing()) {
            searchAnioDevice(activity);
        } else {
            Log.d(TAG, "无有效 Activity，暂不扫描，等待下一次分钟任务触发");
        }
    }

    /**
     * Registered in connectAnioDevice; it stores each reported state in the static aizoPowerState
     * for other code to read.
     */
    PowerStateCallback powerStateCallback = new PowerStateCallback() {
        @Override
        public void PowerState(PowerState powerState) {
            aizoPowerState = powerState;
            Log.d(TAG, "电池信息PowerState" + GsonUtils.toJson(powerState));
        }
    };

    public AizoDeviceConnectCallback getAizoDeviceConnectCallback() {
        return aizoDeviceConnectCallback;
    }

    /**
     * Reads today's sleep records, with the day given as local midnight from getTimeDayLong. It
     * asks the SDK for a health assessment built only from those records, then uploads a type 2
     * report holding the raw list JSON and the sleep score JSON. The score is an empty string when
     * the assessment has none, and an empty record list uploads nothing.
     */
    private void syncSleepData() {
        Log.d(TAG, "同步睡眠数据");
        if (!DeviceManager.INSTANCE.isConnect()) {
            Log.d(TAG, "设备未连接");
            return;
        }
        ServiceSdkCommandV2.INSTANCE.getSleepData(getTimeDayLong(TimeUtils.getNowMills()), new SleepDataCallback() {
            @Override
            public void sleepData(List<SleepRecord> list) {
                if (!CollectionUtils.isEmpty(list)) {
                    Log.d(TAG, "得到睡眠数据" + list.size() + ";" + GsonUtils.toJson(list));
                    Log.d(TAG, "同步睡眠评分数据");
                    // The connection is checked again because this callback arrives later and the
                    // link may have dropped in the meantime.
                    if (!DeviceManager.INSTANCE.isConnect()) {
                        Log.d(TAG, "设备未连接");
                        return;
                    }
                    List<HealthRecord> healthData = new ArrayList<>();
                    List<SleepRecord> sleepData = new ArrayList<>();
                    List<SportRecord> sportList = new ArrayList<>();
                    List<HealthScore> scoreList = new ArrayList<>();
                    if (!CollectionUtils.isEmpty(list)) sleepData.addAll(list);
                    Log.d(TAG, "获取睡眠评分参数---睡眠sleepData;" + GsonUtils.toJson(sleepData));
                    ServiceSdkCommandV2.INSTANCE.calcuHealthAssessment(getTimeDayLong(TimeUtils.getNowMills()), sleepData, healthData, sportList, scoreList, new HealthScoreCallback() {
                        @Override
                        public void healthScore(HealthScore healthScore) {
                            Log.d(TAG, "得到健康评分数据---睡眠;" + GsonUtils.toJson(healthScore));
                            String sScore = healthScore.getSleepScore() == null ? "" : GsonUtils.toJson(healthScore.getSleepScore());
                            String sleepStr = GsonUtils.toJson(new EiotReportData(2, GsonUtils.toJson(list), sScore));
                            reportHealthData("Eiot", "Eiot", getAnioMac(), sleepStr, null);
                        }
                    });
                }
            }
        });
    }

    /**
     * Uploads step count, calories and distance as a type 3 report, then passes the same values to
     * syncHeartData, which goes on to the health record and activity score uploads. Nothing runs
     * while disconnected.
     */
    private void syncStepData() {
        Log.d(TAG, "同步步数数据");
        if (!DeviceManager.INSTANCE.isConnect()) {
            Log.d(TAG, "设备未连接");
            return;
        }
        ServiceSdkCommandV2.INSTANCE.getStepData(new StepDataCallback() {
            @Override
            public void onStepDataCallback(int step, float kcal, int distance) {
                Log.d(TAG, "得到步数数据= 步数=" + step + ";卡路里=" + kcal + ";距离=" + distance);
                EiotSportData sportData = new EiotSportData(step, kcal, distance);
                String sportStr = GsonUtils.toJson(new EiotReportData(3, GsonUtils.toJson(sportData)));
                reportHealthData("Eiot", "Eiot", getAnioMac(), sportStr, null);
                syncHeartData(sportData);
            }
        });
    }

    /**
     * Static buffer reused by every syncHeartData call. It is cleared at the start of a call and
     * filled by one or more onReceive batches before onFinish reads it.
     */
    private static List<HealthDataBean> heartList = new ArrayList<>();

    /**
     * Requests health records, passing the current time. The SDK delivers batches to onReceive and
     * signals the end with onFinish.
     */
    private void syncHeartData(EiotSportData sportData) {
        Log.d(TAG, "同步健康数据");
        if (!DeviceManager.INSTANCE.isConnect()) {
            Log.d(TAG, "设备未连接");
            return;
        }
        if (heartList == null) heartList = new ArrayList<>();
        else heartList.clear();
        ServiceSdkCommandV2.INSTANCE.getHealthData(TimeUtils.getNowMills(), new HealthDataCallback() {
            @Override
            public void onReceive(List<HealthDataBean> list) {
                if (!CollectionUtils.isEmpty(list)) {
                    heartList.addAll(list);
                    Log.d(TAG, "getHealthData= 数据大小=" + list.size() + ";data=" + GsonUtils.toJson(list));
                }
            }

            @Override
            public void onFinish(long endTime) {
                // Only a non-empty buffer is uploaded as a type 1 report and checked for warnings.
                // The activity score step runs either way, and falls back to an empty report when
                // no records arrived.
                if (!CollectionUtils.isEmpty(heartList)) {
                    Log.d(TAG, "getHealthData= 结束时间=" + TimeUtils.millis2String(endTime));
                    String healthStr = GsonUtils.toJson(new EiotReportData(1, GsonUtils.toJson(heartList)));
                    Log.d(TAG, "getHealthData onFinish= 数据大小=" + heartList.size() + ";data=" + GsonUtils.toJson(heartList));
                    reportHealthData("Eiot", "Eiot", getAnioMac(), healthStr, null);

                    checkHeartRateWarning(heartList);
                }

                if (sportData != null) getSportyScoreData(sportData, heartList);
            }
        });
    }

    /**
     * Warning throttle state. Daytime warnings are at least six hours apart (21600000 ms). Because
     * a daytime warning clears hasNightWarningShown, at most one night warning is shown between
     * daytime warnings.
     */
    private volatile long lastHeartRateWarningTime = 0;
    private volatile boolean hasNightWarningShown = false;
    private static final long DAY_WARNING_INTERVAL = 6 * 60 * 60 * 1000;

    /**
     * Checks records in order and stops at the first abnormal one; within each record, heart rate
     * is tested before blood oxygen. Example: records (hr 70, bo 97) then (hr 120, bo 90) give a
     * heart rate warning of 120, and that record's oxygen is never read. Only one kind of warning
     * is raised per call.
     */
    private void checkHeartRateWarning(List<HealthDataBean> dataList) {
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }
        int warnHeartRate = -1;
        int warnBoRate = -1;
        for (HealthDataBean bean : dataList) {
            int heartRate = bean.getHr();
            Log.d(TAG, "checkHeartRateWarning: heartRate=" + heartRate);
            if (heartRate > HighHeartRate || heartRate < LowHeartRate) {
                Log.w(TAG, "checkHeartRateWarning: 心率异常! heartRate=" + heartRate);
                warnHeartRate = heartRate;
                break;
            }
            int boRate = bean.getBo();
            Log.d(TAG, "checkHeartRateWarning: bo=" + boRate);
            if (boRate <= LowBORate) {
                Log.w(TAG, "checkHeartRateWarning: 血氧异常!  boRate=" + boRate);
                warnBoRate = boRate;
                break;
            }
        }
        if (warnHeartRate > 0) {
            showHeartRateWarning(warnHeartRate, 0);
        } else if (warnBoRate > 0) {
            showHeartRateWarning(0, warnBoRate);
        }
    }

    /**
     * Reads the hour or minute of the configured sleep start from a system property in H:m form,
     * defaulting to 23:0. A value with no colon throws when the minute is requested, and
     * non-numeric parts throw NumberFormatException.
     */
    private int getSTime(boolean isHour) {
        String stimeStr = SystemPropertiesProxy.getString(ApplicationUtils.getApplication(), "persist.sys.sleep.stime", "23:0");
        String[] times = stimeStr.split(":");
        return isHour ? Integer.valueOf(times[0]) : Integer.valueOf(times[1]);
    }

    /**
     * Same as getSTime, for the sleep end time, defaulting to 6:0.
     */
    private int getETime(boolean isHour) {
        String etimeStr = SystemPropertiesProxy.getString(ApplicationUtils.getApplication(), "persist.sys.sleep.etime", "6:0");
        String[] times = etimeStr.split(":");
        return isHour ? Integer.valueOf(times[0]) : Integer.valueOf(times[1]);
    }

    /**
     * Only the hours of the sleep window are read. With the defaults 23 and 6, 06:00 counts as
     * night, 06:01 through 23:00 as day, and 23:01 onward as night again.
     */
    private void showHeartRateWarning(int heartRate, int boRate) {
        if (activityRef == null || activityRef.get() == null) {
            Log.w(TAG, "showHeartRateWarning: Activity 引用为空，无法启动 AizoDetailActivity");
            return;
        }
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);


        int stime = getSTime(true);
        int etime = getETime(true);
        // 白天：睡眠结束时间之后、睡眠开始时间之前
        boolean isDaytime = (currentHour > etime || (currentHour == etime && currentMinute > 0)) &&
                (currentHour < stime || (currentHour == stime && currentMinute == 0));

        Log.d(TAG, "showHeartRateWarning: 当前时间 " + currentHour + ":" + currentMinute + ", " + (isDaytime ? "白天" : "夜间"));

        long currentTimeMillis = System.currentTimeMillis();

        // By day, a warning passes when none has been shown yet or six hours have passed. For
        // example, a warning at 09:00 blocks the next one until 15:00. At night, only the first
        // warning passes until a daytime warning resets the flag.
        if (isDaytime) {
            if (lastHeartRateWarningTime > 0 && (currentTimeMillis - lastHeartRateWarningTime) < DAY_WARNING_INTERVAL) {
                Log.d(TAG, "showHeartRateWarning: 白天提醒间隔未到，剩余 "
                        + ((DAY_WARNING_INTERVAL - (currentTimeMillis - lastHeartRateWarningTime)) / 60000) + " 分钟");
                return;
            }
            Log.d(TAG, "showHeartRateWarning: 白天提醒，距离上次提醒已超过6小时");
            lastHeartRateWarningTime = currentTimeMillis;
            hasNightWarningShown = false;
        } else {
            if (hasNightWarningShown) {
                Log.d(TAG, "showHeartRateWarning: 夜间已提醒过，不再重复提醒");
                return;
            }
            Log.d(TAG, "showHeartRateWarning: 夜间首次提醒");
            hasNightWarningShown = true;
            lastHeartRateWarningTime = currentTimeMillis;
        }
        AppCompatActivity activity = activityRef.get();
        ThreadUtils.runOnUiThread(() -> {
            try {
                Log.d(TAG, "showHeartRateWarning: 启动 AizoDetailActivity, heartRate=" + heartRate);
                BleDevicesStateBean bean = new BleDevicesStateBean();
                bean.type = 2;
                bean.warningStatus = 1;
                bean.state = 1;
                bean.shortName = "指环";
            } catch (Exception e) {
                Log.e(TAG, "showHeartRateWarning: 启动 AizoDetailActivity 失败", e);
            }
        });
    }

    /**
     * Converts each health record into the SDK's HealthRecord, field by field, and requests an
     * assessment from those records alone. The activity score, or an empty string, is uploaded as
     * a type 3 report together with the step data. With no records, it instead uploads a type 3
     * report holding the JSON of the empty sport list, with no score.
     */
    private void getSportyScoreData(EiotSportData sData, List<HealthDataBean> list) {
        Log.d(TAG, "同步运动评分数据");
        if (!DeviceManager.INSTANCE.isConnect()) {
            Log.d(TAG, "设备未连接");
            return;
        }

        List<HealthRecord> healthData = new ArrayList<>();
        List<SleepRecord> sleepData = new ArrayList<>();
        List<SportRecord> sportList = new ArrayList<>();
        List<HealthScore> scoreList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                HealthDataBean healthDataBean = list.get(i);
                HealthRecord record = new HealthRecord();
                record.setBo(healthDataBean.getBo());
                record.setCalorie(healthDataBean.getCalorie());
                record.setDate(healthDataBean.getDate());
                record.setDevice(healthDataBean.getDevice());
                record.setDistance(healthDataBean.getDistance());
                record.setEnvtp(healthDataBean.getEnvtp());
                record.setHr(healthDataBean.getHr());
                record.setHrv(healthDataBean.getHrv());
                record.setStep(healthDataBean.getStep());
                record.setTemp(healthDataBean.getTemp());
                record.setTime(healthDataBean.getTime());
                healthData.add(record);
            }
            Log.d(TAG, "获取运动评分参数healthData;" + GsonUtils.toJson(healthData));
            ServiceSdkCommandV2.INSTANCE.calcuHealthAssessment(getTimeDayLong(TimeUtils.getNowMills()), sleepData, healthData, sportList, scoreList, new HealthScoreCallback() {
                @Override
                public void healthScore(HealthScore healthScore) {
                    Log.d(TAG, "得到运动评分数据;" + GsonUtils.toJson(healthScore));
                    String sScore = healthScore.getActivityScore() == null ? "" : GsonUtils.toJson(healthScore.getActivityScore());
                    String sportStr = GsonUtils.toJson(new EiotReportData(3, GsonUtils.toJson(sData), sScore));
                    reportHealthData("Eiot", "Eiot", getAnioMac(), sportStr, null);
                }
            });
        } else {
            String sportStr = GsonUtils.toJson(new EiotReportData(3, GsonUtils.toJson(sportList)));
            reportHealthData("Eiot", "Eiot", getAnioMac(), sportStr, null);
        }
    }

    /**
     * Shared by automatic and manual measurements, so the ring runs one measurement at a time.
     * compareAndSet sets it, and the result callback or the timeout clears it.
     */
    private final AtomicBoolean measuring = new AtomicBoolean(false);

    public boolean isMeasuring() {
        return measuring.get();
    }

    /**
     * Posts on the main thread. A null result marks a timeout, and isManual separates measure
     * calls from the automatic chain.
     */
    private void postMeasureEvent(int measureType, MeasureResult result, boolean isManual) {
        ThreadUtils.runOnUiThread(() -> {
            EventBus.getDefault().post(new AizoMeasureEvent(measureType, result, isManual));
        });
    }

    /**
     * Measurement timeout in milliseconds (100 s), used by both measurement paths.
     */
    private int measureTimeout = 100 * 1000;

    /**
     * A skipped measurement (not connected, or another already running) runs the completion at
     * once on the caller's thread so the chain moves on. Otherwise a 100-second timeout on a new
     * main-looper handler clears the flag, posts a null result and continues the chain. A result
     * cancels that timeout, caches a successful value, posts the event and runs the completion on
     * the UI thread.
     */
    private void startMeasurement(int measureType, Runnable onMeasureComplete) {
        Log.d(TAG, "触发测量" + measureType);
        if (!DeviceManager.INSTANCE.isConnect()) {
            Log.d(TAG, "设备未连接");
            if (onMeasureComplete != null) {
                onMeasureComplete.run();
            }
            return;
        }
        if (!measuring.compareAndSet(false, true)) {
            Log.w(TAG, "已有测量进行中，跳过测量 " + measureType);
            if (onMeasureComplete != null) {
                onMeasureComplete.run();
            }
            return;
        }

        Handler timeoutHandler = new Handler(Looper.getMainLooper());
        Runnable timeoutRunnable = () -> {
            Log.w(TAG, "测量 " + measureType + " 超时，继续下一步");
            measuring.set(false);
            postMeasureEvent(measureType, null, false);
            if (onMeasureComplete != null) {
                onMeasureComplete.run();
            }
        };
        timeoutHandler.postDelayed(timeoutRunnable, measureTimeout);

        ServiceSdkCommandV2.INSTANCE.instantMeasurement(measureType, 1, new MeasureResultCallback() {
            @Override
            public void measureResult(MeasureResult measureResult) {
                Log.d(TAG, "测量 " + measureType + " 。结果" + GsonUtils.toJson(measureResult));
                timeoutHandler.removeCallbacks(timeoutRunnable);
                measuring.set(false);
                cacheMeasureResult(measureType, measureResult);
                postMeasureEvent(measureType, measureResult, false);

                if (onMeasureComplete != null) {
                    ThreadUtils.runOnUiThread(onMeasureComplete);
                }
            }
        });
    }

    /**
     * Manual measurement for outside callers. The callback gets null when disconnected, when
     * another measurement holds the flag, or on timeout, and gets the measurement result
     * otherwise. Unlike the automatic path, a result is also uploaded at once as a manual report.
     */
    public void measure(int type, MeasureResultCallback cb) {
        if (!DeviceManager.INSTANCE.isConnect()) {
            Log.d(TAG, "measure: 设备未连接");
            if (cb != null) {
                ThreadUtils.runOnUiThread(() -> cb.measureResult(null));
            }
            return;
        }
        if (!measuring.compareAndSet(false, true)) {
            Log.w(TAG, "measure: 已有测量进行中，拒绝测量 " + type);
            if (cb != null) {
                ThreadUtils.runOnUiThread(() -> cb.measureResult(null));
            }
            return;
        }

        Handler timeoutHandler = new Handler(Looper.getMainLooper());
        // This timeout runs on the main looper, so the callback reaches the main thread here as
        // well, like the runOnUiThread paths.
        Runnable timeoutRunnable = () -> {
            Log.w(TAG, "measure " + type + " 超时");
            measuring.set(false);
            postMeasureEvent(type, null, true);
            if (cb != null) {
                cb.measureResult(null);
            }
        };
        timeoutHandler.postDelayed(timeoutRunnable, measureTimeout);

        ServiceSdkCommandV2.INSTANCE.instantMeasurement(type, 1, new MeasureResultCallback() {
            @Override
            public void measureResult(MeasureResult measureResult) {
                timeoutHandler.removeCallbacks(timeoutRunnable);
                measuring.set(false);
                Log.d(TAG, "measure " + type + " 结果" + GsonUtils.toJson(measureResult));
                cacheMeasureResult(type, measureResult);
                postMeasureEvent(type, measureResult, true);
                reportManualMeasureResult(type, measureResult);
                if (cb != null) {
                    ThreadUtils.runOnUiThread(() -> {
                        cb.measureResult(measureResult);
                    });
                }
            }
        });
    }

    /**
     * Only successful results are uploaded. The single record holds the saved address, the current
     * time as its date, the device's measurement time, and only the field that matches the type.
     * An unknown type returns without uploading. measureMethod is passed as 1, where automatic
     * uploads use 0.
     */
    private void reportManualMeasureResult(int measureType, MeasureResult measureResult) {
        if (measureResult != null && measureResult.getResult()) {
            try {
                HealthDataBean bean = new HealthDataBean();
                bean.setDevice(getAnioMac());
                bean.setDate(System.currentTimeMillis());
                bean.setTime(measureResult.getTime());

                switch (measureType) {
                    case MEASURE_HR:
                        bean.setHr(measureResult.getHeartrate());
                        break;
                    case MEASURE_BO:
                        bean.setBo(measureResult.getBloodoxygen());
                        break;
                    case MEASURE_TEMP:
                        bean.setTemp(measureResult.getBodytemp());
                        break;
                    default:
                        return;
                }

                List<HealthDataBean> list = new ArrayList<>();
                list.add(bean);
                String reportStr = GsonUtils.toJson(new EiotReportData(1, GsonUtils.toJson(list)));
                Log.d(TAG, "手动测量上报 type=" + measureType + ";data=" + reportStr);
                reportHealthData("Eiot", "Eiot", getAnioMac(), reportStr, 1, null);
            } catch (Exception e) {
                Log.e(TAG, "手动测量上报异常", e);
            }
        }
    }

    /**
     * Keeps the last successful value for each type in the default SPUtils store. A failed or null
     * result leaves the previous value in place.
     */
    private void cacheMeasureResult(int type, MeasureResult result) {
        if (result != null && result.getResult()) {
            SPUtils sp = SPUtils.getInstance();
            switch (type) {
                case MEASURE_HR: sp.put("aizo_hr", result.getHeartrate()); break;
                case MEASURE_BO: sp.put("aizo_bo", result.getBloodoxygen()); break;
                case MEASURE_TEMP: sp.put("aizo_temp", result.getBodytemp()); break;
            }
        }
    }

    /**
     * Each returns -1 until a successful measurement of that type has been cached.
     */
    public int getCachedHr() { return SPUtils.getInstance().getInt("aizo_hr", -1); }
    public int getCachedBo() { return SPUtils.getInstance().getInt("aizo_bo", -1); }
    public float getCachedTemp() { return SPUtils.getInstance().getFloat("aizo_temp", -1f); }


    /**
     * Fetches current step data on demand, caches the step count under aizo_steps and forwards the
     * values on the UI thread. When disconnected, it returns without calling cb.
     */
    public void fetchStepData(StepDataCallback cb) {
        if (!DeviceManager.INSTANCE.isConnect()) {
            Log.d(TAG, "fetchStepData: 设备未连接");
            return;
        }
        ServiceSdkCommandV2.INSTANCE.getStepData(new StepDataCallback() {
            @Override
            public void onStepDataCallback(int step, float kcal, int distance) {
                Log.d(TAG, "fetchStepData 步数=" + step + ";kcal=" + kcal + ";distance=" + distance);
                SPUtils.getInstance().put("aizo_steps", step);
                if (cb != null) {
                    ThreadUtils.runOnUiThread(() -> cb.onStepDataCallback(step, kcal, distance));
                }
            }
        });
    }

    /**
     * Returns -1 until fetchStepData has stored a count.
     */
    public int getCachedSteps() {
        return SPUtils.getInstance().getInt("aizo_steps", -1);
    }

    /**
     * An empty address is ignored, so a blank value never replaces the binding.
     */
    private void setBindAizoData(String name, String mac) {
        if (StringUtils.isEmpty(mac)) return;
        SPUtils sPutils = SPUtils.getInstance();
        sPutils.put("anioName", name);
        sPutils.put("anioMac", mac);
    }

    /**
     * Writes empty strings rather than removing the keys; the StringUtils.isEmpty checks on
     * getAnioMac treat that as no binding.
     */
    private void clearBindAizoData() {
        SPUtils sPutils = SPUtils.getInstance();
        sPutils.put("anioName", "");
        sPutils.put("anioMac", "");
    }

    /**
     * Resets all in-memory connection state and the saved binding before the SDK calls. So even if
     * notifyUnboundDevice or disconnect throws, the binding is already gone and the disconnected
     * status event is still posted.
     */
    public void unbindDevice() {
        String mac = getAnioMac();
        Log.w(TAG, "手动解绑戒指; mac=" + mac);
        manualUnbound = true;
        searchMac = null;
        searchName = null;
        connectFailCount.set(0);
        lastConnectTime = 0;
        connecting.set(false);
        stopSearchAnioDevice();
        clearBindAizoData();
        try {
            DeviceManager.INSTANCE.notifyUnboundDevice();
            ServiceSdkCommandV2.INSTANCE.disconnect(new BCallback() {
                @Override
                public void result(boolean success) {
                    Log.d(TAG, "unbindDevice disconnect result=" + success);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "unbindDevice 异常", e);
        }
        EventBus.getDefault().post(new DeviceBleConnectStatusEvent(20, 0));

    }

    private String getAnioName() {
        return SPUtils.getInstance().getString("anioName");
    }

    private String getAnioMac() {
        return SPUtils.getInstance().getString("anioMac");
    }


    /**
     * Stops any scan, drops every pending scan or connect timeout on timeoutHandler, and clears
     * the activity reference. Measurement handlers are separate, so a running measurement can
     * still time out and clear its flag.
     */
    public void release() {
        try {
            stopSearchAnioDevice();
            connecting.set(false);
            if (timeoutHandler != null) {
                timeoutHandler.removeCallbacksAndMessages(null);
            }
            if (connectTimeoutRunnable != null) {
                timeoutHandler.removeCallbacks(connectTimeoutRunnable);
            }
            if (scanTimeoutRunnable != null) {
                timeoutHandler.removeCallbacks(scanTimeoutRunnable);
            }
            if (activityRef != null) {
                activityRef.clear();
            }
            Log.d(TAG, "AizoManager 资源已释放");
        } catch (Exception e) {
            Log.e(TAG, "release 异常", e);
        }
    }

    /**
     * Automatic uploads go through this overload with measureMethod 0.
     */
    public void reportHealthData(String deviceModel, String deviceName, String deviceMac, String rawData, CommonCallBack<Boolean> callback) {
        reportHealthData(deviceModel, deviceName, deviceMac, rawData, 0, callback);
    }

    /**
     * The request runs on the RxJava io scheduler, and its result is handled on the main thread.
     * Any response, even one with a non-zero code, posts HealthDataChangeEvent. The callback gets
     * true only when getC() is 0, and false for other codes, a null response or an error.
     */
    public void reportHealthData(String deviceModel, String deviceName, String deviceMac, String rawData, int measureMethod, CommonCallBack<Boolean> callback) {
        RequestHealthData data = new RequestHealthData();
        data.deviceModel = deviceModel;
        data.deviceName = deviceName;
        data.deviceMac = deviceMac;
        data.measureMethod = measureMethod;
        data.rawData = rawData;
        ApiUtil.getApiInstance().reportHealthData(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    EventBus.getDefault().post(new HealthDataChangeEvent());
                    if (result != null && result.getC() == 0) {
                        if (callback != null) callback.onSuccess(true);
                    } else {
                        if (callback != null) callback.onSuccess(false);
                    }
                }, e -> {
                    ThreadUtils.runOnUiThread(() -> {
                        if (callback != null) callback.onSuccess(false);
                    });
                });
    }

    /**
     * 设置指环震动提醒
     */
    public void setVibrateWaring() {
        // Sends the HighHeartRate and LowHeartRate limits to the ring, then reads the settings
        // back through getVibrateWaring once the SDK answers, whatever the success flag.
        VibrateWainingModel vibrateWainingModel = new VibrateWainingModel(
                1,
                1,
                AizoManager.HighHeartRate,
                1,
                AizoManager.LowHeartRate);
        ServiceSdkCommandV2.INSTANCE.setVibrateWarning(vibrateWainingModel, new BCallback() {
            @Override
            public void result(boolean success) {
                Log.d(TAG, "onVibrateWainingData: set 1 " + success);
                getVibrateWaring();

            }
        });
    }

    /**
     * 获取指环震动提醒
     */
    public void getVibrateWaring() {


        // Queries the two groups passed as 1 and 2 and only logs the answers; no state changes.
        ServiceSdkCommandV2.INSTANCE.getVibrateWaining(1, new VibrateWainingDataCallback() {
            @Override
            public void onVibrateWainingData(List<VibrateWainingModel> list) {
                Log.d(TAG, "onVibrateWainingData: 1 " + list);
            }
        });


        ServiceSdkCommandV2.INSTANCE.getVibrateWaining(2, new VibrateWainingDataCallback() {
            @Override
            public void onVibrateWainingData(List<VibrateWainingModel> list) {
                Log.d(TAG, "onVibrateWainingData: 2 " + list);
            }
        });
    }

    /**
     * Returns local midnight of the given instant's day in epoch milliseconds, using the default
     * time zone. Example: an instant at 14:35:20.500 yields 00:00:00.000 of that same day. This is
     * the day key passed to getSleepData and calcuHealthAssessment.
     */
    public static long getTimeDayLong(long currentTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime().getTime();
    }
}

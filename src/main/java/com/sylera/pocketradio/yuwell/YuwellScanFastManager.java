/*
 * Scans for and connects BLE devices through the FastBle BleManager singleton, then hands each
 * accepted device and its GATT to YuwellServiceFastManager and MiaoMiServiceFastManager. Scanning
 * runs as a loop: the first acceptable device found cancels the scan and is connected, and each
 * finished scan queues another five seconds later through startScan(). mConnectingMacs and
 * mRegisteredMacs are shared by the scan callback, the direct-connect path and the GATT callback,
 * so that each MAC has one connect attempt and one registration at a time. Connection changes are
 * posted as DeviceBleConnectStatusEvent codes chosen by GATT service UUID. A static ECG countdown
 * can disconnect ECG devices after 30 seconds.
 */
package com.sylera.pocketradio.yuwell;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sylera.pocketradio.event.DeviceBleConnectStatusEvent;
import com.sylera.pocketradio.miaomi.MiaoMiServiceFastManager;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.utils.BleUtils;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.Constants;
import com.ixrotec.common.location.LocationUtils;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.easypermission.EasyPermissionHelper;
import com.ixrotec.common.widget.countdowntimer.CountDownTimerSupport;
import com.ixrotec.common.widget.countdowntimer.OnCountDownTimerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class YuwellScanFastManager {

    /**
     * Holder idiom: the JVM loads this class and builds the single instance on the first
     * getInstance call, and class initialization runs only once even with concurrent callers.
     */
    private static class SingletonHolder {
        private static final YuwellScanFastManager instance = new YuwellScanFastManager();
    }


    /**
     * 已保存设备MAC的存储key
     */
    public static final String SP_MM_DEVICE_MAC = "sp_mm_device_mac";

    /**
     * 返回单例
     *
     * @return 单例
     */
    public static YuwellScanFastManager getInstance() {
        return YuwellScanFastManager.SingletonHolder.instance;
    }

    /**
     * Runs once, because only the holder constructs the instance. The rule installed in BleManager
     * applies to each later scan call: it keeps devices whose names match
     * YuwellConstant.CAN_SCAN_DEVICE_NAMES, does not filter by MAC because the MAC is empty, and
     * ends a scan after 20000 ms, which leads to onScanFinished.
     */
    private YuwellScanFastManager() {
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceName(true, YuwellConstant.CAN_SCAN_DEVICE_NAMES)
                .setDeviceMac("")
                .setAutoConnect(true)
                .setScanTimeOut(20000)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    public static String TAG = "FastBle";
    /**
     * Main-looper handler that holds the rescan posted by onScanFinished. startScan(boolean) and
     * onDestroy clear it, so a new scan drops any rescan that is still waiting.
     */
    private Handler scanAginHandler = new Handler(Looper.getMainLooper());
    /**
     * Static, so one ECG countdown exists for the whole process. startECGConnectTimer creates it
     * lazily, and it is set back to null when it finishes.
     */
    private static CountDownTimerSupport mECGConnectTimer;

    /**
     * 已扫描到并发起连接的心电设备名称缓存
     */
    public static List<String> cacheEcgDevices = new ArrayList<>();

    /**
     * 直连Handler，10秒后若未注册成功则回退到扫描
     */
    private final Handler directConnectHandler = new Handler(Looper.getMainLooper());

    /**
     * 正在连接中的MAC集合，避免重复发起连接
     */
    private final Set<String> mConnectingMacs = Collections.synchronizedSet(new HashSet<>());

    /**
     * 已成功注册到各Manager的MAC集合，用于onConnectSuccess去重
     */
    private final Set<String> mRegisteredMacs = Collections.synchronizedSet(new HashSet<>());

    /**
     * 重新开启蓝牙扫描查询设备数据
     */
    public void startScan() {
        // On SDK versions above R the Bluetooth runtime permissions are checked first. On older
        // versions the scan starts directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            if (PermissionUtils.isGranted(Constants.getBluebootPermissionsArr()))
                startScan(true);
            else {
                // With no top activity available to show the request, the call gives up without
                // scanning and without scheduling a retry.
                if (EasyPermissionHelper.getInstance().getTopActivity() == null)
                    return;
                // The scan starts only from the success callback. onError is empty, so a refused
                // permission leaves scanning stopped until a start method is called again.
                CommonUtils.checkPermission(Constants.getBluebootPermissionsArr(),
                        "蓝牙权限使用说明：",
                        "需要允许口袋收音机【蓝牙】权限，才能使用物联网软硬件产品",
                        new CommonCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                startScan(true);
                            }

                            @Override
                            public void onError(int errorCode, String message) {

                            }
                        });
            }
        } else {
            startScan(true);
        }

    }

    /**
     * 被动连接：停止扫描后先尝试直连已保存的设备，否则扫描
     */
    public void startScanOnPassivity() {
        // Unlike startScan, a missing permission is not requested here; the method simply does
        // nothing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            //有蓝牙权限才连接蓝牙
            if (PermissionUtils.isGranted(Constants.PREMISSIONS_BLUEBOOT)) {
                // Any running scan is cancelled before a direct connect or a fresh scan begins.
                YuwellScanFastManager.getInstance().stopScan();
                tryDirectConnectOrScan();
            }
        } else {
            YuwellScanFastManager.getInstance().stopScan();
            tryDirectConnectOrScan();
        }
    }

    /**
     * 先直连已保存的MAC，10秒未成功再回退到扫描
     */
    private void tryDirectConnectOrScan() {
        // The default is empty, which sends control straight to startScan.
        String savedMac = SPUtils.getInstance().getString(SP_MM_DEVICE_MAC, "");
        // When the saved MAC is already connecting or already registered, no direct connect is
        // made and a scan starts instead.
        if (!TextUtils.isEmpty(savedMac)
                && !mConnectingMacs.contains(savedMac)
                && !mRegisteredMacs.contains(savedMac)) {
            // The synchronized set uses itself as its lock, so holding it makes the
            // contains-then-add one atomic step. Two callers that both pass the outer check still
            // launch only one connect.
            synchronized (mConnectingMacs) {
                if (mConnectingMacs.contains(savedMac)) {
                    return;
                }
                mConnectingMacs.add(savedMac);
            }
            QLogUtil.logD(TAG, "tryDirectConnectOrScan: 尝试直连已保存MAC=" + savedMac);
            connectByMac(savedMac);
            // Fallback after 10000 ms: if onConnectSuccess has not registered the MAC by then, its
            // connecting mark is dropped and scanning takes over. Example: the connect to saved
            // MAC M never succeeds; at 10 s M leaves mConnectingMacs and startScan runs, so a scan
            // can find and connect M again.
            directConnectHandler.postDelayed(() -> {
                if (!mRegisteredMacs.contains(savedMac)) {
                    QLogUtil.logD(TAG, "tryDirectConnectOrScan: 直连10秒未成功，回退到扫描");
                    mConnectingMacs.remove(savedMac);
                    startScan();
                }
            }, 10000);
        } else {
            startScan();
        }
    }

    /**
     * 可以定位时停止并重新开始扫描
     */
    public void startScanOnRequest() {
        //检查是否可以定位
        if (LocationUtils.isCanLoc()) {
            // Stopping and then starting restarts scanning. startScan(true) also drops any pending
            // rescan.
            YuwellScanFastManager.getInstance().stopScan();
            YuwellScanFastManager.getInstance().startScan();
        }
    }

    /**
     * 开始蓝牙扫描，扫描到可连接的设备后停止扫描并发起连接
     */
    public void startScan(boolean autoConnect) {
        //仅在前台时扫描
        if (!AppUtils.isAppForeground()) {
            // In the background no new scan is started, and therefore no onScanFinished rescan is
            // queued from here.
            return;
        }
        // Clears a rescan posted by an earlier onScanFinished, so that rescan cannot start a
        // second scan on top of this one.
        if (scanAginHandler != null)
            scanAginHandler.removeCallbacksAndMessages(null);
        // Each scanned device goes through the numbered checks below in order. The first device
        // that passes all of them cancels the scan before its connect starts.
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                QLogUtil.logD(TAG, "onScanStarted");
            }

            @Override
            public void onScanning(BleDevice result) {
                QLogUtil.logD(TAG, "onScanning");
                if (result == null) {
                    return;
                }
                // Names containing "ECG" get extra gating. Steps 1 and 2 together let one through
                // only when both EcgDataManage.isOpen and YuEcgDataManage.isOpen are true, and
                // step 3 allows only one cached ECG name at a time.
                String name = result.getName();
                QLogUtil.logD(TAG, "connect.....name:" + name + " | mac:" + result.getMac());
                // Devices that BleManager already reports as connected are skipped, so an existing
                // link is not connected again.
                if (BleManager.getInstance().isConnected(result))
                    return;

                // 1、如果是心电并且EcgDataManage未开启
                if (!StringUtils.isEmpty(name) && name.contains("ECG")
                        && (!EcgDataManage.isOpen))
                    return;
                // 2、如果是心电并且YuEcgDataManage未开启
                if (!StringUtils.isEmpty(name) && name.contains("ECG")
                        && (!YuEcgDataManage.isOpen))
                    return;

                // Guards against a null list before checkEcgDevice iterates it and the add below
                // uses it.
                if (cacheEcgDevices == null) {
                    cacheEcgDevices = new ArrayList<>();
                }
                // 3、是心电并且已缓存其他心电设备
                if (!StringUtils.isEmpty(name) && name.contains("ECG") && checkEcgDevice())
                    return;

                // The name is cached before the MiaoMi and MAC checks run. Example: with an empty
                // cache, ECG-A passes step 3 and is cached; a later ECG-B then fails step 3 until
                // ECG-A's name is removed on connect failure or disconnect.
                if (!StringUtils.isEmpty(name) && name.contains("ECG"))
                    cacheEcgDevices.add("" + result.getName());

                // 4、苗米 互斥（只允许连接一台）
                if (name != null && (name.contains(BleUtils.PQ) || name.contains(BleUtils.mMLb))) {
                    // detailConnState(19) is true while any connected device exposes
                    // MIAOMI_SERVICE_UUID. A device whose name contains BleUtils.PQ or
                    // BleUtils.mMLb is therefore not connected while one is online;
                    // onConnectSuccess repeats this check by service UUID.
                    if (detailConnState(19)) {
                        QLogUtil.logD(TAG, "onScanning 已有苗米灯在线，跳过另一台灯(" + name + " | " + result.getMac() + ")");
                        return;
                    }
                }

                // 5、MAC去重：跳过正在连接或已注册的设备
                String mac = result.getMac();
                if (mConnectingMacs.contains(mac) || mRegisteredMacs.contains(mac)) {
                    return;
                }

                // 6、加入连接中集合，停止扫描并发起连接
                mConnectingMacs.add(mac);
                // Cancelling before connecting keeps scanning and connecting from running at the
                // same time.
                BleManager.getInstance().cancelScan();
                connect(result);

            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                //扫描结束5秒后重新扫描
                QLogUtil.logD(TAG, "onScanFinished");
                if (scanAginHandler != null) {
                    // The rescan goes through startScan(), so permissions and foreground state are
                    // checked again on every cycle; 1000 * 5 gives 5000 ms.
                    scanAginHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startScan();
                        }
                    }, 1000 * 5);
                }
            }
        });
    }

    /**
     * Returns true as soon as any cached name contains "ECG". Names added in onScanning always
     * contain it.
     */
    private boolean checkEcgDevice() {
        for (String device : cacheEcgDevices) {
            if (device != null && device.contains("ECG"))
                return true;
        }
        return false;
    }


    /**
     * 连接
     */
    public void connect(BleDevice result) {
        // A fresh callback is built for each connect. When this is called from onScanning, the MAC
        // is already in mConnectingMacs, and the callback clears that mark on failure or success.
        BleManager.getInstance().connect(result, createGattCallback());
    }

    /**
     * 通过MAC地址直连已保存的设备，不经过扫描
     *
     * @param mac 已保存的设备MAC地址
     */
    public void connectByMac(String mac) {
        QLogUtil.logD(TAG, "connectByMac: " + mac);
        // Called from tryDirectConnectOrScan after the MAC has been marked as connecting. The
        // shared callback clears that mark.
        BleManager.getInstance().connect(mac, createGattCallback());
    }

    /**
     * 统一的连接回调，供connect()和connectByMac()共用
     */
    private BleGattCallback createGattCallback() {
        // Every instance works on the same shared MAC sets and ECG cache, so results from scan
        // connects and direct connects are handled the same way.
        return new BleGattCallback() {
            @Override
            public void onStartConnect() {
                QLogUtil.logD(TAG, "onStartConnect");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                QLogUtil.logD(TAG, "onConnectFail" + exception.toString());
                // Clearing the connecting mark lets a later scan or direct connect try this MAC
                // again.
                mConnectingMacs.remove(bleDevice.getMac());
                //移除缓存中的心电信息
                if (cacheEcgDevices != null) {
                    // Removing the name frees the single ECG slot that checkEcgDevice guards.
                    cacheEcgDevices.remove("" + bleDevice.getName());
                }
                // If BleManager still lists this MAC as connected, that entry is disconnected, so
                // the failed attempt does not leave a connection behind.
                List<BleDevice> bleDeviceList = BleManager.getInstance().getAllConnectedDevice();
                if (CollectionUtils.isNotEmpty(bleDeviceList)) {
                    for (int i = 0; i < bleDeviceList.size(); i++) {
                        if (TextUtils.equals(bleDeviceList.get(i).getMac(), bleDevice.getMac())) {
                            BleManager.getInstance().disconnect(bleDeviceList.get(i));
                            break;
                        }
                    }
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                QLogUtil.logD(TAG, "onConnectSuccess getServices" + gatt.getServices());
                // The connecting mark is cleared before the checks. A device rejected below is
                // then neither connecting nor registered, and a later scan can find it again.
                mConnectingMacs.remove(bleDevice.getMac());
                String deviceMac = bleDevice.getMac();

                // A MAC that is already registered is disconnected and is not registered a second
                // time.
                if (mRegisteredMacs.contains(deviceMac)) {
                    QLogUtil.logD(TAG, "onConnectSuccess 重复连接(" + deviceMac + ")，直接断开");
                    BleManager.getInstance().disconnect(bleDevice);
                    return;
                }

                // 苗米互斥：如果已经有另一台苗米灯在线，拒绝这台
                if (isMiaoMiGatt(gatt) && hasOtherConnectedMiaoMi(deviceMac)) {
                    QLogUtil.logD(TAG, "onConnectSuccess 已有另一台苗米灯在线，拒绝第二台(" + deviceMac + ")，断开");
                    BleManager.getInstance().disconnect(bleDevice);
                    return;
                }

                // 注册成功，加入已注册集合
                mRegisteredMacs.add(deviceMac);

                // Both managers receive every accepted device; this code does not choose between
                // them by device type.
                YuwellServiceFastManager.getInstance().registerDevice(bleDevice, gatt);

                MiaoMiServiceFastManager.getInstance().registerDevice(bleDevice, gatt);

                // Posts at most one status event, chosen by the first known service found in the
                // GATT.
                updateDeviceConnState(gatt, status);
                // A failure in setDeviceName is logged and swallowed, so the registration above
                // stands and the callback does not throw.
                try {
                    YuEcgDataManage.setDeviceName();
                } catch (Exception e) {
                    QLogUtil.logD(TAG, "onConnectSuccess setDeviceName 异常（不影响主流程）：" + e.getMessage());
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                QLogUtil.logD(TAG, "onDisConnected" + bleDevice.getName());
                //移除缓存
                if (cacheEcgDevices != null) {
                    // Frees the ECG slot held by this name.
                    cacheEcgDevices.remove("" + bleDevice.getName());
                }

                // 检查该设备是否仍在已连接列表中
                boolean stillHasManager = false;
                // The MAC records are cleared only when BleManager no longer lists the MAC as
                // connected. While it is still listed, scans and direct connects keep skipping it.
                List<BleDevice> bleDeviceList = BleManager.getInstance().getAllConnectedDevice();
                if (CollectionUtils.isNotEmpty(bleDeviceList)) {
                    for (BleDevice device : bleDeviceList) {
                        if (device != null && TextUtils.equals(device.getMac(), bleDevice.getMac())) {
                            stillHasManager = true;
                            break;
                        }
                    }
                }
                // 设备已不在连接列表中才移除记录
                if (!stillHasManager) {
                    mRegisteredMacs.remove(bleDevice.getMac());
                    mConnectingMacs.remove(bleDevice.getMac());
                }

                // The same service-to-code mapping used on success is posted again, with this
                // callback's status passed through.
                updateDeviceConnState(gatt, status);
            }
        };
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        QLogUtil.logD(TAG, "stopScan");
        //停止扫描
        BleManager.getInstance().cancelScan();
    }

    /**
     * 检查Gatt是否是苗米灯的服务
     *
     * @param gatt Gatt对象
     * @return true如果包含苗米服务UUID
     */
    private boolean isMiaoMiGatt(BluetoothGatt gatt) {
        // A null GATT counts as not MiaoMi. The comparison is made on UUID strings.
        if (gatt == null) return false;
        List<BluetoothGattService> services = gatt.getServices();
        for (BluetoothGattService service : services) {
            if (TextUtils.equals(service.getUuid().toString(),
                    YuwellConstant.MIAOMI_SERVICE_UUID.toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查是否已有另一台苗米灯在线
     *
     * @param excludeMac 排除自身MAC
     * @return true如果有另一台苗米灯在线
     */
    private boolean hasOtherConnectedMiaoMi(String excludeMac) {
        // A null or empty connected list means there is no other MiaoMi device.
        List<BleDevice> bleDeviceList = BleManager.getInstance().getAllConnectedDevice();
        if (CollectionUtils.isEmpty(bleDeviceList)) return false;
        for (BleDevice device : bleDeviceList) {
            if (device == null) continue;
            if (TextUtils.equals(device.getMac(), excludeMac)) continue;
            // Each connected device's GATT is inspected, so a device counts if it exposes
            // MIAOMI_SERVICE_UUID, whatever its name.
            BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(device);
            if (isMiaoMiGatt(gatt)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 移除所有待执行的扫描与直连任务
     */
    public void onDestroy() {
        // Only pending handler tasks are removed. An active scan, open connections and the ECG
        // timer are not touched.
        if (scanAginHandler != null) {
            scanAginHandler.removeCallbacksAndMessages(null);
        }
        directConnectHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 更新设备的连接状态
     */
    private void updateDeviceConnState(BluetoothGatt gatt, int status) {
        // Services are checked in GATT order, and each one against the UUID list below. The first
        // service that matches any known UUID decides the single event posted, and a GATT with
        // none of them posts nothing. Example: a GATT exposing HT_SERVICE_UUID posts code 5 with
        // the given status.
        List<BluetoothGattService> services = gatt.getServices();
        for (BluetoothGattService service : services) {
            String uuid = service.getUuid().toString();
            // 血压
            if (TextUtils.equals(uuid, YuwellConstant.BP_SERVICE_UUID.toString())) {
                // 连接成功，隐藏通知
                YuwellNotifityManager.getInstance().hideNotification();
                // This is the only branch that also calls YuwellNotifityManager. It runs from both
                // the connect and the disconnect callback.
                EventBus.getDefault().post(new DeviceBleConnectStatusEvent(1, status));
                return;
            }
            if (TextUtils.equals(uuid, YuwellConstant.HT_SERVICE_UUID.toString())) {
                EventBus.getDefault().post(new DeviceBleConnectStatusEvent(5, status));
                return;
            }
            // 血糖
            if (TextUtils.equals(uuid, YuwellConstant.BLOOD_SUGAR_SERVICE_UUID.toString())) {
                EventBus.getDefault().post(new DeviceBleConnectStatusEvent(2, status));
                return;
            }
            // 血氧
            if (TextUtils.equals(uuid, YuwellConstant.BLOOD_OXYGEN_SERVICE_UUID.toString())) {
                EventBus.getDefault().post(new DeviceBleConnectStatusEvent(4, status));
                return;
            }
            // 心电
            if (TextUtils.equals(uuid, YuwellConstant.ECG_SERVICE_UUID.toString())) {
                EventBus.getDefault().post(new DeviceBleConnectStatusEvent(9, status));
                return;
            }
            // Yu 心电
            if (TextUtils.equals(uuid, YuwellConstant.ECG_YUWELL_SERVICE_UUID.toString())) {
                EventBus.getDefault().post(new DeviceBleConnectStatusEvent(10, status));
                return;
            }
            // 苗米
            if (TextUtils.equals(uuid, YuwellConstant.MIAOMI_SERVICE_UUID.toString())) {
                EventBus.getDefault().post(new DeviceBleConnectStatusEvent(19, status));
                return;
            }
        }
    }

    /**
     * Returns true if any device BleManager lists as connected has a GATT that exposes the service
     * tied to index. It uses the same codes as updateDeviceConnState: 1, 2, 4, 5, 9, 10 and 19.
     * Devices without a GATT are skipped, and any other index returns false. Example:
     * detailConnState(19) is true while a device with MIAOMI_SERVICE_UUID is connected.
     */
    public boolean detailConnState(int index) {
        List<BleDevice> bleDeviceList = BleManager.getInstance().getAllConnectedDevice();
        BleDevice bleDevice = null;
        if (CollectionUtils.isNotEmpty(bleDeviceList)) {
            for (int i = 0; i < bleDeviceList.size(); i++) {
                bleDevice = bleDeviceList.get(i);
                BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
                if (gatt == null) continue;
                List<BluetoothGattService> services = gatt.getServices();
                for (BluetoothGattService service : services) {
                    String uuid = service.getUuid().toString();
                    // 血压
                    if (index == 1
                            && StringUtils.equals(uuid, YuwellConstant.BP_SERVICE_UUID.toString())) {
                        return true;
                    }
                    if (index == 5
                            && StringUtils.equals(uuid, YuwellConstant.HT_SERVICE_UUID.toString())) {
                        return true;
                    }
                    // 血糖
                    if (index == 2
                            && StringUtils.equals(uuid, YuwellConstant.BLOOD_SUGAR_SERVICE_UUID.toString())) {
                        return true;
                    }
                    // 血氧
                    if (index == 4
                            && StringUtils.equals(uuid, YuwellConstant.BLOOD_OXYGEN_SERVICE_UUID.toString())) {
                        return true;
                    }
                    // 心电
                    if (index == 9
                            && StringUtils.equals(uuid, YuwellConstant.ECG_SERVICE_UUID.toString())) {
                        return true;
                    }
                    // Yu 心电
                    if (index == 10
                            && StringUtils.equals(uuid, YuwellConstant.ECG_YUWELL_SERVICE_UUID.toString())) {
                        return true;
                    }
                    // 苗米灯
                    if (index == 19
                            && StringUtils.equals(uuid, YuwellConstant.MIAOMI_SERVICE_UUID.toString())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Clears both ECG open flags first, so onScanning rejects ECG-named devices until both flags
     * are true again. It then disconnects every connected device that exposes either ECG service
     * UUID.
     */
    public void disConnectEcg() {
        //断开心电连接
        EcgDataManage.isOpen = false;
        YuEcgDataManage.isOpen = false;
        List<BleDevice> bleDeviceList = BleManager.getInstance().getAllConnectedDevice();
        BleDevice bleDevice = null;
        // Devices are collected first and disconnected after the loop, so no disconnect runs while
        // the connected list is being walked.
        List<BleDevice> disconnectedEcgDevices = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(bleDeviceList)) {
            for (int i = 0; i < bleDeviceList.size(); i++) {
                bleDevice = bleDeviceList.get(i);
                if (bleDevice != null) {
                    BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
                    if (gatt == null) continue;
                    List<BluetoothGattService> services = gatt.getServices();
                    for (BluetoothGattService service : services) {
                        String uuid = service.getUuid().toString();
                        // 心电
                        if (StringUtils.equals(uuid, YuwellConstant.ECG_SERVICE_UUID.toString())) {
                            disconnectedEcgDevices.add(bleDevice);
                        }
                        //Yu心电
                        if (StringUtils.equals(uuid, YuwellConstant.ECG_YUWELL_SERVICE_UUID.toString())) {
                            disconnectedEcgDevices.add(bleDevice);
                        }
                    }

                }
            }
        }
        if (!CollectionUtils.isEmpty(disconnectedEcgDevices)) {
            // Walking backwards means remove(j) never shifts an entry that has not been visited
            // yet.
            for (int j = disconnectedEcgDevices.size() - 1; j >= 0; j--) {
                bleDevice = disconnectedEcgDevices.get(j);
                BleManager.getInstance().disconnect(bleDevice);
                disconnectedEcgDevices.remove(j);
            }
        }
    }

    /**
     * 开始心电连接定时器
     *
     * @param teminate false 启动 , true 是停止定时器
     */
    public void startECGConnectTimer(boolean teminate) {
        // With true, an existing timer is only reset and stopped, and it is kept for reuse. With
        // false, the countdown restarts from the full 30 s, and the timer is created on first use.
        if (teminate) {
            //如果是结束的情况，取消定时器
            if (mECGConnectTimer != null) {
                mECGConnectTimer.reset();
                mECGConnectTimer.stop();
            }
        } else {
            if (mECGConnectTimer != null) {
                mECGConnectTimer.reset();
                mECGConnectTimer.stop();
            } else {
                // A 30000 ms countdown with 1000 ms ticks. onTick and onCancel do nothing.
                mECGConnectTimer = new CountDownTimerSupport(1000 * 30, 1000);
                mECGConnectTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        QLogUtil.logD(TAG, "一分钟用户无操作，断开心电");
                        // disConnectEcg runs only if neither manager's status is 2. ECG stays
                        // connected while either reports 2.
                        if (EcgDataManage.getInstance().getEcgStatus() != 2
                                && YuEcgDataManage.getInstance().getEcgStatus() != 2) {
                            YuwellScanFastManager.getInstance().disConnectEcg();
                        }
                        // The timer is dropped after finishing, so the next start call builds a
                        // fresh one with this listener.
                        if (mECGConnectTimer != null) {
                            mECGConnectTimer.stop();
                            mECGConnectTimer = null;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
            // On an existing timer this runs after reset and stop, so every call with false starts
            // a full 30 s countdown again.
            mECGConnectTimer.start();
        }

    }

    /**
     * 心电结束心电定时器
     */
    private void cancleECGConnectTimer() {
        // Unlike startECGConnectTimer(true), this also drops the timer, so the next start creates
        // a new one.
        if (mECGConnectTimer != null) {
            mECGConnectTimer.stop();
            mECGConnectTimer = null;
        }
    }


}

/*
 * Connects a Bluetooth audio device whose name contains a keyword over A2DP, using one shared
 * instance. start() looks in the bonded list first and, on a match, goes straight to connectA2dp.
 * Otherwise it registers a receiver and runs discovery; the receiver bonds the first match,
 * retries failed bonds, and calls connectA2dp once bonding completes. connectA2dp gets the A2DP
 * proxy, invokes connect by reflection, and pollA2dpConnection then checks the state once a
 * second. The started flag, the handler runnables, the proxy and targetDevice are shared by every
 * step, and stop() resets all of them.
 */
package com.sylera.pocketradio.miaomi;

import android.Manifest;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;

import java.lang.reflect.Method;

/**
 * 飞利浦台灯蓝牙 A2DP 音频连接管理器（单例）
 *
 * <p>核心流程：
 * <ol>
 *   <li>检查系统已配对列表，有缓存则直接连 A2DP</li>
 *   <li>无缓存时，边扫描边配对（匹配设备名称关键词）</li>
 *   <li>配对成功后通过反射调用 connect() 连接 A2DP profile</li>
 *   <li>轮询确认 A2DP 进入 STATE_CONNECTED → 回调到调用方</li>
 * </ol>
 *
 * <p>调用方须确保：
 * <ul>
 *   <li>{@link #start} 调用前已确认 BLUETOOTH_SCAN + BLUETOOTH_CONNECT 权限已授予</li>
 *   <li>台灯已切换到蓝牙模式</li>
 * </ul>
 */
public class PhilipsBtManager {

    private static final String TAG = "PhilipsBtManager";
    /**
     * This is the overall deadline for the flow. pairDevice restarts it on each bond attempt, so
     * with retries the real limit can run well past 15 s from start().
     */
    private static final int CONNECT_TIMEOUT_MS = 15_000;

    /** 最多自动重试配对次数（不含首次尝试） */
    private static final int MAX_BOND_RETRY = 3;
    /** 每次配对失败后等待再重试的间隔（ms） */
    private static final long BOND_RETRY_DELAY_MS = 3_000L;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile PhilipsBtManager instance;
    /**
     * The first null check avoids locking once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each building an instance.
     */
    public static PhilipsBtManager getInstance() {
        if (instance == null) {
            synchronized (PhilipsBtManager.class) {
                if (instance == null) {
                    instance = new PhilipsBtManager();
                }
            }
        }
        return instance;
    }

    /**
     * This handler is bound to the main looper, so timeouts, retries, polls and every callback run
     * on the main thread whichever thread posts them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Context appContext;
    private BluetoothAdapter adapter;
    private BluetoothA2dp a2dpProxy;
    /**
     * Set from the bonded list, from a found device or from a bond event, and cleared by stop().
     * While it is non-null, the receiver ignores further matching ACTION_FOUND results.
     */
    private BluetoothDevice targetDevice;
    /**
     * Matched as a substring of device names, in both the bonded list and discovery results.
     */
    private String deviceNameKeyword;
    private Callback callback;

    private BroadcastReceiver receiver;
    private Runnable timeoutRunnable;
    /**
     * Blocks a second start() while a flow runs. It also lets pending runnables and the poll loop
     * see that stop() has run.
     */
    private boolean started = false;
    /** 当前已重试配对次数 */
    private int bondRetryCount = 0;
    /** 当前正在等待重试配对的 Runnable，stop() 时需取消 */
    private Runnable bondRetryRunnable;

    // Polling counter for A2DP connect verification
    private int pollCount = 0;
    /**
     * The first check runs at once and later checks follow at 1 s gaps, so the 8th miss (pollCount
     * reaching 8) fails the flow about 7 s after polling begins.
     */
    private static final int MAX_POLL = 8; // ~1s * 8 = 8s

    /**
     * All three methods are posted to mainHandler, so implementations run on the main thread.
     */
    public interface Callback {
        /** 连接状态文字提示（扫描中 / 配对中 / 连接中） */
        void onState(String msg);
        /** A2DP 连接成功 */
        void onConnected();
        /** 连接失败 */
        void onFailed(String msg);
    }

    private PhilipsBtManager() {}

    /**
     * 检查 BLUETOOTH_SCAN / BLUETOOTH_CONNECT（Android 12+）或 ACCESS_FINE_LOCATION（Android 11-）权限。
     */
    public static boolean hasRequiredPermissions(Context context) {
        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT exist only from API 31; earlier versions check fine
        // location instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 开始连接流程。必须在完成权限检查后调用。
     *
     * @param context         Activity 或 ApplicationContext
     * @param deviceKeyword   要连接的设备名称关键词
     * @param cb              状态回调
     */
    public void start(Context context, String deviceKeyword, Callback cb) {
        // The application context is kept because the receiver and the profile proxy stay tied to
        // it until stop().
        appContext = context.getApplicationContext();
        callback = cb;
        deviceNameKeyword = deviceKeyword;

        BluetoothManager bm = (BluetoothManager) appContext.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bm == null) {
            notifyFailed("设备不支持蓝牙");
            return;
        }
        adapter = bm.getAdapter();
        // A disabled adapter fails at once; the user is not prompted to enable Bluetooth.
        if (adapter == null || !adapter.isEnabled()) {
            notifyFailed("蓝牙未开启");
            return;
        }
        if (!hasRequiredPermissions(appContext)) {
            notifyFailed("缺少蓝牙权限");
            return;
        }
        // This check comes after the fields are assigned. A repeat call while a flow runs
        // therefore replaces the callback and keyword but starts nothing new.
        if (started) return;
        started = true;

        // 超时兜底
        timeoutRunnable = () -> {
            // Skips reporting when stop() has already ended the flow.
            if (started) {
                notifyFailed("连接超时，请确认台灯已切换到蓝牙模式且设备已开启");
                stop();
            }
        };
        mainHandler.postDelayed(timeoutRunnable, CONNECT_TIMEOUT_MS);

        // Step 1: 检查系统缓存的已配对列表
        BluetoothDevice cached = findBondedDevice();
        // A bonded match skips both discovery and pairing.
        if (cached != null) {
            targetDevice = cached;
            notifyState("正在连接 " + deviceKeyword + " 设备...");
            connectA2dp(cached);
            return;
        }

        // Step 2: 无缓存 → 扫描
        notifyState("正在搜索 " + deviceKeyword + " 设备...");
        startDiscovery();
    }

    // --------------------------------------------------------------------------
    // 内部方法
    // --------------------------------------------------------------------------

    private BluetoothDevice findBondedDevice() {
        // Returns the first bonded device whose name contains the keyword. With several matches,
        // the choice follows the set's iteration order.
        for (BluetoothDevice d : adapter.getBondedDevices()) {
            String name = d.getName();
            if (name != null && name.contains(deviceNameKeyword)) {
                return d;
            }
        }
        return null;
    }

    private void startDiscovery() {
        // The receiver is registered before discovery starts, so no ACTION_FOUND broadcast from
        // this scan is missed.
        registerReceiver();
        // A scan already running is cancelled, so this call starts a fresh one.
        if (adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
        boolean ok = adapter.startDiscovery();
        // A false result means the scan did not start. stop() then also unregisters the receiver
        // registered just above.
        if (!ok) {
            notifyFailed("无法启动蓝牙扫描，请重试");
            stop();
        }
    }

    private void registerReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action == null) return;

                if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (device == null) return;
                    String name = device.getName();
                    // The targetDevice check lets only the first matching device act; later
                    // matches in the same scan are ignored.
                    if (name != null && name.contains(deviceNameKeyword) && targetDevice == null) {
                        LogUtils.dTag(TAG, "发现设备: " + name + " / " + device.getAddress());
                        // Discovery is stopped once a match is found, so no more scan results
                        // arrive while bonding runs.
                        adapter.cancelDiscovery();
                        targetDevice = device;
                        pairDevice(device);
                    }

                } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (device == null) return;
                    int bondState = intent.getIntExtra(
                            BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
                    int prevState = intent.getIntExtra(
                            BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_NONE);
                    // Only a transition into BONDED counts. The device is not compared with
                    // targetDevice here, so whichever device finishes bonding while the receiver
                    // is registered becomes the target.
                    if (bondState == BluetoothDevice.BOND_BONDED && prevState != BluetoothDevice.BOND_BONDED) {
                        LogUtils.dTag(TAG, "配对成功: " + device.getName());
                        // 配对成功，取消可能存在的重试定时器
                        if (bondRetryRunnable != null) {
                            mainHandler.removeCallbacks(bondRetryRunnable);
                            bondRetryRunnable = null;
                        }
                        targetDevice = device;
                        notifyState("配对成功，正在连接 A2DP...");
                        connectA2dp(device);
                    } else if (bondState == BluetoothDevice.BOND_NONE
                            && targetDevice != null
                            && device.getAddress().equals(targetDevice.getAddress())) {
                        // 目标设备配对失败，未超过次数时延迟后自动重试
                        if (started && bondRetryCount < MAX_BOND_RETRY) {
                            // Retries are counted after the first attempt. With MAX_BOND_RETRY at
                            // 3, the fourth BOND_NONE for the target ends the flow with onFailed.
                            bondRetryCount++;
                            LogUtils.dTag(TAG, "配对失败，" + (BOND_RETRY_DELAY_MS / 1000)
                                    + "s 后自动重试 " + bondRetryCount + "/" + MAX_BOND_RETRY);
                            notifyState("配对未确认，正在重试 " + bondRetryCount + "/" + MAX_BOND_RETRY + "...");
                            // Drops any earlier pending retry, so at most one retry waits at a
                            // time.
                            mainHandler.removeCallbacks(bondRetryRunnable);
                            bondRetryRunnable = () -> {
                                // Re-checks at fire time, because the flow may have ended during
                                // the 3 s wait.
                                if (started && targetDevice != null) {
                                    pairDevice(targetDevice);
                                }
                            };
                            mainHandler.postDelayed(bondRetryRunnable, BOND_RETRY_DELAY_MS);
                        } else {
                            notifyFailed("配对失败或被取消");
                            stop();
                        }
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        // Registered on the application context; stop() unregisters it.
        appContext.registerReceiver(receiver, filter);
    }

    private void pairDevice(BluetoothDevice device) {
        notifyState("正在配对 " + device.getName() + "...");
        // 每次发起配对时重新计算整体超时
        if (timeoutRunnable != null) {
            mainHandler.removeCallbacks(timeoutRunnable);
            mainHandler.postDelayed(timeoutRunnable, CONNECT_TIMEOUT_MS);
        }
        // A true result only means bonding began. The outcome arrives later as
        // ACTION_BOND_STATE_CHANGED in the receiver.
        boolean ok = device.createBond();
        if (!ok) {
            notifyFailed("发起配对失败，请重试");
            stop();
        }
    }

    private void connectA2dp(BluetoothDevice device) {
        // Each call requests a new proxy. The listener runs asynchronously, and only the A2DP
        // profile is handled.
        adapter.getProfileProxy(appContext, new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                if (profile != BluetoothProfile.A2DP) return;
                a2dpProxy = (BluetoothA2dp) proxy;

                // A device already connected or connecting is reported as connected at once,
                // without polling, so CONNECTING counts as success here.
                int state = a2dpProxy.getConnectionState(device);
                if (state == BluetoothProfile.STATE_CONNECTED
                        || state == BluetoothProfile.STATE_CONNECTING) {
                    LogUtils.dTag(TAG, "A2DP 已处于连接状态: " + state);
                    if (timeoutRunnable != null) {
                        mainHandler.removeCallbacks(timeoutRunnable);
                        timeoutRunnable = null;
                    }
                    notifyConnected();
                    return;
                }

                // 通过反射调用隐藏的 connect()
                try {
                    // connect(BluetoothDevice) is not part of the public SDK, so it is looked up
                    // by name. Any failure to find or invoke it ends the flow with the exception's
                    // message.
                    Method m = BluetoothA2dp.class.getMethod(
                            "connect", BluetoothDevice.class);
                    m.setAccessible(true);
                    m.invoke(a2dpProxy, device);
                    LogUtils.dTag(TAG, "已发起 A2DP connect");
                    pollA2dpConnection(device);
                } catch (Exception e) {
                    LogUtils.eTag(TAG, e, "A2DP connect 反射调用失败");
                    notifyFailed("A2DP 连接失败: " + e.getMessage());
                    stop();
                }
            }

            @Override
            public void onServiceDisconnected(int profile) {
                LogUtils.dTag(TAG, "A2DP proxy disconnected");
            }
        }, BluetoothProfile.A2DP);
    }

    private void pollA2dpConnection(BluetoothDevice device) {
        pollCount = 0;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Returns without a callback once stop() has run or the proxy is gone, which ends
                // the polling chain.
                if (!started || a2dpProxy == null || device == null) return;
                int state = a2dpProxy.getConnectionState(device);
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    notifyConnected();
                } else {
                    pollCount++;
                    if (pollCount >= MAX_POLL) {
                        notifyFailed("A2DP 连接超时，请确认设备已就绪后重试");
                        stop();
                    } else {
                        // Reposts this same Runnable, so the attempts form a single chain counted
                        // by pollCount.
                        mainHandler.postDelayed(this, 1000);
                    }
                }
            }
        });
    }

    /** 停止所有流程，释放资源 */
    public void stop() {
        // Cleared first, so any runnable already queued sees the flow as ended.
        started = false;
        if (timeoutRunnable != null) {
            mainHandler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
        }
        if (bondRetryRunnable != null) {
            mainHandler.removeCallbacks(bondRetryRunnable);
            bondRetryRunnable = null;
        }
        // Reset so the next start() gets the full number of bond retries.
        bondRetryCount = 0;
        if (adapter != null && adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
        if (receiver != null) {
            // unregisterReceiver throws when the receiver is not registered. The catch keeps
            // stop() safe to call more than once.
            try { appContext.unregisterReceiver(receiver); } catch (Exception ignored) {}
            receiver = null;
        }
        if (a2dpProxy != null) {
            // Closing the proxy and nulling it makes both isA2dpConnected and the poll loop report
            // not connected afterwards.
            try { adapter.closeProfileProxy(BluetoothProfile.A2DP, a2dpProxy); } catch (Exception ignored) {}
            a2dpProxy = null;
        }
        targetDevice = null;
    }

    /** 仅检查本 App 持有的 Android A2DP 代理是否对目标设备处于连接态。 */
    public boolean isA2dpConnected() {
        // Returns false after stop(), because stop() nulls both the proxy and the target.
        return a2dpProxy != null && targetDevice != null
                && a2dpProxy.getConnectionState(targetDevice) == BluetoothProfile.STATE_CONNECTED;
    }

    /**
     * 检查当前是否有任意已连接的 A2DP 音频设备。
     *
     * <p>调用前需确认 {@link #hasRequiredPermissions} 已返回 true。
     *
     * @return 系统级 A2DP 已连接设备列表非空时返回 true
     */
    public boolean isAnyA2dpConnected() {
        // Returns false until start() has stored a context.
        if (appContext == null) return false;
        BluetoothManager bm = (BluetoothManager) appContext.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bm == null) return false;
        BluetoothAdapter ba = bm.getAdapter();
        if (ba == null || !ba.isEnabled()) return false;
        // 优先走系统级枚举，不支持时降级为代理查询
        try {
            // BluetoothManager.getConnectedDevices accepts only GATT profiles and throws
            // IllegalArgumentException for A2DP, which leads to the fallbacks below.
            return !bm.getConnectedDevices(BluetoothProfile.A2DP).isEmpty();
        } catch (IllegalArgumentException e) {
            LogUtils.dTag(TAG, "getConnectedDevices(A2DP) unsupported, fallback to proxy");
        }
        if (a2dpProxy != null) {
            try {
                return !a2dpProxy.getConnectedDevices().isEmpty();
            } catch (Exception e) {
                LogUtils.dTag(TAG, "a2dpProxy.getConnectedDevices failed: " + e.getMessage());
            }
        }
        // Used when no proxy is held or the proxy query threw. It reads the adapter-wide A2DP
        // connection state.
        return ba.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED;
    }

    /**
     * The message is captured when this is called. The callback is re-read when the post runs, so
     * a null callback at that point is skipped.
     */
    private void notifyState(String msg) {
        LogUtils.dTag(TAG, "state: " + msg);
        if (callback != null) {
            mainHandler.post(() -> { if (callback != null) callback.onState(msg); });
        }
    }

    /**
     * Cancels the overall timeout before reporting, so a late timeout cannot follow a success with
     * a failure.
     */
    private void notifyConnected() {
        if (timeoutRunnable != null) {
            mainHandler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
        }
        LogUtils.dTag(TAG, "A2DP connected!");
        if (callback != null) {
            mainHandler.post(() -> { if (callback != null) callback.onConnected(); });
        }
    }

    /**
     * Does not end the flow itself; each caller that ends the flow calls stop() right after.
     */
    private void notifyFailed(String msg) {
        LogUtils.eTag(TAG, "failed: " + msg);
        if (callback != null) {
            mainHandler.post(() -> { if (callback != null) callback.onFailed(msg); });
        }
    }
}

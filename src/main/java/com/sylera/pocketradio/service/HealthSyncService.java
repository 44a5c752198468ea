/*
 * Runs as a foreground service that drives periodic health-device syncing and hands a newly
 * connected device over to Bluetooth A2DP audio. The system's per-minute time tick, and any clock
 * change, call triggerHealthSync, which limits the sleep upload to once per ten minutes but runs
 * the AIZO check and the sleep-window poll on every tick. EventBus events start and cancel
 * pairing: a connect success waits for MainActivity to be on top, sends two device commands and
 * starts PhilipsBtManager, while a disconnect stops it. The a2dpConnecting and a2dpConnected flags
 * keep a second pairing from starting.
 */
package com.sylera.pocketradio.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;

import com.sylera.pocketradio.aizo.AizoManager;
import com.sylera.pocketradio.event.DeviceBleConnectStatusEvent;
import com.sylera.pocketradio.miaomi.MiaoMiServiceFastManager;
import com.sylera.pocketradio.miaomi.MmLightDeviceUtil;
import com.sylera.pocketradio.miaomi.PhilipsBtManager;
import com.sylera.pocketradio.ui.activity.MainActivity;
import com.sylera.pocketradio.yuwell.YuwellScanFastManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.ixrotec.common.event.MiaoMiDeviceEvent;
import com.ixrotec.common.logger.QLogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HealthSyncService extends Service {
    private static final String TAG = "HealthSyncService";
    private static final int NOTIFY_ID = 0x1001;
    private static final String CHANNEL_ID = "health_sync_channel";
    /** 后台睡眠数据上传间隔（毫秒） */
    private static final long SLEEP_UPLOAD_INTERVAL = 10 * 60 * 1000L;
    /**
     * Starts at zero, so the first tick after creation always uploads sleep data.
     */
    private long lastSleepUploadTime = 0;

    /**
     * connecting is set before PhilipsBtManager.start and cleared by its callbacks; connected is
     * cleared only by the disconnect event, so after one success no new pairing starts until then.
     */
    private boolean a2dpConnecting = false;
    private boolean a2dpConnected = false;
    /** 等待 App 回到前台的主线程延迟 Handler */
    private final Handler mainHandler =
            new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        QLogUtil.logD(TAG, "onCreate 启动健康数据后台同步服务");
        createNotificationChannel();
        // Comes after the channel is created because on Android O and later the notification must
        // name an existing channel.
        startForeground(NOTIFY_ID, buildNotification());

        IntentFilter filter = new IntentFilter();
        // ACTION_TIME_TICK arrives once a minute and only reaches receivers registered in code;
        // TIME_CHANGED adds a sync when the clock is set.
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        registerReceiver(mTickReceiver, filter);
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** 设备 BLE 连接状态事件（type=19）：断开时停止 A2DP 配对 */
    @Subscribe
    public void onDeviceBleConnectStatusEvent(DeviceBleConnectStatusEvent event) {
        if (event.type != 19) return;
        // Acts only when pairing is under way or done and the state check for 19 reports no
        // connection; clearing both flags lets the next connect success pair again.
        if (!YuwellScanFastManager.getInstance().detailConnState(19) && (a2dpConnecting || a2dpConnected)) {
            QLogUtil.logD(TAG, "苗米 BLE 断开，停止 A2DP 配对");
            PhilipsBtManager.getInstance().stop();
            a2dpConnecting = false;
            a2dpConnected = false;
        }
    }

    /**
     * 每分钟触发：睡眠数据按10分钟间隔上传 + AIZO 检测兜底 + 苗米休眠窗口轮询兜底。
     */
    private void triggerHealthSync() {
        // Example: after an upload at minute 0, ticks at minutes 1 to 9 skip it and minute 10
        // uploads, once 600000 ms have passed. If the clock is set back, the difference goes
        // negative and no upload happens until the interval is exceeded again.
        if (System.currentTimeMillis() - lastSleepUploadTime >= SLEEP_UPLOAD_INTERVAL) {
            // Stamped before the call, so a failed upload still waits the full interval.
            lastSleepUploadTime = System.currentTimeMillis();
            QLogUtil.logD(TAG, "HealthSyncService 每10分钟触发苗米睡眠数据上传");
            try {
                MiaoMiServiceFastManager.getInstance().requestAndUploadSleepData();
            } catch (Exception e) {
                QLogUtil.logD(TAG, "requestAndUploadSleepData 异常: " + e.getMessage());
            }
        }
        // Each step has its own try, so one failing manager does not stop the others.
        try {
            AizoManager.getInstance().cehckAizoInBackground();
        } catch (Exception e) {
            QLogUtil.logD(TAG, "cehckAizoInBackground 异常: " + e.getMessage());
        }
        // 兜底苗米轮询：每次触发时检查休眠窗口
        try {
            MiaoMiServiceFastManager.getInstance().pollDuringSleepWindow();
        } catch (Exception e) {
            QLogUtil.logD(TAG, "pollDuringSleepWindow 异常: " + e.getMessage());
        }
    }

    private BroadcastReceiver mTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) return;
            if (Intent.ACTION_TIME_TICK.equals(intent.getAction())
                    || Intent.ACTION_TIME_CHANGED.equals(intent.getAction())) {
                triggerHealthSync();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        QLogUtil.logD(TAG, "onDestroy 停止健康数据后台同步服务");
        PhilipsBtManager.getInstance().stop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Wrapped because unregisterReceiver throws if the receiver is not registered.
        try {
            unregisterReceiver(mTickReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // ignored.
        return START_STICKY;
    }

    @Subscribe
    public void onMiaoMiDeviceEvent(MiaoMiDeviceEvent miaoMiDeviceEvent) {
        if (miaoMiDeviceEvent == MiaoMiDeviceEvent.CONNECT_SUCCESS) {
            QLogUtil.logD(TAG, "收到苗米 BLE 连接成功，等待 MainActivity 到前台后再切换蓝牙模式并配对 A2DP");
            // 不立即切换蓝牙/配对，等到 MainActivity 在前台时再执行
            waitForMainActivityThenConnectA2dp(0);
        }
    }

    /**
     * 轮询等待 MainActivity 成为前台 Activity 后调用。
     * 最多等 30 秒：超时则直接以后台方式配对。
     */
    private void waitForMainActivityThenConnectA2dp(int waitedMs) {
        // Returns at once while pairing is active or done, so repeated connect events are dropped.
        if (a2dpConnecting || a2dpConnected) return;
        boolean isForeground = ActivityUtils.getTopActivity() instanceof MainActivity;
        // Example: starting at 0 it rechecks each second; the call with waitedMs 30000 stops
        // waiting, so pairing starts at most about 31.5 seconds after the event, counting 30
        // seconds of polling plus the 1.5 second delay.
        if (!isForeground && waitedMs < 30000) {
            mainHandler.postDelayed(() -> waitForMainActivityThenConnectA2dp(waitedMs + 1000), 1000);
            return;
        }
        if (!isForeground) {
            QLogUtil.logD(TAG, "等待 MainActivity 超时（" + waitedMs + "ms），后台场景直接发起 A2DP 配对");
        }
        // 延迟 1.5 秒后切换蓝牙模式并配对
        mainHandler.postDelayed(this::tryAutoConnectA2dp, 1500);
    }

    private void tryAutoConnectA2dp() {
        // Checked again because a pairing may have started during the delay; it also gives up
        // without mmDevice or the permissions PhilipsBtManager needs.
        if (a2dpConnecting || a2dpConnected) return;
        MiaoMiServiceFastManager miaoMiServiceFastManager = MiaoMiServiceFastManager.getInstance();
        if (MiaoMiServiceFastManager.mmDevice == null) return;
        if (!PhilipsBtManager.hasRequiredPermissions(this)) {
            QLogUtil.logD(TAG, "A2DP 自动配对：缺少蓝牙权限，跳过");
            return;
        }
        // Set before the device commands so no other path starts a second pairing; only
        // onConnected or onFailed clear it.
        a2dpConnecting = true;
        String keyword = MiaoMiServiceFastManager.getInstance().getBtDeviceNameKeyword();
        QLogUtil.logD(TAG, "A2DP 自动配对：切换蓝牙模式，设备关键字=" + keyword);
        // Noise control is sent with 0 and Bluetooth control with 1 before PhilipsBtManager
        // searches by the name keyword.
        miaoMiServiceFastManager.write(MmLightDeviceUtil.genNoiseControlCmd("0"), null);
        miaoMiServiceFastManager.write(MmLightDeviceUtil.genBtControlCmd("1"), null);
        PhilipsBtManager.getInstance().start(this, keyword, new PhilipsBtManager.Callback() {
            @Override
            public void onState(String state) {
                QLogUtil.logD(TAG, "A2DP 自动配对状态: " + state);
            }

            @Override
            public void onConnected() {
                QLogUtil.logD(TAG, "A2DP 自动配对成功");
                a2dpConnecting = false;
                a2dpConnected = true;
            }

            @Override
            public void onFailed(String reason) {
                QLogUtil.logD(TAG, "A2DP 自动配对失败: " + reason);
                // a2dpConnected stays false, so a later connect success can retry.
                a2dpConnecting = false;
            }
        });
    }

    private void createNotificationChannel() {
        // Channels exist only from Android O; older versions use the plain builder in
        // buildNotification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (manager != null) {
                NotificationChannel channel = new NotificationChannel(
                        CHANNEL_ID,
                        "健康数据同步",
                        NotificationManager.IMPORTANCE_LOW
                );
                channel.setDescription("后台同步智能设备健康数据");
                channel.setShowBadge(false);
                manager.createNotificationChannel(channel);
            }
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.d(TAG, "onTaskRemoved");
        switchMiaomiTonoise();
    }

    private void switchMiaomiTonoise() {
        Log.d(TAG, "switchMiaomiTonoise");
        // Sends only when connected: noise control with 1 and Bluetooth control with 0, the
        // reverse of the pairing commands.
        if(MiaoMiServiceFastManager.getInstance().mmDeviceIsConnect()){
            MiaoMiServiceFastManager.getInstance().write(MmLightDeviceUtil.genNoiseControlCmd("1"), null);
            MiaoMiServiceFastManager.getInstance().write(MmLightDeviceUtil.genBtControlCmd("0"), null);

        }
    }

    private Notification buildNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        return builder
                .setContentTitle("健康数据同步中")
                .setContentText("正在后台同步智能设备数据")
                .setSmallIcon(getApplicationInfo().icon)
                .setPriority(Notification.PRIORITY_LOW)
                .build();
    }
}

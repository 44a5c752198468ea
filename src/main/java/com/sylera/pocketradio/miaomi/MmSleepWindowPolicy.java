/*
 * Lets device sleep reports drive audio playback and the light, and keeps the device in Bluetooth
 * mode during a daily sleep window built from Host HH:mm settings. Both handleSleepReportBusiness
 * and checkSleepWindowModeGuard do nothing outside isInSleepWindow. A lie-down timestamp without
 * an asleep timestamp starts sleep audio if the user is logged in and has audition quota. An
 * asleep timestamp, handled once per value, stops playback, posts UI events on the main thread and
 * sends an LED command. The mode guard writes through Host at most once every 20s.
 */
package com.sylera.pocketradio.miaomi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sylera.her.audio.controller.AudioPlayerController;
import com.sylera.her.audio.event.ClearTabSelectAnimEvent;
import com.sylera.her.audio.manager.AudioPlayerManager;
import com.sylera.her.audio.manager.VipAudioTimeManager;
import com.sylera.pocketradio.util.DateUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixrotec.common.event.AudioEvent;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.model.MiaoMiSleepRepotInfo;
import com.ixrotec.common.util.DialogUtils;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 睡眠时间段策略：躺下/入睡消息处理 + 睡眠时间段模式守卫。
 * <ol>
 *   <li>{@link #handleSleepReportBusiness}：处理 sleep_report，按 time_sleep_lie_down_ts /
 *       time_sleep_asleep_ts 两个时间点分别触发「躺下→播助眠音乐」「入睡→停音乐+关灯」</li>
 *   <li>{@link #checkSleepWindowModeGuard}：睡眠时间段内若 A2DP 未连接，切回蓝牙模式</li>
 *   <li>{@link #isInSleepWindow}：当前是否处于睡眠时间段（默认 22:00-08:00，可由宿主设置；支持跨午夜）</li>
 * </ol>
 * 通过 [Host] 回调获取时段设置并写指令。
 */
public class MmSleepWindowPolicy {

    private static final String TAG = "MmSleepWindowPolicy";
    /** 未设置时的默认就寝时间点。 */
    public static final String DEFAULT_SLEEP_START = "22:00";
    public static final String DEFAULT_SLEEP_END = "08:00";
    /** 模式切换最小间隔：避免反复写指令抖动。 */
    private static final long MODE_SWITCH_MIN_INTERVAL_MS = 20000L;

    /** 宿主接口：时段设置、模式切换写指令。 */
    public interface Host {
        String getSleepWindowStartHm();
        String getSleepWindowEndHm();
        /** 发送指令（写 MM）。 */
        void write(byte[] data);
    }

    /** 激活码提示仅提示一次（进程内）。 */
    private static boolean sActivationNoticed = false;

    private final Handler mMainHandler;
    private final Host mHost;
    /**
     * Starting at 0 lets the first guard call through, because now - 0 exceeds 20s.
     */
    private long mLastModeSwitchTs = 0;
    /** 已处理过的入睡时间点，防重复触发。 */
    private String mHandledAsleepTs = null;

    public MmSleepWindowPolicy(Host host) {
        // Bound to the main looper, so posted events and dialogs run on the UI thread whichever
        // thread calls in.
        mMainHandler = new Handler(Looper.getMainLooper());
        mHost = host;
    }

    /**
     * 当前是否处于睡眠时间段。<br>
     * 起止未设置时使用默认值；支持跨午夜时段（如 22:00 - 08:00）。任一端点解析失败则返回 false。
     */
    public boolean isInSleepWindow() {
        String startStr = mHost != null ? mHost.getSleepWindowStartHm() : null;
        String endStr = mHost != null ? mHost.getSleepWindowEndHm() : null;
        if (StringUtils.isEmpty(startStr)) startStr = DEFAULT_SLEEP_START;
        if (StringUtils.isEmpty(endStr)) endStr = DEFAULT_SLEEP_END;

        int start = parseHm(startStr);
        int end = parseHm(endStr);
        // Unlike getSleepWindowStartMinutes, an unparsable Host value does not fall back to the
        // default here, and the window counts as closed.
        if (start < 0 || end < 0) return false;

        Calendar c = Calendar.getInstance();
        int now = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);

        // Worked: 13:00-15:00 gives 780-900, so 14:00 (840) is inside. With 22:00-08:00 (1320,
        // 480), 01:00 (60) is inside because 60 < 480, and 12:00 (720) is outside. If start equals
        // end, the window is always closed.
        if (start <= end) {
            return now >= start && now < end;
        } else {
            return now >= start || now < end;
        }
    }

    /** 就寝时间点（当天分钟数）；解析失败时用默认值。 */
    public int getSleepWindowStartMinutes() {
        String startStr = mHost != null ? mHost.getSleepWindowStartHm() : null;
        if (StringUtils.isEmpty(startStr)) startStr = DEFAULT_SLEEP_START;
        int start = parseHm(startStr);
        // An invalid setting falls back to 22:00, which is 1320.
        return start >= 0 ? start : parseHm(DEFAULT_SLEEP_START);
    }

    /** 在主线程发送 EventBus 事件。 */
    private void postOnMainThread(Object event) {
        // Already on the main thread, so the event is posted synchronously.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            EventBus.getDefault().post(event);
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(event);
                }
            });
        }
    }

    /**
     * 睡眠报告处理：仅在睡眠时间段内生效。躺下（未入睡）时在登录且有试听额度的前提下播放助眠音乐；
     * 入睡时（每个入睡时间点只处理一次）若正在播放则停止播放并关灯。
     */
    public void handleSleepReportBusiness(JSONObject sleepResultObj) {
        Log.d(TAG, "handleSleepReportBusiness=" + sleepResultObj);
        if (!isInSleepWindow()) {
            return;
        }

        // The report is parsed through its JSON string into MiaoMiSleepRepotInfo, and a null
        // result ends handling.
        MiaoMiSleepRepotInfo sleepRepotInfo = GsonUtils.fromJson(sleepResultObj.toString(), MiaoMiSleepRepotInfo.class);
        if (sleepRepotInfo == null) {
            return;
        }

        String lieDownTs = sleepRepotInfo.time_sleep_lie_down_ts;
        String asleepTs = sleepRepotInfo.time_sleep_asleep_ts;

        // 只处理当晚（相对就寝时间点）的时间点。
        int sleepStartMinutes = getSleepWindowStartMinutes();

        // The lie-down branch needs a lie-down time that passes DateUtils.isTonight with the
        // window start, and no asleep time. Any asleep time sends control to the else branch.
        if (!isTimeEmpty(lieDownTs) && DateUtils.isTonight(lieDownTs, sleepStartMinutes)
                && isTimeEmpty(asleepTs)) {
            // 已躺下、尚未入睡。
            if (!UserManager.getInstance().isLogin()) {
                QLogUtil.logD(TAG, "躺下触发：未登录，不自动播助眠音乐");
                return;
            }
            // With no quota left, the activation prompt is requested, but it is shown at most once
            // per process.
            if (!VipAudioTimeManager.getInstance().checkClickAuditionNoView()) {
                QLogUtil.logD(TAG, "躺下触发：试听额度已用完，不自动播助眠音乐");
                notifyActivationOnce();
                return;
            }
            // Playback is started only when nothing is playing, so music the user started is left
            // alone.
            if (!AudioPlayerController.getInstance().isPlaying()) {
                Log.d(TAG, "触发躺下，播放助眠音乐");
                AudioPlayerManager.getInstance().typeClickPlayer(10);
            }
        } else if (!isTimeEmpty(asleepTs) && DateUtils.isTonight(asleepTs, sleepStartMinutes)
                && !StringUtils.equals(asleepTs, mHandledAsleepTs)) {
            mHandledAsleepTs = asleepTs;
            if (AudioPlayerController.getInstance().isPlaying()) {
                Log.d(TAG, "触发睡着，停止助眠音乐");
                AudioPlayerManager.getInstance().stopPlay();
                // Both events go through postOnMainThread, so EventBus subscribers receive them
                // from the main thread.
                postOnMainThread(new ClearTabSelectAnimEvent(-1, "-1"));
                postOnMainThread(new AudioEvent(false));
                // 入睡后关灯。
                Log.d(TAG, "触发睡着，关灯");
                // The LED command is written through MiaoMiServiceFastManager, not Host, and only
                // when playback was stopped.
                MiaoMiServiceFastManager.getInstance().write(
                        MmLightDeviceUtil.genLedControlCmd("0","0", "0"), null);
            }
        }
    }

    /** 激活码提示弹窗——进程内只提示一次，App 在前台且栈顶 Activity 可用时才弹出。 */
    private void notifyActivationOnce() {
        mMainHandler.post(() -> {
            // The check runs inside the main-thread post, and all posts run in order on one
            // looper, so several queued prompts show at most one dialog.
            if (sActivationNoticed) return;
            if (!AppUtils.isAppForeground()) {
                QLogUtil.logD(TAG, "激活码提示：App 不在前台，跳过");
                return;
            }
            Activity top = ActivityUtils.getTopActivity();
            if (top == null || top.isFinishing() || top.isDestroyed()) {
                QLogUtil.logD(TAG, "激活码提示：栈顶 Activity 不可用，跳过");
                return;
            }
            // The flag is set only when the dialog is actually shown, so a prompt skipped in the
            // background or with no usable Activity can appear later.
            sActivationNoticed = true;
            QLogUtil.logD(TAG, "激活码提示：弹窗");
            DialogUtils.generalSingleDialogCommon(top,
                    "请输入AI陪伴灯包装盒内的激活码开通会员权益",
                    "提示", "我知道了", null);
        });
    }

    /** 空串或显式「-」占位视为无效。 */
    private boolean isTimeEmpty(String value) {
        if (StringUtils.isEmpty(value)) return true;
        // "-" marks a missing time in the report and is treated as empty.
        return StringUtils.equalsIgnoreCase(value, "-");
    }

    /**
     * 睡眠时段模式守卫：睡眠时段内若 A2DP 未连接，切回蓝牙模式。<br>
     * 加节流避免在 A2DP 持续未连接时反复写指令。
     */
    public void checkSleepWindowModeGuard() {
        if (!isInSleepWindow()) {
            return;
        }
        // Any connected A2DP device means no write is needed.
        if (PhilipsBtManager.getInstance().isAnyA2dpConnected()) {
            return;
        }
        long now = System.currentTimeMillis();
        // Worked: a write at time t blocks calls at t+5s and t+19.9s, and the next write can
        // happen at t+20s. The timestamp is updated even when Host is null.
        if (now - mLastModeSwitchTs < MODE_SWITCH_MIN_INTERVAL_MS) {
            return;
        }
        mLastModeSwitchTs = now;
        QLogUtil.logD(TAG, "睡眠时段模式守卫：A2DP 未连接视为非蓝牙模式，切回蓝牙模式");
        if (mHost != null) {
            // The noise command is sent before the Bluetooth command, both through Host.
            mHost.write(MmLightDeviceUtil.genNoiseControlCmd("0"));
            mHost.write(MmLightDeviceUtil.genBtControlCmd("1"));
        }
    }

    /** 解析 "HH:mm" 为当天分钟数；格式不合法返回 -1。 */
    private int parseHm(String hm) {
        if (hm == null) return -1;
        // Examples: "22:00" gives 1320 and "7:5" gives 425. "24:00" is out of range, "22:00:00"
        // has three parts and "22:" splits to one part, so each of those gives -1.
        String[] parts = hm.split(":");
        if (parts.length != 2) return -1;
        try {
            int h = Integer.parseInt(parts[0].trim());
            int m = Integer.parseInt(parts[1].trim());
            if (h < 0 || h > 23 || m < 0 || m > 59) return -1;
            return h * 60 + m;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}

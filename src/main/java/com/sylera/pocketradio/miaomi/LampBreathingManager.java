/*
 * Steps a lamp's brightness up and down while audio plays, the lamp is connected and it is outside
 * the sleep window, then writes back the saved brightness when any of these ends. Main-thread
 * EventBus handlers update the playing flag and call evaluate, which calls start or stop. start
 * saves the lamp's reported brightness and posts a tick that reschedules itself on a main-looper
 * Handler. Each tick rechecks connection and sleep window, so breathing can end on its own.
 */
package com.sylera.pocketradio.miaomi;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sylera.her.audio.event.AudioPauseEvent;
import com.sylera.pocketradio.event.DeviceBleConnectStatusEvent;
import com.sylera.pocketradio.yuwell.YuwellScanFastManager;
import com.ixrotec.common.event.AudioStateEvent;
import com.ixrotec.common.event.MiaoMiDeviceEvent;
import com.ixrotec.common.model.MiaoMiDeviceInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 台灯呼吸灯管理器。
 *
 * 语义：播放中、台灯已连接且不在睡眠时段时，台灯开始呼吸；否则停止呼吸并恢复呼吸前亮度。
 *
 * 呼吸节奏：亮度在 BRIGHTNESS_STEPS（5%~30%，按台灯最大亮度折算）之间往返阶梯变化：
 * - 步进 STEP_INTERVAL_MS=100ms
 * - 到达顶端停留 FORWARD_END_HOLD_MS=3000ms，到达底端停留 REVERSE_END_HOLD_MS=2000ms
 *
 * 用法：
 * - 通过 `LampBreathingManager.getInstance()` 获取实例
 * - 事件在主线程处理，管理器自动评估
 */
public class LampBreathingManager {

    private static final String TAG = "LampBreath";
    private static final String COLOR_TEMP = "1";
    private static final String DEFAULT_PRE_BREATH_BRIGHTNESS = "20";

    /**
     * One full cycle is 25 waits of 100 ms going up, a 3000 ms hold after the top step, 24 waits
     * of 100 ms going down, and a 2000 ms hold after the bottom step.
     */
    private static final long STEP_INTERVAL_MS = 100L;
    private static final long FORWARD_END_HOLD_MS = 3000L;
    private static final long REVERSE_END_HOLD_MS = 2000L;

    /**
     * These are percentages of the lamp's maximum, not raw values; the tick multiplies each by
     * getLightMax() and divides by 100.
     */
    private static final int[] BRIGHTNESS_STEPS = new int[]{
            5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
            21, 22, 23, 24, 25, 26, 27, 28, 29, 30
    };

    private static final LampBreathingManager sInstance = new LampBreathingManager();

    public static LampBreathingManager getInstance() {
        return sInstance;
    }

    private LampBreathingManager() {
        EventBus.getDefault().register(this);
    }

    /**
     * Ticks run on the main looper, the same thread the MAIN-mode subscribers run on.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mStepIndex;
    private int mDirection = 1;
    private boolean mBreathing = false;
    private boolean mPlaying = false;
    /**
     * Overwritten on each start and written back by stop(true).
     */
    private String mPreBreathBrightness = DEFAULT_PRE_BREATH_BRIGHTNESS;

    private final Runnable mBreathTick = new Runnable() {
        @Override
        public void run() {
            // Ends a tick that outlives stop; removeCallbacks only drops ticks that are still
            // queued.
            if (!mBreathing) return;
            if (!MiaoMiServiceFastManager.getInstance().mmDeviceIsConnect()) {
                Log.d(TAG, "tick发现台灯断连，呼吸终止");
                // Only the flag is cleared: nothing is queued while this tick runs, and no restore
                // is sent because the lamp cannot be reached.
                mBreathing = false;
                return;
            }
            if (MiaoMiServiceFastManager.getInstance().isInSleepWindow()) {
                Log.d(TAG, "tick发现进入睡眠时段，呼吸终止并恢复亮度");
                stop(true);
                return;
            }
            // 到达端点时翻转方向并停留更久，其余每步间隔 STEP_INTERVAL_MS
            long delay;
            // Each endpoint step is written once, and the direction flips in the same tick. For
            // example, at index 25 going up, step 30 is written, the index becomes 24 and the next
            // tick waits 3000 ms.
            if (mDirection == 1 && mStepIndex == BRIGHTNESS_STEPS.length - 1) {
                mDirection = -1;
                delay = FORWARD_END_HOLD_MS;
            } else if (mDirection == -1 && mStepIndex == 0) {
                mDirection = 1;
                delay = REVERSE_END_HOLD_MS;
            } else {
                delay = STEP_INTERVAL_MS;
            }
            // Integer division truncates: with a maximum of 200, step 5 gives 10 and step 7 gives
            // 14; with a maximum of 10, step 5 gives 0.
            int brightness = BRIGHTNESS_STEPS[mStepIndex] * MiaoMiServiceFastManager.getInstance().getLightMax() / 100;
            MiaoMiServiceFastManager.getInstance().write(
                    MmLightDeviceUtil.genLedControlCmd(String.valueOf(brightness), "100", COLOR_TEMP), null);
            mStepIndex += mDirection;
            mHandler.postDelayed(this, delay);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioStateEvent(AudioStateEvent event) {
        if (event == null) return;
        Log.d(TAG, "收到播放状态事件 isPlaying=" + event.isPlaying() + " index=" + event.index);
        // The latest event wins, so a playing state here overrides an earlier AudioPauseEvent.
        mPlaying = event.isPlaying();
        evaluate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioPauseEvent(AudioPauseEvent event) {
        Log.d(TAG, "收到暂停事件 AudioPauseEvent");
        mPlaying = false;
        evaluate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMiaoMiDeviceEvent(MiaoMiDeviceEvent event) {
        // Other device events are ignored; this one re-evaluates, so a lamp that becomes ready
        // during playback starts breathing.
        if (event == MiaoMiDeviceEvent.NOTIFY_SUCCESS) {
            evaluate();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceBleConnectStatusEvent(DeviceBleConnectStatusEvent event) {
        // Stops without a restore write only for this event type, and only when
        // detailConnState(19) returns false.
        if (event != null && event.type == 19
                && !YuwellScanFastManager.getInstance().detailConnState(19)) {
            stop(false);
        }
    }

    private void evaluate() {
        boolean connected = MiaoMiServiceFastManager.getInstance().mmDeviceIsConnect();
        boolean inSleepWindow = MiaoMiServiceFastManager.getInstance().isInSleepWindow();
        Log.d(TAG, "评估：播放=" + mPlaying + " 台灯连接=" + connected + " 睡眠时段=" + inSleepWindow + " 呼吸中=" + mBreathing);
        // Any false input means stop with restore. start and stop both return early based on
        // mBreathing, so repeated events send no extra writes.
        boolean shouldBreathe = mPlaying && connected && !inSleepWindow;
        if (shouldBreathe) {
            start();
        } else {
            stop(true);
        }
    }

    private void start() {
        if (mBreathing) return;
        mBreathing = true;
        // The lamp's last reported brightness is what stop restores; without a report, the default.
        MiaoMiDeviceInfo info = MiaoMiServiceFastManager.getInstance().getMiaoMiDeviceInfo();
        mPreBreathBrightness = info != null && info.btn != null ? info.btn : DEFAULT_PRE_BREATH_BRIGHTNESS;
        mStepIndex = 0;
        mDirection = 1;
        Log.d(TAG, "呼吸启动（往返阶梯" + BRIGHTNESS_STEPS[0] + "↔" + BRIGHTNESS_STEPS[BRIGHTNESS_STEPS.length - 1]
                + "，步进" + STEP_INTERVAL_MS + "ms，尾端停留" + FORWARD_END_HOLD_MS + "ms，头端停留" + REVERSE_END_HOLD_MS + "ms）");
        // Clearing first keeps only one tick chain queued, and the first tick runs at once at the
        // lowest step.
        mHandler.removeCallbacks(mBreathTick);
        mHandler.post(mBreathTick);
    }

    // 停止呼吸，按需恢复到呼吸前亮度。
    private void stop(boolean restorePreBreathBrightness) {
        if (!mBreathing) return;
        mBreathing = false;
        Log.d(TAG, "呼吸停止（恢复亮度=" + restorePreBreathBrightness + "）");
        mHandler.removeCallbacks(mBreathTick);
        // When skipped, mPreBreathBrightness is left as is until the next start overwrites it.
        if (!restorePreBreathBrightness
                || !MiaoMiServiceFastManager.getInstance().mmDeviceIsConnect()) {
            return;
        }
        MiaoMiServiceFastManager.getInstance().write(
                MmLightDeviceUtil.genLedControlCmd(mPreBreathBrightness, "100", COLOR_TEMP), null);
    }

    /**
     * Ends breathing and writes back the saved brightness; breathing resumes only when a later
     * event makes evaluate call start.
     */
    public void onManualLightControl() {
        stop(true);
    }

}

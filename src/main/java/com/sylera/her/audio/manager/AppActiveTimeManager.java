/*
 * Measures active time in spans on the elapsed-realtime clock, which keeps counting through sleep
 * and ignores wall-clock changes. A span opens at construction or in startActiveTime and closes in
 * endActiveTime, which adds it to a running total.
 */
package com.sylera.her.audio.manager;

import android.os.SystemClock;

import com.ixrotec.common.logger.QLogUtil;

/**
 * 应用活跃时长：从第一次使用起计时，退出登录 / 切换设备时结束一段。
 */
public class AppActiveTimeManager {

    private static final String TAG = "AppActiveTimeManager";
    private long startAt = SystemClock.elapsedRealtime();
    private long totalMs;

    private AppActiveTimeManager() {
    }

    private static class SingletonHolder {
        private static final AppActiveTimeManager instance = new AppActiveTimeManager();
    }

    public static AppActiveTimeManager getInstance() {
        return SingletonHolder.instance;
    }

    public synchronized void startActiveTime() {
        startAt = SystemClock.elapsedRealtime();
    }

    /** 结束当前这一段，返回它的时长（毫秒） */
    public synchronized long endActiveTime() {
        long now = SystemClock.elapsedRealtime();
        // For example, startAt 5000 and now 65000 give a span of 60000 ms, and the next span
        // begins at now.
        long span = startAt > 0 ? now - startAt : 0;
        totalMs += span;
        startAt = now;
        QLogUtil.logD(TAG, "endActiveTime span=" + span + "ms total=" + totalMs + "ms");
        return span;
    }
}

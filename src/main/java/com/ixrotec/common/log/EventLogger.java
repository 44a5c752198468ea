/*
 * Static, singleton front end for event tracking. init builds one EventLogger holding a Config and
 * a LogReporter; until then, and after release, every recording call logs a warning and drops the
 * event. Each recording call checks the name and the singleton, builds a LogEntry, stamps it with
 * session, version, device and user fields, and enqueues it into the reporter. Timed events store
 * a start time under the event name in a concurrent map between begin and end. end then turns the
 * elapsed time and a same-day or cross-day report type into the entry's params.
 */
package com.ixrotec.common.log;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import com.ixrotec.common.ApplicationUtils;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.util.CommonUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 事件统计埋点
 * 1. 瞬时事件 event(String) , event(String,Map)
 * 2. 计时类事件 begin(String) & end(String)
 * 3. 自定义事件 custom(String,Object) , custom(String,Map,Object)
 */
public class EventLogger {

    private static final String TAG = "EventLogger";

    // ==================== 常量定义 ====================

    private static final int DEFAULT_BATCH_SIZE = 10;
    /**
     * Defaults the Builder starts from; they reach LogReporter through its constructor.
     */
    private static final long DEFAULT_FLUSH_INTERVAL_MS = 2000;
    private static final int DEFAULT_MAX_CACHE_FILES = 100;

    // ==================== 内部类 ====================

    /**
     * 用户信息回调
     */
    public interface UidProvider {
        String getUid();
        String getDeviceId();
    }

    /**
     * SDK 配置
     */
    public static class Config {
        /**
         * Values are final, fixed when build() runs.
         */
        final int batchSize;
        final long flushIntervalMs;
        final int maxCacheFiles;
        final String sessionId;
        final String appVersion;
        final UidProvider uidProvider;

        /**
         * Private, so a Config exists only through Builder.build(), after the defaults are filled
         * in.
         */
        private Config(Builder builder) {
            this.batchSize = builder.batchSize;
            this.flushIntervalMs = builder.flushIntervalMs;
            this.maxCacheFiles = builder.maxCacheFiles;
            this.sessionId = builder.sessionId;
            this.appVersion = builder.appVersion;
            this.uidProvider = builder.uidProvider;
        }

        /**
         * 配置构建器
         */
        public static class Builder {
            /**
             * Each setter returns the builder so calls can be chained before build().
             */
            int batchSize = DEFAULT_BATCH_SIZE;
            long flushIntervalMs = DEFAULT_FLUSH_INTERVAL_MS;
            int maxCacheFiles = DEFAULT_MAX_CACHE_FILES;
            String sessionId;
            String appVersion;
            UidProvider uidProvider;

            public Builder batchSize(int batchSize) {
                this.batchSize = batchSize;
                return this;
            }

            public Builder flushIntervalMs(long flushIntervalMs) {
                this.flushIntervalMs = flushIntervalMs;
                return this;
            }

            public Builder maxCacheFiles(int maxCacheFiles) {
                this.maxCacheFiles = maxCacheFiles;
                return this;
            }

            public Builder sessionId(String sessionId) {
                this.sessionId = sessionId;
                return this;
            }

            public Builder appVersion(String appVersion) {
                this.appVersion = appVersion;
                return this;
            }

            public Builder uidProvider(UidProvider uidProvider) {
                this.uidProvider = uidProvider;
                return this;
            }

            /**
             * Missing fields are filled here rather than in Config. The session id becomes the
             * current time in milliseconds as a string, the version comes from the package manager
             * or is "unknown" on any exception, and a null uidProvider becomes DefaultUidProvider.
             */
            public Config build() {
                if (sessionId == null) {
                    sessionId = String.valueOf(System.currentTimeMillis());
                }
                if (appVersion == null) {
                    try {
                        appVersion = ApplicationUtils.getApplication()
                                .getPackageManager()
                                .getPackageInfo(ApplicationUtils.getApplication().getPackageName(), 0).versionName;
                    } catch (Exception e) {
                        appVersion = "unknown";
                    }
                }
                if (uidProvider == null) {
                    uidProvider = new DefaultUidProvider();
                }
                return new Config(this);
            }
        }
    }

    // ==================== 单例 ====================

    private static EventLogger instance;

    // ==================== 成员 ====================

    private final Config config;
    /**
     * Receives every entry through enqueue and handles batching, flushing and cached-log retries.
     */
    private final LogReporter reporter;

    /**
     * Start times keyed by event name; only one timer can run per name. It is a ConcurrentHashMap
     * so that put and remove from several threads do not corrupt it.
     */
    private final ConcurrentHashMap<String, Long> timers = new ConcurrentHashMap<>();
    /**
     * Volatile so a thread reading the flag sees the value set by init or release on another
     * thread.
     */
    private volatile boolean initialized = false;

    /**
     * 初始化 SDK（使用默认配置）
     */
    public static void init(Application app) {
        init(app, new Config.Builder().build());
    }

    /**
     * 初始化 SDK（自定义配置）
     */
    public static void init(Application app, Config config) {
        // A second init is ignored even with a different config; release() must run first.
        if (instance != null) {
            Log.w(TAG, "EventLogger already initialized, skipping");
            return;
        }
        ApplicationUtils.init(app);
        instance = new EventLogger(config);
        instance.initialized = true;
        Log.d(TAG, "EventLogger initialized");
    }

    // ==================== 公开 API ====================

    /**
     * 瞬时事件
     */
    public static void event(String event) {
        // Delegates with null params after the same empty-name check.
        if (event == null || event.isEmpty()) {
            Log.w(TAG, "event() event is empty, ignore");
            return;
        }
        event(event, null);
    }

    /**
     * 上报事件（带参数）
     */
    public static void event(String event, Map<String, String> params) {
        if (event == null || event.isEmpty()) {
            Log.w(TAG, "event() event is empty, ignore");
            return;
        }
        // Reads the singleton once into a local, so a concurrent release() nulling the field
        // cannot cause a null dereference between the check and its use.
        EventLogger sdk = instance;
        if (sdk == null || !sdk.initialized) {
            Log.w(TAG, "EventLogger not initialized, call init() first");
            return;
        }

        Log.d(TAG, "event() called: event=" + event + ", params=" + params);

        LogEntry entry = LogEntry.event(event, params);
        sdk.fillCommonFields(entry);
        sdk.reporter.enqueue(entry);
    }

    /**
     * 记录耗时事件 - 开始
     */
    public static void begin(String event) {
        if (event == null || event.isEmpty()) {
            Log.w(TAG, "begin() event is empty, ignore");
            return;
        }
        EventLogger sdk = instance;
        if (sdk == null || !sdk.initialized) {
            Log.w(TAG, "EventLogger not initialized, call init() first");
            return;
        }
        Log.d(TAG, "begin() called: event=" + event);
        // put returns the previous start, so calling begin twice restarts the timer: begin at 1000
        // and again at 4000 makes a later end measure from 4000.
        Long oldStartTime = sdk.timers.put(event, System.currentTimeMillis());
        if (oldStartTime != null) {
            Log.w(TAG, "begin() called for already running event: " + event + ", overwriting previous start time");
        }
    }

    /**
     * 记录耗时事件 - 结束（不带参数）
     */
    public static void end(String event) {
        if (event == null || event.isEmpty()) {
            Log.w(TAG, "end() event is empty, ignore");
            return;
        }
        Log.d(TAG, "end() called: event=" + event);
        // Delegates with null params; a new map is created there.
        end(event, null);
    }

    /**
     * 记录耗时事件 - 结束（带参数）
     */
    public static void end(String event, Map<String, String> params) {
        if (event == null || event.isEmpty()) {
            Log.w(TAG, "end() event is empty, ignore");
            return;
        }
        EventLogger sdk = instance;
        if (sdk == null || !sdk.initialized) {
            Log.w(TAG, "EventLogger not initialized, call init() first");
            return;
        }

        // remove pairs each begin with at most one end; a second end, or an end without a begin,
        // is dropped with a warning.
        Long startTime = sdk.timers.remove(event);
        if (startTime == null) {
            Log.w(TAG, "end() called without begin() for event: " + event);
            return;
        }

        long endMillis = System.currentTimeMillis();
        // Example: start 1000 and end 6500 give durationMs 5500.
        long durationMs = endMillis - startTime;
        long startMillis = startTime;

        // A caller map without reportType gets the key added in place, so it must be mutable.
        if (params == null) {
            params = new HashMap<>();
        }
        // 默认上报类型：当日，如果跨天则为跨日
        if (!params.containsKey("reportType")) {
            boolean isCrossDay = isCrossDay(startMillis, endMillis);
            params.put("reportType", isCrossDay ? "2" : "1");
        }

        Log.d(TAG, "end() called: event=" + event + ", duration=" + durationMs + "ms, params=" + params);
        LogEntry entry = LogEntry.duration(event, durationMs, params);
        sdk.fillCommonFields(entry);
        sdk.reporter.enqueue(entry);
    }

    /**
     * 记录耗时事件 - 结束（直接指定时长）
     */
    public static void end(String event, long durationMs, Map<String, String> params) {
        // The duration comes from the argument, not the timer. Any running timer of that name is
        // still removed and is used only to pick reportType. Without a prior begin, reportType
        // stays absent, and BehaviorRecordBody then defaults it to 1.
        if (event == null || event.isEmpty()) {
            Log.w(TAG, "end() event is empty, ignore");
            return;
        }
        EventLogger sdk = instance;
        if (sdk == null || !sdk.initialized) {
            Log.w(TAG, "EventLogger not initialized, call init() first");
            return;
        }
        Long startTime = sdk.timers.remove(event);

        long endMillis = System.currentTimeMillis();
        if (params == null) {
            params = new HashMap<>();
        }
        // 默认上报类型：当日，如果跨天则为跨日
        if (!params.containsKey("reportType")) {
            if (startTime != null) {
                boolean isCrossDay = isCrossDay(startTime, endMillis);
                params.put("reportType", isCrossDay ? "2" : "1");
            }
        }

        Log.d(TAG, "end() called: event=" + event + ", durationMs=" + durationMs + "ms, params=" + params);
        LogEntry entry = LogEntry.duration(event, durationMs, params);
        sdk.fillCommonFields(entry);
        sdk.reporter.enqueue(entry);
    }

    /**
     * 自定义埋点
     * 任意业务数据
     */
    public static void custom(String event, Object data) {
        // Attaches an arbitrary data object to the entry; this variant sends no params.
        if (event == null || event.isEmpty()) {
            Log.w(TAG, "custom() event is empty, ignore");
            return;
        }
        EventLogger sdk = instance;
        if (sdk == null || !sdk.initialized) {
            Log.w(TAG, "EventLogger not initialized, call init() first");
            return;
        }

        Log.d(TAG, "custom() called: event=" + event);

        LogEntry entry = LogEntry.custom(event, data);
        sdk.fillCommonFields(entry);
        sdk.reporter.enqueue(entry);
    }

    public static void custom(String event, Map<String, String> params, Object data) {
        if (event == null || event.isEmpty()) {
            Log.w(TAG, "custom() event is empty, ignore");
            return;
        }
        EventLogger sdk = instance;
        if (sdk == null || !sdk.initialized) {
            Log.w(TAG, "EventLogger not initialized, call init() first");
            return;
        }

        Log.d(TAG, "custom() called: event=" + event + ", params=" + params);

        LogEntry entry = LogEntry.custom(event, data);
        // params are set after LogEntry.custom builds the entry and may be null.
        entry.params = params;
        sdk.fillCommonFields(entry);
        sdk.reporter.enqueue(entry);
    }

    /**
     * 手动刷新缓冲区
     */
    public static void flush() {
        // Does nothing when the logger is not initialized.
        EventLogger sdk = instance;
        if (sdk != null && sdk.initialized) {
            sdk.reporter.flushAll();
        }
    }

    /**
     * 手动触发重试缓存日志
     */
    public static void retryCache() {
        EventLogger sdk = instance;
        if (sdk != null && sdk.initialized) {
            sdk.reporter.retryCachedLogs();
        }
    }

    /**
     * 释放资源
     */
    public static void release() {
        // Clears the flag and the singleton after releasing the reporter, so a later init builds a
        // new logger; running timers are discarded with the old instance.
        EventLogger sdk = instance;
        if (sdk == null) {
            return;
        }
        sdk.reporter.release();
        sdk.initialized = false;
        instance = null;
        Log.d(TAG, "EventLogger released");
    }

    /**
     * 获取当前缓冲区大小
     */
    public static int getBufferSize() {
        // Checks only that an instance exists, not the initialized flag; returns 0 when there is
        // none.
        EventLogger sdk = instance;
        if (sdk == null) {
            return 0;
        }
        return sdk.reporter.getBufferSize();
    }

    /**
     * 获取指定事件的开始时间
     */
    public static long getStartTime(String event) {
        // Returns -1 for an empty name, when not initialized, or when no timer is running for the
        // event.
        if (event == null || event.isEmpty()) {
            return -1;
        }
        EventLogger sdk = instance;
        if (sdk == null || !sdk.initialized) {
            return -1;
        }
        Long startTime = sdk.timers.get(event);
        return startTime != null ? startTime : -1;
    }

    // ==================== 内部方法 ====================

    /**
     * 检查初始化
     */
    private static boolean checkInit() {
        EventLogger sdk = instance;
        if (sdk == null || !sdk.initialized) {
            Log.w(TAG, "EventLogger not initialized, call init() first");
            return false;
        }
        return true;
    }

    /**
     * 判断开始时间和结束时间是否跨天
     * @param startTimeMillis 开始时间戳(毫秒)
     * @param endTimeMillis 结束时间戳(毫秒)
     * @return true表示跨日
     */
    private static boolean isCrossDay(long startTimeMillis, long endTimeMillis) {
        // Compares year and day of year in the default time zone, so only the calendar date
        // counts. 23:00 to 01:00 the next day is true, and 00:01 to 23:59 the same day is false.
        // The last day of one year against the first day of the next differs in YEAR and is also
        // true.
        Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(startTimeMillis);
        Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(endTimeMillis);
        return startCal.get(Calendar.YEAR) != endCal.get(Calendar.YEAR)
                || startCal.get(Calendar.DAY_OF_YEAR) != endCal.get(Calendar.DAY_OF_YEAR);
    }

    private EventLogger(Config config) {
        this.config = config;
        // The reporter, its flush timer and the cache retry are set up once per successful init,
        // because a repeated init returns before construction.
        this.reporter = new LogReporter(
                config.batchSize,
                config.flushIntervalMs,
                config.maxCacheFiles
        );
        this.reporter.startFlushTimer();
        this.reporter.retryCachedLogs();
    }

    /**
     * 填充通用字段到日志条目
     */
    private void fillCommonFields(LogEntry entry) {
        // An exception from the uid provider is logged and swallowed, and the entry is still
        // enqueued with whatever fields were set before it.
        try {
            entry.sessionId = config.sessionId;
            entry.platform = "android";
            entry.appVersion = config.appVersion;
            entry.deviceModel = Build.MODEL;
            if (config.uidProvider != null) {
                entry.uid = config.uidProvider.getUid();
                entry.deviceId = config.uidProvider.getDeviceId();
            }
        } catch (Exception e) {
            Log.e(TAG, "fillCommonFields error: " + e.getMessage());
        }
    }

    // ==================== 默认实现 ====================

    private static class DefaultUidProvider implements UidProvider {
        /**
         * Any exception while reading the user info yields ""; the + "" turns the uid into its
         * string form.
         */
        @Override
        public String getUid() {
            try {
                return UserManager.getInstance().getUserInfo().uid + "";
            } catch (Exception e) {
            }
            return "";
        }

        /**
         * Any exception from the device lookup yields "".
         */
        @Override
        public String getDeviceId() {
            try {
                return CommonUtils.getDeviceUnStr();
            } catch (Exception e) {
            }
            return "";
        }
    }
}

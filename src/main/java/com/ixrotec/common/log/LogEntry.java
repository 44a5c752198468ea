/*
 * Holds one analytics event in the shape Gson writes to and reads from cache files, with each
 * SerializedName fixing the JSON key of its field. The constructor stamps the creation time, and
 * the three factories set type, event name and the field that belongs to that type, leaving the
 * device and session fields for the caller to fill in.
 */
package com.ixrotec.common.log;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * 事件日志实体
 *
 * 上报字段说明：
 * - event: 事件名称
 * - uid: 用户ID
 * - type: 事件类型（event / duration / custom）
 * - timestamp: 事件时间戳（毫秒，创建时自动填充）
 * - params: 事件参数（Map 形式，用于事件属性）
 * - duration: 事件耗时/时长（type=duration 时使用）
 *
 * 设备基础信息：
 * - deviceId: 设备唯一标识
 * - deviceModel: 设备型号
 * - platform: 平台标识
 * - appVersion: 当前应用版本号
 *
 * 其他字段：
 * - sessionId: 会话ID
 * - payload: 业务数据（自定义类型事件使用，任意可序列化对象）
 */
public class LogEntry {

    // 事件类型常量
    public static final String TYPE_EVENT = "event";
    public static final String TYPE_DURATION = "duration";
    public static final String TYPE_CUSTOM = "custom";

    @SerializedName("uid")
    public String uid;

    @SerializedName("event")
    public String event;

    @SerializedName("type")
    public String type;

    /**
     * Gson calls the no-argument constructor when reading an entry from a cache file and then
     * overwrites this field with the stored value, so cached entries keep their original time.
     */
    @SerializedName("timestamp")
    public long timestamp;

    @SerializedName("params")
    public Map<String, String> params;

    /**
     * Stays 0 for entries not built by duration.
     */
    @SerializedName("duration")
    public long duration;

    /**
     * Declared as Object, so when read back from a cache file Gson fills it with maps, lists,
     * strings, numbers or booleans rather than the original class.
     */
    @SerializedName("payload")
    public Object payload;

    @SerializedName("deviceId")
    public String deviceId;

    @SerializedName("deviceModel")
    public String deviceModel;

    @SerializedName("platform")
    public String platform;

    @SerializedName("appVersion")
    public String appVersion;

    @SerializedName("sessionId")
    public String sessionId;

    public LogEntry() {
        this.timestamp = System.currentTimeMillis();
    }

    // ==================== 静态工厂方法 ====================

    public static LogEntry event(String eventId, Map<String, String> params) {
        LogEntry entry = new LogEntry();
        entry.type = TYPE_EVENT;
        entry.event = eventId;
        entry.params = params;
        return entry;
    }

    /**
     * The value is stored as given, with no unit conversion.
     */
    public static LogEntry duration(String eventId, long durationSeconds, Map<String, String> params) {
        LogEntry entry = new LogEntry();
        entry.type = TYPE_DURATION;
        entry.event = eventId;
        entry.duration = durationSeconds;
        entry.params = params;
        return entry;
    }

    public static LogEntry custom(String eventId, Object payload) {
        LogEntry entry = new LogEntry();
        entry.type = TYPE_CUSTOM;
        entry.event = eventId;
        entry.payload = payload;
        return entry;
    }

    @Override
    public String toString() {
        // Leaves out params, payload, timestamp and the device and session fields.
        return "LogEntry{event='" + event + "', type='" + type + "', duration=" + duration + "}";
    }
}

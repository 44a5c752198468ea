/*
 * Request body for a behavior report, turned into JSON by Gson under the SerializedName keys.
 * fromLogEntry derives the time fields from a LogEntry's timestamp and duration and copies string
 * parameters from its params map. Numeric parameters go through parseInt and parseLong, so a
 * missing, empty or malformed value falls back to a default instead of failing.
 */
package com.ixrotec.common.log;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * 上报请求体，由 LogEntry 转换而来
 */
public class BehaviorRecordBody {

    /**
     * Each SerializedName fixes the JSON key, so renaming a Java field does not change the
     * payload.
     */
    @SerializedName("behaviorType")
    public int behaviorType;                 // 行为类型

    @SerializedName("reportType")
    public int reportType;                   // 上报类型 1当日 2跨日

    @SerializedName("channel")
    public String channel;                   // 频道

    @SerializedName("contentCategory")
    public String contentCategory;           // 内容大类

    @SerializedName("contentName")
    public String contentName;               // 内容名称

    @SerializedName("childType")
    public String childType;                 // 二级行为类型

    @SerializedName("sourceType")
    public String sourceType;                // 渠道类型

    @SerializedName("sourceId")
    public String sourceId;                  // 渠道ID

    @SerializedName("contentDuration")
    public String contentDuration;           // 内容时长

    @SerializedName("province")
    public String province;                  // 省份代码

    @SerializedName("levelId")
    public String levelId;                   // 行情等级

    @SerializedName("passStatus")
    public String passStatus;                // 是否通关

    @SerializedName("roomId")
    public String roomId;                    // 房间号

    @SerializedName("participantIds")
    public String participantIds;            // 通话双方，逗号分隔

    @SerializedName("startTime")
    public long startTime;                   // 开始时间戳（毫秒）

    @SerializedName("endTime")
    public long endTime;                     // 结束时间戳（毫秒）

    @SerializedName("totalDuration")
    public long totalDuration;               // 总时长-毫秒

    @SerializedName("chatSummary")
    public String chatSummary;               // 聊天摘要

    @SerializedName("chatDuration")
    public int chatDuration;                 // 聊天时长

    /**
     * Read from params as a long; 0 when absent or not numeric.
     */
    @SerializedName("answerTime")
    public long answerTime;

    @SerializedName("waitDuration")
    public long waitDuration;

    /**
     * Defaults to -1 when params exist but lack a valid value; with no params at all it stays 0.
     */
    @SerializedName("answerUserId")
    public long answerUserId;

    /**
     * Set to "1" by EventLoggerUtils when the camera was not open, and to "0" when it was.
     */
    @SerializedName("closeCamera")
    public long closeCamera;

    @SerializedName("remark")
    public String remark;                    // 备注

    @SerializedName("extra")
    public String extra;                     // 额外信息

    /**
     * 从 LogEntry 构建上报请求体
     * @param entry 包含事件信息、耗时和参数的日志条目
     * @return BehaviorRecordBody 对象
     */
    public static BehaviorRecordBody fromLogEntry(LogEntry entry) {
        // Example: timestamp 10000 and duration 3000 give startTime 7000, endTime 10000 and
        // totalDuration 3000.
        BehaviorRecordBody body = new BehaviorRecordBody();
        // 时间戳：结束时间为记录时间，开始时间往前推耗时
        body.startTime = entry.timestamp - entry.duration;
        body.endTime = entry.timestamp;
        body.totalDuration = entry.duration;
        // 备注使用事件名称
        body.remark = entry.event != null ? entry.event : "";
        Map<String, String> p = entry.params;
        // With null params every field below keeps its Java default, so reportType becomes 0
        // rather than 1 and the strings stay null.
        if (p != null) {
            body.behaviorType = parseInt(p, "behaviorType", 0);
            // 上报类型：默认上报当日，跨日由 end() 方法自动判断，
            // 如需手动指定，可在 params 中传入 "reportType" 覆盖
            body.reportType = parseInt(p, "reportType", 1);
            // String values are copied as given; a missing key leaves the field null.
            body.channel = p.get("channel");
            body.contentCategory = p.get("contentCategory");
            body.contentName = p.get("contentName");
            body.childType = p.get("childType");
            body.sourceType = p.get("sourceType");
            body.sourceId = p.get("sourceId");
            body.contentDuration = p.get("contentDuration");
            body.province = p.get("province");
            body.levelId = p.get("levelId");
            body.passStatus = p.get("passStatus");
            body.roomId = p.get("roomId");
            body.participantIds = p.get("participantIds");
            body.chatSummary = p.get("chatSummary");
            body.chatDuration = parseInt(p, "chatDuration", 0);
            body.extra = p.get("extra");

            // EventLoggerUtils passes answerTime as free text, so a value that is not a plain
            // integer ends up as 0.
            body.answerTime = parseLong(p,"answerTime",0);
            body.waitDuration = parseLong(p,"waitDuration",0);
            body.closeCamera = parseLong(p,"closeCamera",0);
            body.answerUserId = parseLong(p,"answerUserId",-1);
        }
        return body;
    }

    /**
     * 解析参数，缺失或格式错误时返回默认值
     */
    private static int parseInt(Map<String, String> m, String key, int def) {
        // Integer.parseInt does not trim, so "12" gives 12, while " 12", "abc" or an overflowing
        // number returns def.
        String v = m.get(key);
        if (v == null || v.isEmpty()) return def;
        try { return Integer.parseInt(v); } catch (NumberFormatException e) { return def; }
    }
    /**
     * Same fallback rules as parseInt; the int default is widened to long.
     */
    private static long parseLong(Map<String, String> m, String key, int def) {
        String v = m.get(key);
        if (v == null || v.isEmpty()) return def;
        try { return Long.parseLong(v); } catch (NumberFormatException e) { return def; }
    }
}

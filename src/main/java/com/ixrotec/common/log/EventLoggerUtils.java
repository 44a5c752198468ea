/*
 * Business helpers that start timers on the constant event names and, on completion, build param
 * maps whose keys fromLogEntry reads, such as behaviorType, participantIds, waitDuration and
 * closeCamera. Each end helper must follow its begin helper, because EventLogger.end with params
 * drops an end that has no running timer.
 */
package com.ixrotec.common.log;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * des: 埋点上报工具
 */
public class EventLoggerUtils {

    private static final String TAG = "EventLoggerUtils";

    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    //视频通话
    public static void voipCallBegin() {
        // Must run before voipCallEnd, or the end report is dropped.
        EventLogger.begin(EventLogConstant.VIDEO_CALL);
    }

    /**
     * 视频通话结束上报
     *
     * @param callType   通话类型
     * @param callResult 通话结果
     */
    public static void voipCallEnd( long waitDuration, long callDuration, String participantIds, String callType, String answerTime, boolean isOpenCamera, String callResult) {
        // Exceptions while building or sending the report are logged, not thrown to the caller.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("behaviorType", "8");//通话
            map.put("participantIds", participantIds);//通话双方，逗号分隔
            map.put("callType", callType);//通话类型
            map.put("callResult", callResult == null ? "" : callResult);//通话结果
            map.put("waitDuration", String.valueOf(waitDuration));//等待接听的时长-非通话时长，毫秒
            map.put("callDuration", String.valueOf(callDuration));//通话时长，毫秒
            map.put("answerTime", answerTime);//接听时间
            // The value is inverted: isOpenCamera true gives "0", meaning the camera was not
            // closed.
            map.put("closeCamera", isOpenCamera?"0" :"1");//是否关闭摄像头 0否 1是
            Log.d(TAG, "video call report:, callee=" + participantIds
                    + ", result=" + callResult
                    + ", wait=" + waitDuration + "ms, call=" + callDuration
                    + "ms, cameraOn=" + isOpenCamera);
            EventLogger.end(EventLogConstant.VIDEO_CALL, map);
        } catch (Exception e) {
            Log.e(TAG, "reportVideoCallEnd error: " + e.getMessage());
        }

    }


    /**
     * 单个事件
     * @param key 事件唯一标识
     */
    public static void deskTopEvent(String key) {
        // A null or empty key is dropped here, before EventLogger logs its own warning.
        if (StringUtils.isEmpty(key)) {
            return;
        }
        EventLogger.event(key);
    }

    //开始计时
    public static void playAudioStart() {
        EventLogger.begin(EventLogConstant.AUDIO_PLAY);
    }

    /**
     * 主要是音频播放上报
     * @param contentCategory 内容大类，"6" 按广播上报，其余按播放上报
     */
    public static void playAudioEnd(String contentCategory, String contentName, String contentDuration
            ,String sourceId,String sourceType,String childType,String extra) {
        // The report type is left to EventLogger.end, which sets it from the timer started by
        // playAudioStart.
        Map<String, String> map = new HashMap<>();
        // contentCategory "6" gives behaviorType "3" with the broadcast channel label; any other
        // value, including null, gives "2" with the playback label.
        map.put("behaviorType", StringUtils.equals("6",contentCategory) ? "3" : "2");//播放行为 广播，播放
        map.put("channel", StringUtils.equals("6",contentCategory) ? "广播" : "听听");//听听，广播
        map.put("contentCategory", contentCategory);//内容大类
        map.put("contentName", contentName);// 内容名称
        map.put("contentDuration", contentDuration);//持续时间
        map.put("sourceId", sourceId);//渠道ID
        map.put("childType", childType);// 二级行为类型
        map.put("sourceType", sourceType);//渠道类型
        map.put("extra", extra);// 额外信息
        EventLogger.end(EventLogConstant.AUDIO_PLAY, map);

    }
}

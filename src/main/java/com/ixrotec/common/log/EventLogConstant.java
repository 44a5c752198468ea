/*
 * Event-name constants used both as timer keys and as reported event names.
 */
package com.ixrotec.common.log;

/**
 * des: 事件常量类
 */
public class EventLogConstant {

    public static final String AUDIO_PLAY = "d_audio_play";//音频播放
    public static final String VIDEO_CALL = "d_video_call";//视频通话

}

package com.ixrotec.common.event;

/**
 *描述：视频播放暂停刷新锁屏按钮状态
 */


public class AudioPauseStateEvent {

}

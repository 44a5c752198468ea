package com.sylera.her.audio.event;

/** 播放/暂停状态已切换。 */
public class AudioPauseEvent {
}

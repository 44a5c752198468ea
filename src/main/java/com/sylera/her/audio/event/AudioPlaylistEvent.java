package com.sylera.her.audio.event;

/** 播放列表或当前曲目已变化。 */
public class AudioPlaylistEvent {
}

package com.sylera.her.audio.event;

/** 专辑列表追加了更多内容。 */
public class AudioAlbumMoreEvent {
}

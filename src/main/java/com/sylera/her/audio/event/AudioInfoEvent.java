/*
 * Immutable snapshot of the name, singer and album name of the item just started; the controller
 * posts it once the data source is set and playback begins.
 */
package com.sylera.her.audio.event;

/** 当前播放的音频信息已变化。 */
public class AudioInfoEvent {
    private final String name;
    private final String singer;
    private final String albumName;

    public AudioInfoEvent(String name, String singer, String albumName) {
        this.name = name;
        this.singer = singer;
        this.albumName = albumName;
    }

    public String getName() {
        return name;
    }

    public String getSinger() {
        return singer;
    }

    public String getAlbumName() {
        return albumName;
    }
}

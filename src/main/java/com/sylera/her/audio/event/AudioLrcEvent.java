/*
 * isLoading true marks a fetch in progress; false comes with the fetched text, which may be empty.
 */
package com.sylera.her.audio.event;

/** 歌词加载中 / 加载完成。 */
public class AudioLrcEvent {
    public boolean isLoading;
    public String lrcText;

    public AudioLrcEvent(boolean isLoading, String lrcText) {
        this.isLoading = isLoading;
        this.lrcText = lrcText;
    }
}

/*
 * Album detail with title, description, cover and episode count.
 */
package com.sylera.her.audio.model;

/** 专辑详情。 */
public class AudioAlbumDetailBean {
    public String title;
    public String content;
    public String imgUrl;
    public int episodeCount;

    public int getEpisodeCount() {
        return episodeCount;
    }
}

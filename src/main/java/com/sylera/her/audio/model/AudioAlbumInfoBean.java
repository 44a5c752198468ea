/*
 * Album summary as the API sends it, serializable; getEpisodeCount simply returns the public
 * episodeCount field.
 */
package com.sylera.her.audio.model;

import java.io.Serializable;

/** 专辑信息。 */
public class AudioAlbumInfoBean implements Serializable {
    public int id;
    public String sourceId;
    public int sourceType;
    public int typeId;
    public String typeName;
    public String title;
    public String content;
    public String imgUrl;
    public int episodeCount;
    public boolean isCheck;

    public int getEpisodeCount() {
        return episodeCount;
    }
}

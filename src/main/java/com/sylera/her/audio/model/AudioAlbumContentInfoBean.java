/*
 * One album content item, episode or radio station, as the API returns it, serializable.
 */
package com.sylera.her.audio.model;

import java.io.Serializable;

/** 专辑内容（单集 / 电台）。 */
public class AudioAlbumContentInfoBean implements Serializable {
    public int id;
    public String sourceId;
    public int sourceType;
    public int typeId;
    public String typeName;
    public String title;
    public String imgUrl;
    /** 播放地址或文本 */
    public String sourceText;
    public String mhz;
    public String albumId;
    public String albumName;
    public String singer;
    public String lrcUrl;
    public String videoUrl;
    public int duration;
    public boolean isCheck;
    /**
     * Collected flag as sent; FmCollectManager checks favorites by sourceId instead.
     */
    public boolean isCollect;
}

/*
 * Album template: a titled, typed entry under a tag that holds its albums in contentList.
 */
package com.sylera.her.audio.model;

import java.util.List;

/** 一个专辑模板（标题 + 专辑）。 */
public class AudioAlbumListBean {
    public int id;
    public int tagId;
    public String sourceId;
    public int sourceType;
    public String title;
    public int type;
    public boolean isCheck;
    public List<AudioAlbumInfoBean> contentList;
}

/*
 * Content list for search results and radio listings, with an optional city and its radio list.
 */
package com.sylera.her.audio.model;

import java.util.List;

/** 内容列表（云听搜索 / 电台列表）。 */
public class AudioAlbumContentResult {
    public List<AudioAlbumContentInfoBean> list;
    public String city;
    public List<AudioAlbumContentInfoBean> radioList;

    public AudioAlbumContentResult() {
    }
}

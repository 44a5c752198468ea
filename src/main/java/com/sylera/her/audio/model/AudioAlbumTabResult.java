/*
 * Search tabs, each reusing AudioAlbumListBean with its own albums.
 */
package com.sylera.her.audio.model;

import java.util.List;

/** 专辑搜索页签。 */
public class AudioAlbumTabResult {
    public List<AudioAlbumListBean> list;
}

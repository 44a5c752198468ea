/*
 * Response wrapper holding the album templates as a list.
 */
package com.sylera.her.audio.model;

import java.util.List;

/** 专辑模板列表。 */
public class AudioAlbumListResult {
    public List<AudioAlbumListBean> list;
}

/*
 * Response wrapper for the listening list, holding raw album content items.
 */
package com.sylera.her.audio.model;

import java.util.List;

/** 收听列表。 */
public class AudioMediaResult {
    public List<AudioAlbumContentInfoBean> list;
}

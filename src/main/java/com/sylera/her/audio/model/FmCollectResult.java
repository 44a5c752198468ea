/*
 * Favorite radio stations as a list of raw content items.
 */
package com.sylera.her.audio.model;

import java.util.List;

/** 收藏的电台。 */
public class FmCollectResult {
    public List<AudioAlbumContentInfoBean> list;
}

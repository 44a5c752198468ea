/*
 * Response wrapper holding recommended albums as AudioAlbumInfoBean items.
 */
package com.sylera.her.audio.model;

import java.util.List;

/** 推荐专辑。 */
public class AudioAlbumRecommendResult {
    public List<AudioAlbumInfoBean> list;
}

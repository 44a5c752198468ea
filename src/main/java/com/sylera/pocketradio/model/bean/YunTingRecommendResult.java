/*
 * Wrapper whose single list holds the recommended album entries.
 */
package com.sylera.pocketradio.model.bean;

import com.sylera.her.audio.model.AudioAlbumInfoBean;

import java.util.List;

public class YunTingRecommendResult {
    public List<AudioAlbumInfoBean> list;
}

/*
 * Carries one album bean, fixed at construction and returned as given through the getter.
 */
package com.sylera.her.audio.event;

import com.sylera.her.audio.model.AudioAlbumInfoBean;

/** 选中专辑播放（粘性）。 */
public class AudioAlbumEvent {
    private final AudioAlbumInfoBean albumInfoBean;

    public AudioAlbumEvent(AudioAlbumInfoBean albumInfoBean) {
        this.albumInfoBean = albumInfoBean;
    }

    public AudioAlbumInfoBean getAlbumInfoBean() {
        return albumInfoBean;
    }
}

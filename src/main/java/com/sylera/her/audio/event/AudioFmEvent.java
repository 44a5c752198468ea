/*
 * Carries an FM station list and the index of the clicked station, both fixed at construction. The
 * list is kept as given, so the index refers to that same list.
 */
package com.sylera.her.audio.event;

import com.sylera.her.audio.model.AudioAlbumContentInfoBean;

import java.util.List;

/** 在 FM 列表中点了一个电台（粘性）。 */
public class AudioFmEvent {
    private final List<AudioAlbumContentInfoBean> albumInfoBeans;
    private final int beanPosition;

    public AudioFmEvent(List<AudioAlbumContentInfoBean> albumInfoBeans, int beanPosition) {
        this.albumInfoBeans = albumInfoBeans;
        this.beanPosition = beanPosition;
    }

    public List<AudioAlbumContentInfoBean> getAlbumInfoBeans() {
        return albumInfoBeans;
    }

    public int getBeanPosition() {
        return beanPosition;
    }
}

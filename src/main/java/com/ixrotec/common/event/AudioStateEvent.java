/*
 * Pairs a playing flag with an int, where the constructor's action argument is stored in the
 * public, mutable index field.
 */
package com.ixrotec.common.event;

/**
 *描述：音频播放状态改变
 */


public class AudioStateEvent {

    private boolean isPlaying;


    public AudioStateEvent(boolean isPlaying, int action) {
        this.isPlaying = isPlaying;
        this.index = action;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public int index;
}

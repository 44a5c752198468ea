/*
 * Carries one refresh flag set at construction; isRefresh() returns it, and no setter changes it
 * afterwards.
 */
package com.ixrotec.common.event;

/**
 *描述：视频播放后，刷新播放列表
 */


public class AudioMoreEvent {

    private boolean refresh;

    public AudioMoreEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}

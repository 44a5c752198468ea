/*
 * Immutable event with one flag: the constructor fixes isRefresh, and only a getter exposes it.
 */
package com.ixrotec.common.event;

/**
 *描述：视频列表刷新
 */


public class AudioEvent {

    private boolean isRefresh;

    public AudioEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}

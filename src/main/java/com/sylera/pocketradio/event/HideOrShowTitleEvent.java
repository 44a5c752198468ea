/*
 * Carries one public boolean flag, isShow, set when constructed.
 */
package com.sylera.pocketradio.event;

public class HideOrShowTitleEvent {
    public boolean isShow;

    public HideOrShowTitleEvent(boolean isShow) {
        this.isShow = isShow;
    }
}

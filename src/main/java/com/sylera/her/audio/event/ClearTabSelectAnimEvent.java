/*
 * Carries a channel id and a source id in public, mutable fields, stored as given.
 */
package com.sylera.her.audio.event;

/** 清除频道选中动画；id -1 表示全部。 */
public class ClearTabSelectAnimEvent {
    public int id;
    public String sourceId;

    public ClearTabSelectAnimEvent(int id, String sourceId) {
        this.id = id;
        this.sourceId = sourceId;
    }
}

/*
 * Names a channel by its type id; the one-argument constructor leaves typeName null, so
 * subscribers must allow for that.
 */
package com.sylera.her.audio.event;

/** 选中的音频频道（类型）。 */
public class AudioTypeSelectedEvent {
    public int typeId;
    public String typeName;

    public AudioTypeSelectedEvent(int typeId) {
        this.typeId = typeId;
    }

    public AudioTypeSelectedEvent(int typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }
}

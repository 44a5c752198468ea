/*
 * A single constant, so every posted notification is the same object.
 */
package com.sylera.her.audio.event;

/** 睡眠定时设置变化。 */
public enum SleepTimeSettingEvent {
    STATUS_CHANGE
}

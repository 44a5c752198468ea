/*
 * Carries one integer task type, set at construction and publicly writable.
 */
package com.sylera.pocketradio.event;

public class ActivityTaskTypeEvent {
    public int taskType;

    public ActivityTaskTypeEvent(int type) {
        this.taskType = type;
    }
}

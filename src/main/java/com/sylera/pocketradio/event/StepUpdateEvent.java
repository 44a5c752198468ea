/*
 * Carries a single step count as a public int set at construction.
 */
package com.sylera.pocketradio.event;

public class StepUpdateEvent {
    public int steps;

    public StepUpdateEvent(int steps) {
        this.steps = steps;
    }
}

/*
 * Carries an optional url; the no-argument constructor leaves it null.
 */
package com.sylera.pocketradio.event;

public class EmergencyHelpEndEvent {
    public String url;

    public EmergencyHelpEndEvent(String url) {
        this.url = url;
    }

    public EmergencyHelpEndEvent() {
    }
}

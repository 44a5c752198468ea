/*
 * Carries one string key, fixed at construction and exposed only through getKey.
 */
package com.sylera.pocketradio.event;

public class ContactsKeyEvent {
    private String key;

    public ContactsKeyEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

}

/*
 * A serializable pair of an integer display type and a display name; both fields are public and
 * can be changed after construction.
 */
package com.sylera.her.audio.model;

import java.io.Serializable;

public class AudioDisplayBean implements Serializable {

    public int displayType;
    public String displayName;

    public AudioDisplayBean(int displayType, String displayName) {
        this.displayType = displayType;
        this.displayName = displayName;
    }
}

/*
 * Groups three integer ids named for day preview, night preview and music.
 */
package com.sylera.pocketradio.model.bean;

public class SourceEntity {
    public int previewIdDay;
    public int previewIdNight;
    public int musicId;
}

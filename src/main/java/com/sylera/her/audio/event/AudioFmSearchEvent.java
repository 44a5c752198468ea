/*
 * Wraps one FM search result in a public field that subscribers may reassign.
 */
package com.sylera.her.audio.event;

import com.sylera.her.audio.model.AudioAlbumContentResult;

/** FM 搜索结果（粘性）。 */
public class AudioFmSearchEvent {
    public AudioAlbumContentResult result;

    public AudioFmSearchEvent(AudioAlbumContentResult result) {
        this.result = result;
    }
}

/*
 * Notified with the player when playback finishes or fails.
 */
package com.sylera.pocketradio.util

import android.media.MediaPlayer

interface OnOverListener {
    fun onOver(mp: MediaPlayer)
}

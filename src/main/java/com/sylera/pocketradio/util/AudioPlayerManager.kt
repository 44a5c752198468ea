/*
 * Plays one audio URL at a time through a single shared MediaPlayer held in file-level state.
 * playOrStopAudio toggles: the URL already playing is stopped, and any other URL is played on a
 * reset player. stopAudio clears the URL and releases the player. fetchPlayer creates the player
 * lazily and rebinds the completion and error handlers so they reach the latest caller's listener.
 */
package com.sylera.pocketradio.util

import android.media.AudioManager
import android.media.MediaPlayer
import com.blankj.utilcode.util.LogUtils

/**
 * URL now playing, or null when idle; it decides whether the next call stops or plays.
 */
private var voiceUrl: String? = null
fun getVoiceUrl() = voiceUrl

private var mMediaPlayer: MediaPlayer? = null

fun playOrStopAudio(voice_url: String, completionListener: OnOverListener) {
    if (voice_url == voiceUrl) {
        // 和当前的相同，直接关闭所有
        stopAudio()
    } else {
        voiceUrl = voice_url
        LogUtils.d("播放音频：" + voice_url + " \n " + voiceUrl)
        try {
            val player = fetchPlayer(completionListener)

            player?.let {
                it.reset()
                it.setAudioStreamType(AudioManager.STREAM_MUSIC)
                it.setDataSource(voiceUrl)
                it.setVolume(1f, 1f)
                it.isLooping = false
                // prepare blocks the calling thread until the source is ready.
                it.prepare()
                it.start()
            }
        } catch (e: Exception) {
            LogUtils.e("播放失败：$voiceUrl")
            // Any failure releases the player and clears the URL, so the same URL can be tried
            // again; the listener is not notified.
            stopAudio()
        }
    }
}

fun stopAudio() {
    voiceUrl = null
    mMediaPlayer?.release()
    mMediaPlayer = null
}

private fun fetchPlayer(overListener: OnOverListener): MediaPlayer? {
    return run {
        // Listeners are attached on every call, so the current caller's OnOverListener receives
        // the events.
        if (mMediaPlayer == null) mMediaPlayer = MediaPlayer()
        val onCompletionListener =
            object : MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
                override fun onCompletion(mp: MediaPlayer) {
                    LogUtils.d("播放结束：" + getVoiceUrl())
                    stopAudio()
                    overListener.onOver(mp)
                }

                override fun onError(
                    mp: MediaPlayer,
                    what: Int,
                    extra: Int,
                ): Boolean {
                    LogUtils.d("播放失败：" + getVoiceUrl())
                    stopAudio()
                    overListener.onOver(mp)
                    return false
                }
            }
        mMediaPlayer?.setOnErrorListener(onCompletionListener)
        mMediaPlayer?.setOnCompletionListener(onCompletionListener)
        mMediaPlayer
    }
}

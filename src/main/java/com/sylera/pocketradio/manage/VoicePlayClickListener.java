package com.sylera.pocketradio.manage;

import android.text.TextUtils;
import android.widget.ImageView;

import com.sylera.pocketradio.util.AudioPlayerManagerKt;

/**
 * Plays a voice comment through the app's shared voice player and shows it on the row's icon.
 * Tapping the clip that is playing stops it; starting another clip stops the one before. Only one
 * listener plays at a time: {@link #currentPlayListener}.
 */
public class VoicePlayClickListener {

    public static VoicePlayClickListener currentPlayListener;

    private final ImageView playIcon;
    private int startPlayIcon;
    private int stopPlayIcon;

    public VoicePlayClickListener(ImageView playIcon) {
        this.playIcon = playIcon;
    }

    /** The icon shown while this clip plays. */
    public void setStartPlayIcon(int resId) {
        startPlayIcon = resId;
    }

    /** The icon shown while this clip is stopped. */
    public void setStopPlayIcon(int resId) {
        stopPlayIcon = resId;
    }

    public void playUrlVoice(String url) {
        boolean same = TextUtils.equals(url, AudioPlayerManagerKt.getVoiceUrl());
        if (same) {
            stopPlayVoice();
            return;
        }
        if (currentPlayListener != null) {
            currentPlayListener.stopPlayVoice();
        } else if (AudioPlayerManagerKt.getVoiceUrl() != null) {
            AudioPlayerManagerKt.stopAudio();
        }
        currentPlayListener = this;
        showIcon(startPlayIcon);
        AudioPlayerManagerKt.playOrStopAudio(url, mp -> {
            showIcon(stopPlayIcon);
            if (currentPlayListener == this) {
                currentPlayListener = null;
            }
        });
        if (AudioPlayerManagerKt.getVoiceUrl() == null) {
            // the clip could not be played: the player released itself
            stopPlayVoice();
        }
    }

    public void stopPlayVoice() {
        AudioPlayerManagerKt.stopAudio();
        showIcon(stopPlayIcon);
        if (currentPlayListener == this) {
            currentPlayListener = null;
        }
    }

    private void showIcon(int resId) {
        if (playIcon != null && resId != 0) {
            playIcon.setImageResource(resId);
        }
    }
}

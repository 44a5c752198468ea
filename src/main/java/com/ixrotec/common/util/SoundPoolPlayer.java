/*
 * create starts an asynchronous load of the raw sound into a SoundPool that plays one stream at a
 * time. play does nothing until the load listener has set loaded, so a play right after create is
 * silently dropped.
 */
package com.ixrotec.common.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * Plays one short sound (a raw resource) with low latency.
 */
public class SoundPoolPlayer {

    private final SoundPool soundPool;
    private final int soundId;
    private boolean loaded;

    private SoundPoolPlayer(Context context, int rawId) {
        soundPool = new SoundPool.Builder().setMaxStreams(1)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build())
                .build();
        // Status 0 means the load succeeded; any other status leaves loaded false for good.
        soundPool.setOnLoadCompleteListener((pool, id, status) -> loaded = status == 0);
        soundId = soundPool.load(context, rawId, 1);
    }

    public static SoundPoolPlayer create(Context context, int rawId) {
        return new SoundPoolPlayer(context, rawId);
    }

    public void play() {
        if (loaded) {
            // Plays at full volume on both channels with priority 1, no loop and normal rate.
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }
}

/*
 * Plays a short, quiet white-noise hiss. play builds a static AudioTrack once, looping half a
 * second of noise, starts it and schedules stop 600 ms later on the main looper; repeated calls
 * push that stop back. stop pauses and rewinds the track so it can be reused. Any exception
 * releases the track, and the next play builds it again. The methods that touch the track are
 * synchronized on the instance.
 */
package com.sylera.her.audio.manager;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;

/**
 * 调频时的“沙沙”底噪：每次 play() 播放一小段低音量白噪声（连续调用会延长），stop() 立即停止。
 */
public class FmBgmPlayer {

    private static final int SAMPLE_RATE = 22050;
    private static final int BURST_MS = 600;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AudioTrack track;
    private final Runnable stopRunnable = this::stop;

    private FmBgmPlayer() {
    }

    private static class SingletonHolder {
        private static final FmBgmPlayer instance = new FmBgmPlayer();
    }

    public static FmBgmPlayer getInstance() {
        return SingletonHolder.instance;
    }

    public synchronized void play() {
        handler.removeCallbacks(stopRunnable);
        try {
            if (track == null) {
                // SAMPLE_RATE / 2 = 11025 samples, which is half a second at 22050 Hz; values span
                // about ±2000 of the 16-bit range of ±32767.
                short[] noise = new short[SAMPLE_RATE / 2];
                // A fixed seed gives the same noise buffer on every build.
                Random random = new Random(6);
                for (int i = 0; i < noise.length; i++) {
                    noise[i] = (short) ((random.nextFloat() * 2f - 1f) * 2000);
                }
                // Two bytes per 16-bit sample make the static buffer 22050 bytes.
                track = new AudioTrack.Builder()
                        .setAudioAttributes(new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
                        .setAudioFormat(new AudioFormat.Builder()
                                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                                .setSampleRate(SAMPLE_RATE)
                                .setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build())
                        .setTransferMode(AudioTrack.MODE_STATIC)
                        .setBufferSizeInBytes(noise.length * 2)
                        .build();
                track.write(noise, 0, noise.length);
                // A loop count of -1 repeats the whole buffer until the track is paused.
                track.setLoopPoints(0, noise.length, -1);
            }
            if (track.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                track.play();
            }
        } catch (Exception e) {
            release();
        }
        // Also posted after a failure; stop then finds no track and only removes the callback.
        handler.postDelayed(stopRunnable, BURST_MS);
    }

    public synchronized void stop() {
        handler.removeCallbacks(stopRunnable);
        if (track != null) {
            try {
                track.pause();
                track.flush();
                // Resets the static buffer, so the next play starts from its beginning.
                track.reloadStaticData();
            } catch (Exception e) {
                release();
            }
        }
    }

    public synchronized boolean isPlaying() {
        return track != null && track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING;
    }

    private void release() {
        if (track != null) {
            track.release();
            track = null;
        }
    }
}

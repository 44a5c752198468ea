/*
 * Ramps a volume linearly from 0 to 1 over durationMs and reports each value to the callback, from
 * Handler posts on the main thread roughly every 20 ms. start drops any fade in progress first;
 * cancel stops one without running its completion.
 */
package com.sylera.m4.publicmediaplayer.player.loudness;

import android.os.Handler;
import android.os.Looper;

/**
 * Fades the player volume from 0 to 1 over a fixed time, in small steps on the main thread.
 */
public class VolumeFader {

    public interface VolumeCallback {
        void onVolumeChanged(float volume);
    }

    private static final int STEP_MS = 20;

    private final int durationMs;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VolumeCallback volumeCallback;
    private Runnable stepRunnable;

    public VolumeFader(int durationMs) {
        this.durationMs = Math.max(0, durationMs);
    }

    public void setVolumeCallback(VolumeCallback callback) {
        this.volumeCallback = callback;
    }

    public void start(Runnable onComplete) {
        cancel();
        final long startAt = android.os.SystemClock.uptimeMillis();
        stepRunnable = new Runnable() {
            @Override
            public void run() {
                long elapsed = android.os.SystemClock.uptimeMillis() - startAt;
                // Volume comes from elapsed uptime, not a step count, so late posts do not stretch
                // the fade: durationMs 300 with 150 ms elapsed gives 0.5. A duration of 0 gives 1
                // on the first step.
                float volume = durationMs == 0 ? 1f : Math.min(1f, elapsed / (float) durationMs);
                if (volumeCallback != null) {
                    volumeCallback.onVolumeChanged(volume);
                }
                if (volume < 1f) {
                    handler.postDelayed(this, STEP_MS);
                } else {
                    // Cleared before onComplete runs, so a later cancel finds nothing to remove.
                    stepRunnable = null;
                    if (onComplete != null) {
                        onComplete.run();
                    }
                }
            }
        };
        // The first step runs on a later main-loop pass and reports a volume near 0.
        handler.post(stepRunnable);
    }

    public void cancel() {
        if (stepRunnable != null) {
            handler.removeCallbacks(stepRunnable);
            stepRunnable = null;
        }
    }
}

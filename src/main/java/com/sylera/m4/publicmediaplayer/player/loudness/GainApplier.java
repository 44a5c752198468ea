/*
 * Combines a normalization gain and a ducking gain into one output level for a player. The two are
 * summed. A sum of zero or more goes to a LoudnessEnhancer on the player's audio session, with the
 * player's gain volume at 1.0. A negative sum resets the enhancer and lowers the player's gain
 * volume instead. Boost needs a successful bind; without one, a non-negative sum only sets the
 * volume to 1.0.
 */
package com.sylera.m4.publicmediaplayer.player.loudness;

import android.media.audiofx.LoudnessEnhancer;

import com.sylera.m4.publicmediaplayer.player.IPlayerImpl;
import com.blankj.utilcode.util.LogUtils;

public class GainApplier {

  private static final String TAG = "GainApplier";
  private static final int CROSSFADE_MS = 20;

  private final IPlayerImpl player;
  private LoudnessEnhancer enhancer;
  /**
   * Zero doubles as "unbound", and release sets it back, so after a failed bind a retry with the
   * same id is not skipped.
   */
  private int currentSessionId = 0;
  private double currentGainDb = 0.0;
  private double duckGainDb = 0.0;
  private boolean isAvailable = false;

  public GainApplier(IPlayerImpl player) {
    this.player = player;
  }

  /**
   * Binding the id already bound does nothing; a new id first frees the old enhancer. The stored
   * gains are not sent to the new enhancer here, only on the next applyNormalizeGain or
   * applyDuckGain call.
   */
  public void bind(int sessionId) {
    if (sessionId == currentSessionId) return;

    release();

    try {
      enhancer = new LoudnessEnhancer(sessionId);
      enhancer.setEnabled(true);
      currentSessionId = sessionId;
      isAvailable = true;
      LogUtils.i(TAG, "Bound to sessionId: " + sessionId);
    } catch (Exception e) {
      LogUtils.e(TAG, "Failed to create LoudnessEnhancer: " + e.getMessage());
      isAvailable = false;
    }
  }

  public void release() {
    if (enhancer != null) {
      try {
        enhancer.release();
      } catch (Exception e) {
        LogUtils.e(TAG, "Failed to release LoudnessEnhancer: " + e.getMessage());
      }
      enhancer = null;
    }
    currentSessionId = 0;
    isAvailable = false;
  }

  public void applyNormalizeGain(double gainDb) {
    this.currentGainDb = gainDb;
    applyTotalGain();
  }

  public void applyDuckGain(double gainDb) {
    this.duckGainDb = gainDb;
    applyTotalGain();
  }

  public double getTotalGainDb() {
    return currentGainDb + duckGainDb;
  }

  public boolean isAvailable() {
    return isAvailable;
  }

  private void applyTotalGain() {
    double totalGainDb = currentGainDb + duckGainDb;

    if (totalGainDb >= 0) {
      if (isAvailable && enhancer != null) {
        // LoudnessEnhancer takes millibels, so dB is multiplied by 100 and truncated: 3.456 dB
        // becomes 345 mB.
        int targetGainMb = (int) (totalGainDb * 100);
        try {
          enhancer.setTargetGain(targetGainMb);
          player.setGainVolume(1.0f);
        } catch (Exception e) {
          LogUtils.e(TAG, "Failed to set LoudnessEnhancer gain: " + e.getMessage());
          player.setGainVolume(1.0f);
        }
      } else {
        player.setGainVolume(1.0f);
      }
    } else {
      if (isAvailable && enhancer != null) {
        try {
          enhancer.setTargetGain(0);
        } catch (Exception e) {
          LogUtils.e(TAG, "Failed to reset LoudnessEnhancer: " + e.getMessage());
        }
      }
      // Converts dB to linear amplitude: -6 dB gives 10^-0.3, about 0.501; the clamp keeps the
      // volume within 0..1.
      float linear = (float) Math.pow(10.0, totalGainDb / 20.0);
      float clamped = Math.max(0.0f, Math.min(1.0f, linear));
      player.setGainVolume(clamped);
    }
  }
}

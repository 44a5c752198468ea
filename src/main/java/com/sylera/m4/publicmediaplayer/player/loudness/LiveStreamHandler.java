/*
 * Feeds short-term loudness from a live stream into a private GainController set to the live
 * target and release time. A jump bigger than the threshold within the jump window counts as a
 * program change. It restarts the controller from 0 dB. Once a reading lands within the
 * convergence threshold of target, the controller is locked and the gain held until the next jump
 * or reset.
 */
package com.sylera.m4.publicmediaplayer.player.loudness;

import com.blankj.utilcode.util.LogUtils;

public class LiveStreamHandler {

  private static final String TAG = "LiveStreamHandler";

  private final double targetLufs;
  private final double jumpThresholdLu;
  private final long jumpWindowMs;
  private final double convergenceThresholdLu;

  private double lastShortTermLufs = Double.NaN;
  private long lastMeasurementTimeMs = 0;
  private boolean isConverged = false;
  private double currentGainDb = 0.0;

  private final GainController controller;

  public LiveStreamHandler(LoudnessConfig config) {
    this.targetLufs = config.getLiveTargetLufs();
    this.jumpThresholdLu = config.getLiveJumpThresholdLu();
    this.jumpWindowMs = config.getLiveJumpWindowMs();
    this.convergenceThresholdLu = config.getLiveConvergenceThresholdLu();
    this.controller = new GainController(config);
    this.controller.setTargetLufs(targetLufs);
    this.controller.setReleaseMs(config.getLiveReleaseMs());
  }

  public void updateMeasurement(double shortTermLufs, long timeMs) {
    // NaN readings are dropped without touching the stored last reading or its time.
    if (Double.isNaN(shortTermLufs)) return;

    if (!Double.isNaN(lastShortTermLufs)) {
      double jumpLu = Math.abs(shortTermLufs - lastShortTermLufs);
      long deltaTimeMs = timeMs - lastMeasurementTimeMs;
      // With a 6 LU threshold and 2000 ms window, -30 then -20 LUFS 500 ms apart is a 10 LU jump;
      // the reset also returns the controller to CONVERGING, ending any lock.
      if (jumpLu > jumpThresholdLu && deltaTimeMs < jumpWindowMs) {
        LogUtils.i(TAG, "updateMeasurement: detected program change, jump=" + jumpLu + " LU, dt=" + deltaTimeMs + " ms, reset controller");
        controller.reset();
        isConverged = false;
      }
    }

    currentGainDb = controller.process(shortTermLufs, timeMs);

    // Compares the reading passed in with the target; the lock applies after this reading's gain
    // update, so that update still counts.
    if (Math.abs(targetLufs - shortTermLufs) < convergenceThresholdLu && !isConverged) {
      isConverged = true;
      controller.setMode(GainController.Mode.LOCKED);
      LogUtils.i(TAG, "updateMeasurement: converged, lock gain=" + currentGainDb);
    }

    lastShortTermLufs = shortTermLufs;
    lastMeasurementTimeMs = timeMs;
  }

  public double getGainDb() {
    return currentGainDb;
  }

  public boolean isConverged() {
    return isConverged;
  }

  public void reset() {
    controller.reset();
    lastShortTermLufs = Double.NaN;
    lastMeasurementTimeMs = 0;
    isConverged = false;
    currentGainDb = 0.0;
    LogUtils.i(TAG, "reset: done");
  }
}

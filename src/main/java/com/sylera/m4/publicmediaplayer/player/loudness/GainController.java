/*
 * Moves a gain in dB toward whatever brings measured loudness to a target LUFS, one measurement
 * per process call. Readings under the silence gate are ignored, and LOCKED mode holds the gain.
 * MONITORING mode also holds it unless a reading strays more than 3 LU from target. Otherwise the
 * gain moves a time-weighted fraction toward the error, capped per second by maxStepLuPerS and
 * clamped to the min/max range. Settings are copied from LoudnessConfig at construction and can be
 * changed later through the setters.
 */
package com.sylera.m4.publicmediaplayer.player.loudness;

public class GainController {

  public enum Mode {
    CONVERGING,
    LOCKED,
    MONITORING
  }

  private Mode mode = Mode.CONVERGING;
  private double currentGainDb = 0.0;
  private double lastMeasuredLufs = Double.NEGATIVE_INFINITY;
  private long lastUpdateTimeMs = 0;
  /**
   * Set by an update whose error falls inside the deadband, by setMode(LOCKED) or by
   * setCurrentGainDb; cleared by reset and by the MONITORING drift check.
   */
  private boolean isConverged = false;

  // 配置参数（引用 LoudnessConfig）
  private double targetLufs;
  private double deadbandLu;
  private int attackMs;
  private int releaseMs;
  private double maxStepLuPerS;
  private double silenceGateLufs;
  private double gainMinDb;
  private double gainMaxDb;

  public GainController(LoudnessConfig config) {
    this.targetLufs = config.getTargetLufs();
    this.deadbandLu = config.getDeadbandLu();
    this.attackMs = config.getAttackMs();
    this.releaseMs = config.getReleaseMs();
    this.maxStepLuPerS = config.getMaxStepLuPerS();
    this.silenceGateLufs = config.getSilenceGateLufs();
    this.gainMinDb = config.getGainMinDb();
    this.gainMaxDb = config.getGainMaxDb();
  }

  public double process(double measuredLufs, long timeMs) {
    if (measuredLufs < silenceGateLufs) {
      // The clock still advances during silence, so the next dt does not span the quiet stretch.
      lastUpdateTimeMs = timeMs;
      return currentGainDb;
    }

    if (mode == Mode.MONITORING) {
      double deviation = Math.abs(targetLufs - measuredLufs);
      if (deviation > 3.0) {
        mode = Mode.CONVERGING;
        isConverged = false;
      } else {
        return currentGainDb;
      }
    }

    if (mode == Mode.LOCKED) {
      return currentGainDb;
    }

    double errorLu = targetLufs - measuredLufs;

    // The deadband only holds the gain once converged, so the first reading inside it still gets
    // one update, which then sets isConverged.
    if (Math.abs(errorLu) < deadbandLu && isConverged) {
      lastUpdateTimeMs = timeMs;
      return currentGainDb;
    }

    double dt = (timeMs - lastUpdateTimeMs) / 1000.0;
    // Equal or backwards timestamps fall back to a 100 ms step.
    if (dt <= 0) dt = 0.1;

    int timeConstantMs = errorLu > 0 ? attackMs : releaseMs;
    // A positive error (reading quieter than target) uses attackMs, otherwise releaseMs; with dt
    // 0.1 s and a 500 ms constant, alpha = 1 - e^-0.2, about 0.181.
    double alpha = 1.0 - Math.exp(-dt * 1000.0 / timeConstantMs);

    double desiredGainDb = currentGainDb + alpha * (errorLu - currentGainDb);

    // Rate limit: at 3 LU/s and dt 0.1 s a step is capped at 0.3 dB, so a desired move from 0 to
    // 1.09 dB becomes 0.3 dB before the min/max clamp.
    double maxStepDb = maxStepLuPerS * dt;
    double deltaGain = desiredGainDb - currentGainDb;
    if (Math.abs(deltaGain) > maxStepDb) {
      desiredGainDb = currentGainDb + Math.signum(deltaGain) * maxStepDb;
    }

    currentGainDb = Math.max(gainMinDb, Math.min(gainMaxDb, desiredGainDb));

    lastMeasuredLufs = measuredLufs;
    lastUpdateTimeMs = timeMs;

    if (Math.abs(errorLu) < deadbandLu) {
      isConverged = true;
    }

    return currentGainDb;
  }

  /**
   * Leaving LOCKED does not clear isConverged, so the deadband hold stays active afterwards.
   */
  public void setMode(Mode newMode) {
    this.mode = newMode;
    if (newMode == Mode.LOCKED) {
      isConverged = true;
    }
  }

  public Mode getMode() {
    return mode;
  }

  public double getCurrentGainDb() {
    return currentGainDb;
  }

  public void reset() {
    currentGainDb = 0.0;
    lastMeasuredLufs = Double.NEGATIVE_INFINITY;
    lastUpdateTimeMs = 0;
    isConverged = false;
    mode = Mode.CONVERGING;
  }

  /**
   * Marks the gain as converged and stamps System.currentTimeMillis, so process timestamps need
   * the same clock for the next dt to be right.
   */
  public void setCurrentGainDb(double gainDb) {
    this.currentGainDb = gainDb;
    this.isConverged = true;
    this.lastUpdateTimeMs = System.currentTimeMillis();
  }

  public void setTargetLufs(double targetLufs) {
    this.targetLufs = targetLufs;
  }

  public double getTargetLufs() {
    return targetLufs;
  }

  public void setDeadbandLu(double deadbandLu) {
    this.deadbandLu = deadbandLu;
  }

  public double getDeadbandLu() {
    return deadbandLu;
  }

  public void setAttackMs(int attackMs) {
    this.attackMs = attackMs;
  }

  public int getAttackMs() {
    return attackMs;
  }

  public void setReleaseMs(int releaseMs) {
    this.releaseMs = releaseMs;
  }

  public int getReleaseMs() {
    return releaseMs;
  }

  public void setMaxStepLuPerS(double maxStepLuPerS) {
    this.maxStepLuPerS = maxStepLuPerS;
  }

  public double getMaxStepLuPerS() {
    return maxStepLuPerS;
  }

  public void setSilenceGateLufs(double silenceGateLufs) {
    this.silenceGateLufs = silenceGateLufs;
  }

  public double getSilenceGateLufs() {
    return silenceGateLufs;
  }

  public void setGainMinDb(double gainMinDb) {
    this.gainMinDb = gainMinDb;
  }

  public double getGainMinDb() {
    return gainMinDb;
  }

  public void setGainMaxDb(double gainMaxDb) {
    this.gainMaxDb = gainMaxDb;
  }

  public double getGainMaxDb() {
    return gainMaxDb;
  }
}

/*
 * Stores the loudness-normalization settings in one private SharedPreferences file and hands them
 * out through a single process-wide instance. Each getter reads its key on every call and falls
 * back to a hard-coded default when the key is absent, so the object caches no values of its own.
 * Each setter writes one key with apply() and logs the new value. The settings cover on/off
 * switches, recorded-playback parameters, live parameters, scanner, fade-in and learned-cache
 * groups. resetToDefault removes every stored key so all getters return their defaults again.
 */
package com.sylera.m4.publicmediaplayer.player.loudness;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.LogUtils;

public class LoudnessConfig {

    private static final String TAG = "LoudnessConfig";
    private static final String PREF_NAME = "loudness_config";

    /**
     * Each key must keep the type it was written with. SharedPreferences throws ClassCastException
     * when, for example, getFloat meets a value stored by putInt, so changing a setter's put
     * method breaks reads of values already saved on the device.
     */
    private static final String KEY_ENABLED = "enabled";
    private static final String KEY_USE_EXOPLAYER = "use_exoplayer";
    private static final String KEY_PROBE_ENABLED = "probe_enabled";

    private static final String KEY_TARGET_LUFS = "target_lufs";
    private static final String KEY_DEADBAND_LU = "deadband_lu";
    private static final String KEY_ATTACK_MS = "attack_ms";
    private static final String KEY_RELEASE_MS = "release_ms";
    private static final String KEY_MAX_STEP_LU_PER_S = "max_step_lu_per_s";
    private static final String KEY_SILENCE_GATE_LUFS = "silence_gate_lufs";
    private static final String KEY_GAIN_MIN_DB = "gain_min_db";
    private static final String KEY_GAIN_MAX_DB = "gain_max_db";
    private static final String KEY_LIVE_TARGET_LUFS = "live_target_lufs";
    private static final String KEY_LIVE_RELEASE_MS = "live_release_ms";
    private static final String KEY_LIVE_JUMP_THRESHOLD_LU = "live_jump_threshold_lu";
    private static final String KEY_LIVE_JUMP_WINDOW_MS = "live_jump_window_ms";
    private static final String KEY_LIVE_CONVERGENCE_THRESHOLD_LU = "live_convergence_threshold_lu";
    private static final String KEY_SCAN_DURATION_SEC = "scan_duration_sec";
    private static final String KEY_SCAN_TIMEOUT_MS = "scan_timeout_ms";
    private static final String KEY_FADE_IN_DURATION_MS = "fade_in_duration_ms";
    private static final String KEY_LEARNED_CACHE_MAX_SIZE = "learned_cache_max_size";
    private static final String KEY_LEARNED_DEVIATION_THRESHOLD_LU = "learned_deviation_threshold_lu";

    /**
     * Defaults are returned only while a key has never been written or after resetToDefault.
     * Writing a value equal to the default still stores the key, so a later change to a default
     * constant does not reach such devices.
     */
    private static final boolean DEFAULT_ENABLED = true;
    private static final boolean DEFAULT_USE_EXOPLAYER = true;
    private static final boolean DEFAULT_PROBE_ENABLED = false;

    /**
     * Double defaults and values are narrowed to float when stored, so they come back with float
     * precision: -23.0 returns exactly, while 0.1 returns as 0.10000000149011612.
     */
    private static final double DEFAULT_TARGET_LUFS = -23.0;
    private static final double DEFAULT_DEADBAND_LU = 1.0;
    private static final int DEFAULT_ATTACK_MS = 200;
    private static final int DEFAULT_RELEASE_MS = 2000;
    private static final double DEFAULT_MAX_STEP_LU_PER_S = 1.0;
    private static final double DEFAULT_SILENCE_GATE_LUFS = -70.0;
    private static final double DEFAULT_GAIN_MIN_DB = -24.0;
    private static final double DEFAULT_GAIN_MAX_DB = 9.0;
    private static final double DEFAULT_LIVE_TARGET_LUFS = -20.0;
    private static final int DEFAULT_LIVE_RELEASE_MS = 3000;
    private static final double DEFAULT_LIVE_JUMP_THRESHOLD_LU = 6.0;
    private static final long DEFAULT_LIVE_JUMP_WINDOW_MS = 500;
    private static final double DEFAULT_LIVE_CONVERGENCE_THRESHOLD_LU = 1.0;
    private static final int DEFAULT_SCAN_DURATION_SEC = 5;
    private static final int DEFAULT_SCAN_TIMEOUT_MS = 5000;
    private static final int DEFAULT_FADE_IN_DURATION_MS = 1000;
    private static final int DEFAULT_LEARNED_CACHE_MAX_SIZE = 2000;
    private static final double DEFAULT_LEARNED_DEVIATION_THRESHOLD_LU = 3.0;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile LoudnessConfig instance;
    private final SharedPreferences prefs;

    /**
     * Only the application context is kept, so the instance does not hold on to an Activity or
     * other short-lived context passed to the first call.
     */
    private LoudnessConfig(Context context) {
        this.prefs = context.getApplicationContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The first call creates the instance under the class lock, and the second null check stops
     * two racing threads from each building one. Later calls return the instance without locking
     * and ignore their context argument.
     */
    public static LoudnessConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (LoudnessConfig.class) {
                if (instance == null) {
                    instance = new LoudnessConfig(context);
                }
            }
        }
        return instance;
    }

    // ========== 总开关 ==========

    public boolean isEnabled() {
        // Reads go to SharedPreferences each time. A value set through any setter is therefore
        // seen by the next get in this process, even before apply() has finished writing to disk.
        return prefs.getBoolean(KEY_ENABLED, DEFAULT_ENABLED);
    }

    public void setEnabled(boolean enabled) {
        // apply() updates the in-memory values at once and writes the file asynchronously without
        // returning a result, so a failed disk write is not reported to the caller.
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply();
        LogUtils.i(TAG, "setEnabled: " + enabled);
    }

    public boolean useExoPlayer() {
        return prefs.getBoolean(KEY_USE_EXOPLAYER, DEFAULT_USE_EXOPLAYER);
    }

    public void setUseExoPlayer(boolean useExoPlayer) {
        prefs.edit().putBoolean(KEY_USE_EXOPLAYER, useExoPlayer).apply();
        LogUtils.i(TAG, "setUseExoPlayer: " + useExoPlayer);
    }

    public boolean isProbeEnabled() {
        return prefs.getBoolean(KEY_PROBE_ENABLED, DEFAULT_PROBE_ENABLED);
    }

    public void setProbeEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_PROBE_ENABLED, enabled).apply();
        LogUtils.i(TAG, "setProbeEnabled: " + enabled);
    }

    // ========== 录播参数 ==========

    public double getTargetLufs() {
        // The stored float is widened back to double on return, which keeps float rounding in the
        // result.
        return prefs.getFloat(KEY_TARGET_LUFS, (float) DEFAULT_TARGET_LUFS);
    }

    public void setTargetLufs(double value) {
        prefs.edit().putFloat(KEY_TARGET_LUFS, (float) value).apply();
        LogUtils.i(TAG, "setTargetLufs: " + value);
    }

    public double getDeadbandLu() {
        return prefs.getFloat(KEY_DEADBAND_LU, (float) DEFAULT_DEADBAND_LU);
    }

    public void setDeadbandLu(double value) {
        prefs.edit().putFloat(KEY_DEADBAND_LU, (float) value).apply();
        LogUtils.i(TAG, "setDeadbandLu: " + value);
    }

    /**
     * Attack and release are whole milliseconds, stored as int entries.
     */
    public int getAttackMs() {
        return prefs.getInt(KEY_ATTACK_MS, DEFAULT_ATTACK_MS);
    }

    public void setAttackMs(int ms) {
        prefs.edit().putInt(KEY_ATTACK_MS, ms).apply();
        LogUtils.i(TAG, "setAttackMs: " + ms);
    }

    public int getReleaseMs() {
        return prefs.getInt(KEY_RELEASE_MS, DEFAULT_RELEASE_MS);
    }

    public void setReleaseMs(int ms) {
        prefs.edit().putInt(KEY_RELEASE_MS, ms).apply();
        LogUtils.i(TAG, "setReleaseMs: " + ms);
    }

    public double getMaxStepLuPerS() {
        return prefs.getFloat(KEY_MAX_STEP_LU_PER_S, (float) DEFAULT_MAX_STEP_LU_PER_S);
    }

    public void setMaxStepLuPerS(double value) {
        prefs.edit().putFloat(KEY_MAX_STEP_LU_PER_S, (float) value).apply();
        LogUtils.i(TAG, "setMaxStepLuPerS: " + value);
    }

    public double getSilenceGateLufs() {
        return prefs.getFloat(KEY_SILENCE_GATE_LUFS, (float) DEFAULT_SILENCE_GATE_LUFS);
    }

    public void setSilenceGateLufs(double value) {
        prefs.edit().putFloat(KEY_SILENCE_GATE_LUFS, (float) value).apply();
        LogUtils.i(TAG, "setSilenceGateLufs: " + value);
    }

    /**
     * Setters store whatever they are given and do no range checks. This value and the maximum
     * gain are stored independently of each other.
     */
    public double getGainMinDb() {
        return prefs.getFloat(KEY_GAIN_MIN_DB, (float) DEFAULT_GAIN_MIN_DB);
    }

    public void setGainMinDb(double value) {
        prefs.edit().putFloat(KEY_GAIN_MIN_DB, (float) value).apply();
        LogUtils.i(TAG, "setGainMinDb: " + value);
    }

    /**
     * With the defaults the gain range spans 33 dB, from 24 dB of cut up to 9 dB of boost.
     */
    public double getGainMaxDb() {
        return prefs.getFloat(KEY_GAIN_MAX_DB, (float) DEFAULT_GAIN_MAX_DB);
    }

    public void setGainMaxDb(double value) {
        prefs.edit().putFloat(KEY_GAIN_MAX_DB, (float) value).apply();
        LogUtils.i(TAG, "setGainMaxDb: " + value);
    }

    // ========== 直播参数 ==========

    public double getLiveTargetLufs() {
        // This key is separate from the recorded target, so live and recorded playback can aim at
        // different levels: -20 and -23 by default.
        return prefs.getFloat(KEY_LIVE_TARGET_LUFS, (float) DEFAULT_LIVE_TARGET_LUFS);
    }

    public void setLiveTargetLufs(double value) {
        prefs.edit().putFloat(KEY_LIVE_TARGET_LUFS, (float) value).apply();
        LogUtils.i(TAG, "setLiveTargetLufs: " + value);
    }

    public int getLiveReleaseMs() {
        return prefs.getInt(KEY_LIVE_RELEASE_MS, DEFAULT_LIVE_RELEASE_MS);
    }

    public void setLiveReleaseMs(int ms) {
        prefs.edit().putInt(KEY_LIVE_RELEASE_MS, ms).apply();
        LogUtils.i(TAG, "setLiveReleaseMs: " + ms);
    }

    public double getLiveJumpThresholdLu() {
        return prefs.getFloat(KEY_LIVE_JUMP_THRESHOLD_LU, (float) DEFAULT_LIVE_JUMP_THRESHOLD_LU);
    }

    public void setLiveJumpThresholdLu(double value) {
        prefs.edit().putFloat(KEY_LIVE_JUMP_THRESHOLD_LU, (float) value).apply();
        LogUtils.i(TAG, "setLiveJumpThresholdLu: " + value);
    }

    public long getLiveJumpWindowMs() {
        // The window is declared long but read and written as an int entry, with the default cast
        // to int. The key must stay an int entry, or existing stored values would fail to read.
        return prefs.getInt(KEY_LIVE_JUMP_WINDOW_MS, (int) DEFAULT_LIVE_JUMP_WINDOW_MS);
    }

    public void setLiveJumpWindowMs(long ms) {
        prefs.edit().putInt(KEY_LIVE_JUMP_WINDOW_MS, (int) ms).apply();
        LogUtils.i(TAG, "setLiveJumpWindowMs: " + ms);
    }

    public double getLiveConvergenceThresholdLu() {
        return prefs.getFloat(KEY_LIVE_CONVERGENCE_THRESHOLD_LU,
                (float) DEFAULT_LIVE_CONVERGENCE_THRESHOLD_LU);
    }

    public void setLiveConvergenceThresholdLu(double value) {
        prefs.edit().putFloat(KEY_LIVE_CONVERGENCE_THRESHOLD_LU, (float) value).apply();
        LogUtils.i(TAG, "setLiveConvergenceThresholdLu: " + value);
    }

    // ========== Scanner 参数 ==========

    public int getScanDurationSec() {
        // The scan duration is in seconds while the timeout below is in milliseconds. With the
        // defaults both come to five seconds.
        return prefs.getInt(KEY_SCAN_DURATION_SEC, DEFAULT_SCAN_DURATION_SEC);
    }

    public void setScanDurationSec(int sec) {
        prefs.edit().putInt(KEY_SCAN_DURATION_SEC, sec).apply();
        LogUtils.i(TAG, "setScanDurationSec: " + sec);
    }

    public int getScanTimeoutMs() {
        return prefs.getInt(KEY_SCAN_TIMEOUT_MS, DEFAULT_SCAN_TIMEOUT_MS);
    }

    public void setScanTimeoutMs(int ms) {
        prefs.edit().putInt(KEY_SCAN_TIMEOUT_MS, ms).apply();
        LogUtils.i(TAG, "setScanTimeoutMs: " + ms);
    }

    // ========== 淡入 ==========

    public int getFadeInDurationMs() {
        return prefs.getInt(KEY_FADE_IN_DURATION_MS, DEFAULT_FADE_IN_DURATION_MS);
    }

    public void setFadeInDurationMs(int ms) {
        prefs.edit().putInt(KEY_FADE_IN_DURATION_MS, ms).apply();
        LogUtils.i(TAG, "setFadeInDurationMs: " + ms);
    }

    // ========== LearnedGainCache ==========

    public int getLearnedCacheMaxSize() {
        // The size is a plain int count, 2000 by default. No check here rejects zero or negative
        // values.
        return prefs.getInt(KEY_LEARNED_CACHE_MAX_SIZE, DEFAULT_LEARNED_CACHE_MAX_SIZE);
    }

    public void setLearnedCacheMaxSize(int size) {
        prefs.edit().putInt(KEY_LEARNED_CACHE_MAX_SIZE, size).apply();
        LogUtils.i(TAG, "setLearnedCacheMaxSize: " + size);
    }

    public double getLearnedDeviationThresholdLu() {
        return prefs.getFloat(KEY_LEARNED_DEVIATION_THRESHOLD_LU,
                (float) DEFAULT_LEARNED_DEVIATION_THRESHOLD_LU);
    }

    public void setLearnedDeviationThresholdLu(double value) {
        prefs.edit().putFloat(KEY_LEARNED_DEVIATION_THRESHOLD_LU, (float) value).apply();
        LogUtils.i(TAG, "setLearnedDeviationThresholdLu: " + value);
    }

    // ========== 重置 ==========

    public void resetToDefault() {
        // clear() removes every key in this preferences file, including the three switches.
        // Afterwards, for example, isEnabled returns true and isProbeEnabled returns false until
        // they are set again.
        prefs.edit().clear().apply();
        LogUtils.i(TAG, "resetToDefault: done");
    }
}

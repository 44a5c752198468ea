/*
 * Works out a loudness in LUFS for each track, turns it into a gain in dB and passes that gain to
 * whoever registered a GainCallback. A track's loudness is looked for first in the learned store,
 * then in an in-memory map keyed by playId, and finally measured by a background L0 scan. Live
 * streams skip scanning and take their gain from LiveStreamHandler, fed by real-time measurements.
 * The expected order is preScan, then startPlayback with the scan result, then repeated
 * updateRealtimeMeasurement calls, then stopPlayback, which resets the per-track state. That state
 * (current entity, loudness, gain, mode flags) lives on the single shared instance, so one track
 * is followed at a time.
 */
package com.sylera.m4.publicmediaplayer.player.loudness;

import android.content.Context;
import android.util.Log;

import com.sylera.her.audio.manager.AudioReportManager;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.blankj.utilcode.util.LogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 响度归一化协调器
 * 单例模式，统一调度预扫描和实时归一化
 */
public class LoudnessCoordinator {

    private static final String TAG = "LoudnessCoordinator";

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile LoudnessCoordinator instance;

    private final Context context;
    /**
     * Shared config singleton; setTargetLufs writes to it and monitoring-mode gain is computed
     * straight from its values.
     */
    private final LoudnessConfig config;
    private final LoudnessScanner scanner;
    /**
     * Turns a measured loudness into a gain through process(lufs, timeMillis); it is reset in
     * stopPlayback and seeded directly when a learned loudness is used.
     */
    private final GainController controller;
    /**
     * Consulted before the in-memory map, and written whenever a pre-scanned, first or accepted
     * real-time loudness becomes the current one, so a replayed track can start in monitoring
     * mode.
     */
    private final LearnedGainStore learnedGainStore;
    /**
     * Supplies the whole gain for live streams; reset at the start of each live playback and in
     * stopPlayback.
     */
    private final LiveStreamHandler liveStreamHandler;

    /**
     * 临时缓存：playId -> LUFS值
     */
    private final Map<String, Double> loudnessCache = new ConcurrentHashMap<>();

    /**
     * 当前音频实体
     */
    private AudioEntity currentEntity;

    /**
     * 当前响度值（LUFS）
     */
    private double currentLoudnessLufs = Double.NaN;

    /**
     * 当前应用的增益（dB）
     */
    private double currentGainDb = 0.0;

    /**
     * 是否处于监听模式（使用已学习的响度值）
     */
    private boolean isMonitoringMode = false;

    /**
     * 是否是直播流
     */
    private boolean isLiveStream = false;

    /**
     * 声音回调接口
     */
    private VolumeFader.VolumeCallback volumeCallback;

    /**
     * 声音渐变器
     */
    private VolumeFader volumeFader;

    /**
     * 增益回调接口
     */
    private GainCallback gainCallback;

    /**
     * 增益回调
     */
    public interface GainCallback {
        /**
         * Receives the gain in dB, which may be negative, on the thread that called startPlayback,
         * applyCurrentGain or updateRealtimeMeasurement.
         */
        void onApplyGain(double gainDb);
    }

    /**
     * 预扫描回调
     */
    public interface ScanCallback {
        /**
         * Null means normalization is disabled, the entity or its URL is missing, the source is
         * live, or the scan failed or timed out; after a real scan this runs on the worker thread.
         */
        void onResult(Double loudnessLufs);
    }

    /**
     * Only the application context is kept, so the long-lived singleton does not hold on to an
     * Activity.
     */
    private LoudnessCoordinator(Context context) {
        this.context = context.getApplicationContext();
        this.config = LoudnessConfig.getInstance(this.context);
        this.scanner = new LoudnessScanner();
        this.controller = new GainController(config);
        this.learnedGainStore = LearnedGainStore.getInstance(this.context, config);
        this.liveStreamHandler = new LiveStreamHandler(config);
    }

    /**
     * The context from the first call builds the instance; contexts passed later are ignored.
     */
    public static LoudnessCoordinator getInstance(Context context) {
        if (instance == null) {
            synchronized (LoudnessCoordinator.class) {
                if (instance == null) {
                    instance = new LoudnessCoordinator(context);
                }
            }
        }
        return instance;
    }

    /**
     * 设置声音回调
     */
    public void setVolumeCallback(VolumeFader.VolumeCallback callback) {
        this.volumeCallback = callback;
        // 重新创建渐变器，使用最新的渐入时长
        int fadeInDuration = config.getFadeInDurationMs();
        // The fade-in duration is read now, so a changed duration in config takes effect only on
        // the next setVolumeCallback call.
        this.volumeFader = new VolumeFader(fadeInDuration);
        this.volumeFader.setVolumeCallback(callback);
        LogUtils.i(TAG, "setVolumeCallback: fadeInDuration=" + fadeInDuration + "ms");
    }

    /**
     * 设置增益回调
     */
    public void setGainCallback(GainCallback callback) {
        this.gainCallback = callback;
        LogUtils.i(TAG, "setGainCallback: set");
    }

    /**
     * 是否启用响度归一化
     */
    public boolean isEnabled() {
        return config.isEnabled();
    }

    /**
     * 预扫描
     *
     * @param entity 音频实体
     * @param callback 扫描结果回调
     */
    public void preScan(AudioEntity entity, ScanCallback callback) {
        // Replies with null instead of returning silently, so callers waiting on the callback can
        // go ahead and start playback without a loudness.
        if (!config.isEnabled()) {
            LogUtils.i(TAG, "preScan: loudness normalization disabled, skip");
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }

        // Only the URL has to be present; a null playId is allowed, but then the in-memory map is
        // neither read nor written.
        if (entity == null || entity.getPlayUrl() == null) {
            LogUtils.w(TAG, "preScan: invalid entity");
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }

        String playId = entity.getPlayId();
        String url = entity.getPlayUrl();

        // 优先检查已学习的缓存（LearnedGainStore）
        Double cachedLoudness = learnedGainStore.getLoudness(playId);
        // A learned hit answers synchronously on the caller's thread, before any live check.
        if (cachedLoudness != null) {
            LogUtils.i(TAG, "preScan: learned cache hit, playId=" + playId + ", loudness=" + cachedLoudness + " LUFS");
            if (callback != null) {
                callback.onResult(cachedLoudness);
            }
            return;
        }

        // 检查临时缓存
        if (playId != null && loudnessCache.containsKey(playId)) {
            // Filled only by successful scans, so a hit also answers synchronously.
            double temp = loudnessCache.get(playId);
            LogUtils.i(TAG, "preScan: temp cache hit, playId=" + playId + ", loudness=" + temp);
            if (callback != null) {
                callback.onResult(temp);
            }
            return;
        }

        // 检查是否是直播流（AudioEntity.isLive() 标记或 URL）
        boolean isLiveByFlag = entity.isLive();
        boolean isLiveByUrl = isLiveStreamUrl(url);
        // The same flag-or-URL test runs in startPlayback, so a source skipped here is also
        // treated as live there.
        boolean isLive = isLiveByFlag || isLiveByUrl;
        Log.i(TAG, "preScan: checking live stream, isLiveByFlag=" + isLiveByFlag + ", isLiveByUrl=" + isLiveByUrl + ", url=" + url);
        if (isLive) {
            Log.i(TAG, "preScan: live stream detected, skip pre-scan");
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }

        // 异步L0扫描
        int durationSec = config.getScanDurationSec();
        int timeoutMs = config.getScanTimeoutMs();

        LogUtils.i(TAG, "preScan: start L0 scan, duration=" + durationSec + "s, timeout=" + timeoutMs + "ms, url=" + url);

        // Each call starts its own thread with no de-duplication, so two preScan calls for one
        // playId before the first completes both scan.
        new Thread(() -> {
            Double loudness = scanner.scanL0(url, durationSec, timeoutMs);

            // Failed or timed-out scans are not cached, so a later preScan for the same track
            // scans again.
            if (loudness != null && playId != null) {
                // 临时缓存
                loudnessCache.put(playId, loudness);
                LogUtils.i(TAG, "preScan: L0 scan complete, playId=" + playId + ", loudness=" + loudness);
            } else {
                LogUtils.w(TAG, "preScan: L0 scan failed or timeout");
            }

            if (callback != null) {
                callback.onResult(loudness);
            }
        }).start();
    }

    /**
     * 检查是否是直播流URL
     */
    private boolean isLiveStreamUrl(String url) {
        // Case-insensitive substring test; a path such as ".../Live/show.mp3" matches through
        // "/live/" even though its extension is mp3.
        if (url == null) return false;
        String lowerUrl = url.toLowerCase();
        return lowerUrl.contains(".m3u8") ||
               lowerUrl.contains(".m3u") ||
               lowerUrl.contains("/live/") ||
               lowerUrl.contains("/radio/") ||
               lowerUrl.contains("radios/") ||
               lowerUrl.contains("ytcast");
    }

    /**
     * 开始播放（开始实时归一化）
     *
     * @param entity 音频实体
     * @param initialLoudness 预扫描结果（可为null）
     */
    public void startPlayback(AudioEntity entity, Double initialLoudness) {
        // When disabled, no per-track state changes, and no gain is pushed.
        if (!config.isEnabled()) {
            LogUtils.i(TAG, "startPlayback: loudness normalization disabled, skip");
            return;
        }

        // The entity must be non-null, because its URL is read on the next line.
        currentEntity = entity;
        String url = entity.getPlayUrl();

        // 检查是否是直播流
        boolean isLiveByFlag = entity.isLive();
        boolean isLiveByUrl = isLiveStreamUrl(url);
        isLiveStream = isLiveByFlag || isLiveByUrl;
        Log.i(TAG, "startPlayback: isLiveByFlag=" + isLiveByFlag + ", isLiveByUrl=" + isLiveByUrl + ", url=" + url);

        if (isLiveStream) {
            // 直播流处理
            liveStreamHandler.reset();
            // The 0 dB gain is recorded but not pushed here; the first push for a live stream
            // happens in updateRealtimeMeasurement.
            currentGainDb = 0.0;
            currentLoudnessLufs = Double.NaN;
            Log.i(TAG, "startPlayback: live stream detected, use LiveStreamHandler");

            // 输出直播流日志
            Log.i(TAG, String.format(
                "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\n\u2551 \u54cd\u5ea6\u5f52\u4e00\u5316\u8be6\u60c5\uff08\u76f4\u64ad\u6d41\uff09\n\u2560\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\n\u2551 \u97f3\u9891\u540d: %s\n\u2551 \u64ad\u653eURL: %s\n\u2551 \u539f\u59cb\u54cd\u5ea6: \u65e0\u6cd5\u6d4b\u91cf\uff08\u76f4\u64ad\u6d41\uff09\n\u2551 \u76ee\u6807\u54cd\u5ea6: %.2f LUFS\n\u2551 \u589e\u76ca\u503c: +0.00 dB\uff08\u76f4\u64ad\u6d41\u4e0d\u8c03\u6574\uff09\n\u2551 \u8c03\u6574\u540e\u54cd\u5ea6: \u65e0\u6cd5\u8ba1\u7b97\n\u2551 \u6a21\u5f0f: LIVE\n\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550",
                entity.getName(),
                url,
                config.getLiveTargetLufs()
            ));
            // Live playback skips the learned lookup, the gain push and the loudness report.
            return;
        }

        String playId = entity.getPlayId();

        // 检查是否有已学习的响度值
        Double learnedLoudness = learnedGainStore.getLoudness(playId);
        if (learnedLoudness != null) {
            // 监听模式：直接使用已学习的响度
            isMonitoringMode = true;
            currentLoudnessLufs = learnedLoudness;
            // Gain is target minus learned loudness, clamped to the configured range: with a
            // target of -14 and a learned -20 it is +6 dB; with a learned -5 it is -9 dB before
            // clamping.
            currentGainDb = config.getTargetLufs() - currentLoudnessLufs;
            currentGainDb = Math.max(config.getGainMinDb(), Math.min(config.getGainMaxDb(), currentGainDb));
            // The controller is seeded with the same gain and told it is in monitoring mode, so a
            // later process call starts from it.
            controller.setCurrentGainDb(currentGainDb);
            controller.setMode(GainController.Mode.MONITORING);

            LogUtils.i(TAG, "startPlayback: enter MONITORING mode, loudness=" + currentLoudnessLufs + " LUFS, gain=" + currentGainDb + " dB");
        } else if (initialLoudness != null) {
            // 有预扫描结果，计算初始增益
            isMonitoringMode = false;
            currentLoudnessLufs = initialLoudness;
            // Saving the pre-scan result means the next playback of this playId takes the
            // monitoring branch.
            currentGainDb = controller.process(initialLoudness, System.currentTimeMillis());

            LogUtils.i(TAG, "startPlayback: use pre-scanned loudness=" + currentLoudnessLufs + ", gain=" + currentGainDb);

            // 保存到已学习缓存
            learnedGainStore.saveLoudness(playId, currentLoudnessLufs);
        } else {
            // 无预扫描结果，从0开始，依赖实时测量
            isMonitoringMode = false;
            // NaN marks no measurement yet, which updateRealtimeMeasurement handles as the first
            // measurement.
            currentLoudnessLufs = Double.NaN;
            currentGainDb = 0.0;

            LogUtils.i(TAG, "startPlayback: fallback to real-time measurement");
        }

        // 应用增益
        applyGain();

        // 详细日志输出
        double targetLufs = config.getTargetLufs();
        String rawLoudnessStr = Double.isNaN(currentLoudnessLufs) ? "unknown" : String.format("%.2f LUFS", currentLoudnessLufs);
        // Adjusted loudness is raw plus gain, e.g. -20 LUFS with +6 dB gives -14 LUFS; NaN shows
        // as "unknown" in both strings.
        String adjustedLoudnessStr = Double.isNaN(currentLoudnessLufs) ? "unknown" : String.format("%.2f LUFS", currentLoudnessLufs + currentGainDb);

        Log.i(TAG, String.format(
            "\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\n\u2551 \u54cd\u5ea6\u5f52\u4e00\u5316\u8be6\u60c5\n\u2560\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\n\u2551 \u97f3\u9891\u540d: %s\n\u2551 \u64ad\u653eURL: %s\n\u2551 \u539f\u59cb\u54cd\u5ea6: %s\n\u2551 \u76ee\u6807\u54cd\u5ea6: %.2f LUFS\n\u2551 \u589e\u76ca\u503c: %+.2f dB\n\u2551 \u8c03\u6574\u540e\u54cd\u5ea6: %s\n\u2551 \u6a21\u5f0f: %s\n\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550",
            entity.getName(),
            url,
            rawLoudnessStr,
            targetLufs,
            currentGainDb,
            adjustedLoudnessStr,
            isMonitoringMode ? "MONITORING" : "PRESCAN"
        ));

        // 上报响度测量数据
        AudioReportManager.getInstance().reportLoudness(
            entity,
            currentLoudnessLufs,
            currentGainDb,
            isMonitoringMode ? "MONITORING" : "PRESCAN"
        );
    }

    /**
     * 开始渐入动画
     */
    public void startFadeIn() {
        // Null until setVolumeCallback has been called; any running fade is cancelled before a new
        // one starts.
        if (volumeFader != null) {
            volumeFader.cancel();
            volumeFader.start(() -> {
                LogUtils.i(TAG, "fadeIn: completed");
            });
            LogUtils.i(TAG, "startFadeIn: fade in started");
        } else {
            LogUtils.w(TAG, "startFadeIn: volumeFader is null, player not set");
        }
    }

    /**
     * 应用当前增益（不重新测量）
     *
     * 直接根据当前 currentGainDb 值应用，不进行任何新的测量。
     */
    public void applyCurrentGain() {
        // 直接应用当前缓存的增益值
        applyGain();
    }

    /**
     * 应用当前增益
     */
    private void applyGain() {
        // Without a callback the gain stays only in currentGainDb; applyCurrentGain can push it
        // again once a callback is set.
        if (gainCallback != null) {
            gainCallback.onApplyGain(currentGainDb);
            LogUtils.d(TAG, "applyGain: applied " + currentGainDb + " dB");
        }
    }

    /**
     * 更新实时测量数据
     *
     * @param measuredLufs 当前响度值（LUFS）
     */
    public void updateRealtimeMeasurement(double measuredLufs) {
        if (!config.isEnabled()) {
            return;
        }

        // NaN measurements are ignored in every mode, so they never replace a known loudness.
        if (Double.isNaN(measuredLufs)) {
            return;
        }

        // 直播流处理
        if (isLiveStream) {
            // Live gain comes wholly from the handler and is pushed on every measurement, without
            // the 1 dB threshold used for on-demand tracks.
            liveStreamHandler.updateMeasurement(measuredLufs, System.currentTimeMillis());
            currentGainDb = liveStreamHandler.getGainDb();
            applyGain();
            return;
        }

        // 点播流处理
        if (isMonitoringMode && currentEntity != null) {
            // 监听模式：检查是否需要更新缓存
            double targetLufs = config.getTargetLufs();
            // The store decides whether the measurement has drifted far enough from the learned
            // value; once true, the track stays out of monitoring mode until the next
            // startPlayback.
            boolean shouldUpdate = learnedGainStore.shouldUpdate(
                currentEntity.getPlayId(),
                measuredLufs,
                targetLufs
            );

            if (shouldUpdate) {
                // 偏差过大，退出监听模式，更新缓存
                isMonitoringMode = false;
                currentLoudnessLufs = measuredLufs;
                // Switching modes runs the measurement through the controller rather than the
                // direct target-minus-loudness formula used when entering monitoring mode.
                currentGainDb = controller.process(measuredLufs, System.currentTimeMillis());
                learnedGainStore.saveLoudness(currentEntity.getPlayId(), currentLoudnessLufs);
                applyGain();

                LogUtils.i(TAG, "updateRealtimeMeasurement: exit MONITORING mode, update cache, loudness=" + currentLoudnessLufs + " LUFS, gain=" + currentGainDb + " dB");
            } else {
                // 保持监听模式
                LogUtils.d(TAG, "updateRealtimeMeasurement: MONITORING mode, no update needed");
            }
        } else {
            // 实时模式：平滑调整增益
            if (Double.isNaN(currentLoudnessLufs)) {
                // 第一次测量，直接应用
                currentLoudnessLufs = measuredLufs;
                // The first measurement is pushed at once, reported as REALTIME and saved, so a
                // later play of this track can start in monitoring mode.
                currentGainDb = controller.process(measuredLufs, System.currentTimeMillis());
                applyGain();

                LogUtils.i(TAG, "updateRealtimeMeasurement: first measurement, loudness=" + currentLoudnessLufs + ", gain=" + currentGainDb);

                // 上报初始响度数据
                AudioReportManager.getInstance().reportLoudness(
                    currentEntity,
                    currentLoudnessLufs,
                    currentGainDb,
                    "REALTIME"
                );

                // 保存到学习缓存
                if (currentEntity != null) {
                    learnedGainStore.saveLoudness(currentEntity.getPlayId(), currentLoudnessLufs);
                }
            } else {
                // 计算新的增益（经过平滑处理）
                double newGain = controller.process(measuredLufs, System.currentTimeMillis());

                // 增益变化超过1dB才更新
                if (Math.abs(newGain - currentGainDb) > 1.0) {
                    // Only changes larger than 1 dB are taken: with a current gain of 3.0, a new
                    // 3.8 is dropped and 4.2 is applied, and loudness and store are updated only
                    // in the second case.
                    currentGainDb = newGain;
                    currentLoudnessLufs = measuredLufs;
                    applyGain();

                    LogUtils.d(TAG, "updateRealtimeMeasurement: update gain, loudness=" + measuredLufs + ", gain=" + currentGainDb);

                    // 保存到学习缓存
                    if (currentEntity != null) {
                        learnedGainStore.saveLoudness(currentEntity.getPlayId(), currentLoudnessLufs);
                    }
                }
            }
        }
    }

    /**
     * 获取当前增益
     *
     * @param entity 音频实体
     * @return 增益（dB），非当前音频返回0
     */
    public double getGainDb(AudioEntity entity) {
        // Any entity not equal to the current one gets 0 dB, including every entity after
        // stopPlayback.
        if (entity != null && entity.equals(currentEntity)) {
            return currentGainDb;
        }
        return 0.0;
    }

    /**
     * 停止播放
     */
    public void stopPlayback() {
        if (volumeFader != null) {
            volumeFader.cancel();
        }

        // Clears all per-track state and resets the controller and live handler so the next track
        // starts clean; the caches are kept.
        currentEntity = null;
        currentLoudnessLufs = Double.NaN;
        currentGainDb = 0.0;
        isMonitoringMode = false;
        isLiveStream = false;
        controller.reset();
        liveStreamHandler.reset();

        LogUtils.i(TAG, "stopPlayback: cleanup done");
    }

    /**
     * 清除所有缓存
     */
    public void clearCache() {
        // Empties both the in-memory map and the learned store, so every track has to be scanned
        // or measured again.
        loudnessCache.clear();
        learnedGainStore.clear();
        LogUtils.i(TAG, "clearCache: done");
    }

    /**
     * 获取缓存大小
     */
    public int getCacheSize() {
        // Plain sum of both caches, so a playId held in each is counted twice.
        return loudnessCache.size() + learnedGainStore.getCacheSize();
    }

    /**
     * 释放资源
     */
    public void release() {
        // Shuts the scanner down and clears both caches; the singleton instance itself stays in
        // place.
        scanner.shutdown();
        clearCache();
        LogUtils.i(TAG, "release: done");
    }

    /**
     * 设置目标响度
     *
     * @param lufs 目标LUFS值
     */
    public void setTargetLufs(double lufs) {
        config.setTargetLufs(lufs);
        // Config and controller both get the target, since monitoring-mode gain reads config while
        // other paths go through the controller; the current gain is not recomputed until the next
        // startPlayback or measurement.
        controller.setTargetLufs(lufs);
        LogUtils.i(TAG, "setTargetLufs: " + lufs + " LUFS");
    }

    /**
     * 获取当前目标响度
     *
     * @return 目标LUFS值
     */
    public double getTargetLufs() {
        return config.getTargetLufs();
    }

    /**
     * 获取配置实例
     *
     * @return LoudnessConfig实例
     */
    public LoudnessConfig getConfig() {
        // Changes made directly on the returned config are not passed to the controller, unlike
        // setTargetLufs.
        return config;
    }
}

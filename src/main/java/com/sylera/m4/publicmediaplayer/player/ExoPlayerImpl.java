/*
 * Wraps one Media3 ExoPlayer behind the IPlayerImpl interface and adds loudness probing,
 * normalization and ducking gain, and two-channel volume mixing. Control calls are marshalled onto
 * the player's application looper. Queries block on that looper for up to two seconds through
 * syncPlayerCall. An analytics listener drives the rest: it reports prepared, completion and error
 * to the registered listeners, binds a GainApplier once an audio session id arrives, applies any
 * gain stored while none was bound, and starts or stops a 500 ms measurement loop on the main
 * looper as playback starts and stops. EventBus mute and pause events change duck gain or pause
 * playback, and release tears the shared instance down so getInstance builds a new one.
 */
package com.sylera.m4.publicmediaplayer.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import com.sylera.m4.publicmediaplayer.player.loudness.GainApplier;
import com.sylera.m4.publicmediaplayer.player.loudness.LoudnessConfig;
import com.sylera.m4.publicmediaplayer.player.loudness.LoudnessCoordinator;
import com.sylera.m4.publicmediaplayer.player.loudness.LoudnessMeter;
import com.sylera.m4.publicmediaplayer.player.loudness.LoudnessProbeProcessor;
import com.blankj.utilcode.util.LogUtils;
import com.ixrotec.common.event.AudioPauseStateEvent;
import com.ixrotec.common.event.MuteStateEvent;
import com.ixrotec.common.logger.QLogUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Media3 ExoPlayer 实现。
 *
 * 关键特性：
 * 1. prepareAsync 模式：prepare() 是异步，通过 onPrepared 回调通知
 * 2. getDuration/getCurrentPosition 需要 Prepared 状态后才有值
 */
public class ExoPlayerImpl extends IPlayerImpl implements CacheListener {

    private static final String TAG = "ExoPlayerImpl";

    // ==================== 播放器实例 ====================
    private final Context context;
    /**
     * Volatile so that threads posting tasks or running queries see the null that release writes.
     */
    private volatile ExoPlayer player;
    
    // 监听器
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnSeekCompleteListener onSeekCompleteListener;

    // 音频相关状态
    private GainApplier gainApplier;
    /**
     * NaN means no gain is waiting. applyLoudnessGain stores the latest requested dB value here
     * when no applier is available, and the session-id callback applies it and resets it to NaN.
     */
    private double pendingGainDb = Double.NaN;

    // 播放器状态
    private volatile int audioSessionId = 0;
    /**
     * Set on the first STATE_READY after each setDataSource, so onPrepared fires once per source.
     * getDuration and getCurrentPosition return 0 while it is false.
     */
    private volatile boolean isOnPrepared = false;

    // 缓存状态
    private volatile int cachePercent = 0;

    // 音量状态：fadeInVolume 由 setVolume(left,right) 设置；gainVolume 仅由 setGainVolume 设置
    private volatile float fadeInVolume = 1.0f;
    /**
     * The product gain channel, clamped to 0..1. postApplyVolume multiplies it with fadeInVolume,
     * so neither setter overwrites the other.
     */
    private volatile float gainVolume = 1.0f;

    /**
     * The duck level last computed by handleMuteState, starting at full volume.
     */
    private volatile float curVolume = 1.0f;

    /**
     * A snapshot of curVolume taken when a lowering mute sequence starts. Each processing step
     * scales from this baseline, not from the previous step's result.
     */
    private volatile float lastVolume = 1.0f;
    
    // ==================== 响度测量 ====================
    private final Handler measureHandler = new Handler(Looper.getMainLooper());
    /**
     * Guards the measurement loop so that only one chain of measureRunnable is scheduled. It also
     * lets a tick that was already dequeued after stopMeasuring exit.
     */
    private volatile boolean measuring = false;
    private static final long MEASURE_INTERVAL_MS = 500;

    // ==================== 响度探测处理器 ====================
    private final LoudnessProbeProcessor probeProcessor;

    // ==================== 播放器线程 ====================
    private final Handler playerHandler;
    private final Looper playerLooper;

    /**
     * The longest time syncPlayerCall blocks the caller before it falls back to the default value.
     */
    private static final long SYNC_CALL_TIMEOUT_MS = 2000;

    // ==================== 构造函数 ====================

    private ExoPlayerImpl(Context context) {
        this.context = context.getApplicationContext();
        // The probe processor must exist before createPlayer runs, because the audio sink built
        // for the player captures it. The looper and handler can only be read once the player
        // exists.
        this.probeProcessor = new LoudnessProbeProcessor();
        this.player = createPlayer();
        this.playerLooper = this.player.getApplicationLooper();
        this.playerHandler = new Handler(this.playerLooper);
        // Registration lets handleMuteState and handlePauseState receive events; release undoes
        // it.
        EventBus.getDefault().register(this);
    }

    // ==================== 播放器创建与配置 ====================

    private ExoPlayer createPlayer() {
        // The probe setting is read once here, so changing it later has no effect on this player.
        final boolean probeEnabled = LoudnessConfig.getInstance(context).isProbeEnabled();

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context) {
            @Override
            protected AudioSink buildAudioSink(Context ctx,
                                               boolean enableFloatOutput,
                                               boolean enableAudioTrackPlaybackParams) {
                // Float output is forced off whatever the enableFloatOutput argument says, which
                // keeps the sink on integer PCM output.
                DefaultAudioSink.Builder builder = new DefaultAudioSink.Builder(ctx)
                        .setEnableFloatOutput(false)
                        .setEnableAudioTrackPlaybackParams(enableAudioTrackPlaybackParams);
                // When the probe is enabled, probeProcessor sits in the sink's audio processor
                // chain; otherwise it is not part of the audio path at all.
                if (probeEnabled) {
                    builder.setAudioProcessors(new AudioProcessor[]{probeProcessor});
                }
                return builder.build();
            }
        };

        ExoPlayer p = new ExoPlayer.Builder(context, renderersFactory).build();
        // Passing false for handleAudioFocus means the player neither requests nor reacts to audio
        // focus itself.
        p.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .setUsage(C.USAGE_MEDIA)
                .build(), false);

        // AudioSessionId 变化监听
        p.addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onAudioSessionIdChanged(@NonNull EventTime eventTime, int id) {
                LogUtils.i(TAG, "AudioSessionId changed: " + id);
                audioSessionId = id;
                // Only a positive id is a real session. The applier is created lazily, reused, and
                // bound to each new id.
                if (id > 0) {
                    if (gainApplier == null) {
                        gainApplier = new GainApplier(ExoPlayerImpl.this);
                    }
                    gainApplier.bind(id);
                    // 如果有 pending 的增益，现在立即应用
                    if (!Double.isNaN(pendingGainDb)) {
                        gainApplier.applyNormalizeGain(pendingGainDb);
                        LogUtils.i(TAG, "onAudioSessionIdChanged: applied pending gain=" + pendingGainDb + " dB");
                        pendingGainDb = Double.NaN;
                    }
                }
            }

            @Override
            public void onPlayerError(@NonNull EventTime eventTime, @NonNull PlaybackException error) {
                String msg = "Player error: code=" + error.errorCode + ", msg=" + error.getMessage();
                Log.e(TAG, msg, error);
                // Errors end measurement. The extra code passed to onError is always 0.
                stopMeasuring();
                if (onErrorListener != null) {
                    onErrorListener.onError(ExoPlayerImpl.this, error.errorCode, 0);
                }
            }

            @Override
            public void onPlaybackStateChanged(@NonNull EventTime eventTime, int playbackState) {
                LogUtils.d(TAG, "Playback state: " + playbackState);
                switch (playbackState) {
                    case Player.STATE_READY:
                        // STATE_READY recurs after buffering or seeking, and the flag limits
                        // onPrepared to the first one per source.
                        if (!isOnPrepared) {
                            isOnPrepared = true;
                            if (onPreparedListener != null) {
                                onPreparedListener.onPrepared(ExoPlayerImpl.this);
                            }
                        }
                        break;
                    case Player.STATE_ENDED:
                        // Completion stops measurement before listeners run. onIsPlayingChanged
                        // will also report false.
                        stopMeasuring();
                        if (onCompletionListener != null) {
                            onCompletionListener.onCompletion(ExoPlayerImpl.this);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onIsPlayingChanged(@NonNull EventTime eventTime, boolean isPlaying) {
                LogUtils.d(TAG, "IsPlaying: " + isPlaying);
                // The loudness-enabled flag is checked on every play transition. A change takes
                // effect the next time playback starts or stops.
                if (isPlaying && LoudnessConfig.getInstance(context).isEnabled()) {
                    startMeasuring();
                } else {
                    stopMeasuring();
                }
            }
        });

        LogUtils.i(TAG, "Player initialized (loudness probe injected)");
        return p;
    }

    // ==================== 工厂 ====================

    public static synchronized IPlayerImpl getInstance(Context context) {
        // The context is used only on first creation. Later calls return the existing instance
        // whatever context they pass.
        if (mInstance == null) {
            mInstance = new ExoPlayerImpl(context);
        }
        return mInstance;
    }

    private void postToPlayerThread(Runnable task) {
        // On the player thread the task runs inline, so calls made from callbacks keep their
        // order. From any other thread the task is queued, and this method returns before it runs.
        if (Thread.currentThread() == playerLooper.getThread()) {
            task.run();
        } else {
            playerHandler.post(task);
        }
    }

    private interface PlayerCall<T> {
        T apply(ExoPlayer player);
    }

    /**
     * 在 ExoPlayer 所属线程同步执行查询，避免跨线程调用 ExoPlayer 方法导致崩溃。
     * 如果当前线程即为 ExoPlayer 线程，直接执行；否则通过 FutureTask 提交并阻塞等待。
     */
    private <T> T syncPlayerCall(PlayerCall<T> execution, T defaultValue) {
        // Reading the volatile field once keeps the null check and the call on the same player,
        // even if release clears the field meanwhile.
        final ExoPlayer localPlayer = this.player;
        if (localPlayer == null) return defaultValue;
        // On the player thread the call runs directly. Posting and waiting there would block the
        // very looper that must run the task until the timeout.
        if (Thread.currentThread() == playerLooper.getThread()) {
            try {
                return execution.apply(localPlayer);
            } catch (Exception e) {
                LogUtils.e(TAG, "syncPlayerCall error: " + e.getMessage());
                return defaultValue;
            }
        }
        FutureTask<T> task = new FutureTask<>(() -> execution.apply(localPlayer));
        playerHandler.post(task);
        try {
            // Waits up to 2000 ms and returns the default on timeout, on interruption or on an
            // exception inside the call. A task that timed out still runs later on the player
            // thread.
            return task.get(SYNC_CALL_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            LogUtils.e(TAG, "syncPlayerCall timeout/error: " + e.getMessage());
            return defaultValue;
        }
    }

    // ==================== 数据源 ====================

    @Override
    public void setDataSource(String path) throws IOException {
        // The player is null only after release.
        if (player == null) throw new IOException("Player not initialized");
        LogUtils.i(TAG, "setDataSource: " + path);
        // Resets the prepare state, cache progress and measurement so the new source starts fresh,
        // and the next STATE_READY fires onPrepared.
        isOnPrepared = false;
        cachePercent = 0;
        stopMeasuring();

        try {
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(path));
            BaseMediaSource source;
            // A case-insensitive ".m3u8" anywhere in the path, query string included, selects HLS
            // over plain HTTP. Everything else, such as local files or content URIs, goes through
            // DefaultDataSource as a progressive stream.
            if (path.toLowerCase().contains(".m3u8")) {
                source = new HlsMediaSource.Factory(new DefaultHttpDataSource.Factory())
                        .createMediaSource(mediaItem);
            } else {
                source = new ProgressiveMediaSource.Factory(
                        new DefaultDataSource.Factory(context)).createMediaSource(mediaItem);
            }
            // prepare only starts loading; readiness arrives later through onPlaybackStateChanged.
            // Failures while building the source are rethrown wrapped in IOException.
            player.setMediaSource(source);
            player.prepare();
            LogUtils.i(TAG, "setDataSource done");
        } catch (Exception e) {
            LogUtils.e(TAG, "setDataSource error: " + e.getMessage());
            throw new IOException(e);
        }
    }

    // ==================== 播放控制 ====================

    @Override
    public void start() {
        postToPlayerThread(() -> {
            if (player != null) {
                // play only takes effect once the source is ready; a call made before that is
                // remembered by the player.
                player.play();
                LogUtils.d(TAG, "start");
            }
        });
    }

    @Override
    public void pause() {
        postToPlayerThread(() -> {
            if (player != null) {
                player.pause();
                LogUtils.d(TAG, "pause");
            }
        });
    }

    @Override
    public void seekTo(long msec) {
        postToPlayerThread(() -> {
            if (player != null) {
                player.seekTo(msec);
                LogUtils.d(TAG, "seekTo: " + msec);
                // The listener is notified in the same task, right after seekTo is issued, rather
                // than when the player reports the seek finished.
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete(ExoPlayerImpl.this);
                }
            }
        });
    }

    @Override
    public void release() {
        // 先标记停止
        stopMeasuring();
        // The instance is unregistered and the field nulled before the player is released, so
        // posted tasks and queries that read player afterwards see null and do nothing. Clearing
        // mInstance lets getInstance build a fresh player.
        EventBus.getDefault().unregister(this);
        ExoPlayer p = this.player;
        this.player = null;
        mInstance = null;
        if (p != null) {
            p.release();
            LogUtils.i(TAG, "released");
        }
        if (gainApplier != null) {
            gainApplier.release();
            gainApplier = null;
        }
        isOnPrepared = false;
    }

    // ==================== 状态查询（仅 Prepared 后有效，通过 syncPlayerCall 在播放器线程查询） ====================

    @Override
    public int getDuration() {
        // The duration is in milliseconds. TIME_UNSET, reported for example when the length is not
        // known, maps to 0, and other values are cast from long to int.
        if (!isOnPrepared) return 0;
        return syncPlayerCall(p -> {
            long d = p.getDuration();
            return (d == C.TIME_UNSET) ? 0 : (int) d;
        }, 0);
    }

    @Override
    public int getCurrentPosition() {
        // TIME_UNSET maps to 0 here too, so callers cannot tell an unknown position from the
        // start.
        if (!isOnPrepared) return 0;
        return syncPlayerCall(p -> {
            long pos = p.getCurrentPosition();
            return (pos == C.TIME_UNSET) ? 0 : (int) pos;
        }, 0);
    }

    // ==================== 缓存 ====================

    @Override
    public int getCachePercent() {
        // The value last reported by onCacheAvailable; setDataSource resets it to 0.
        return cachePercent;
    }

    /**
     * 音量设置(left与right同时)，走fadeInVolume 通道（fadeIn/fadeOut 等）。
     * <p>与 setGainVolume 通过不同字段累积，不会互相覆盖。
     */
    @Override
    public void setVolume(float left, float right) {
        // The two channels are averaged into one value: left 0.4 and right 0.8 give 0.6. This
        // value is not clamped; only the merged product is.
        this.fadeInVolume = (left + right) / 2.0f;
        postApplyVolume();
    }

    /**
     * 产品增益音量（非 fadeIn 通道），与 setVolume 走独立字段、互不覆盖。
     * 设置 gainVolume 后与 fadeInVolume 相乘下发。
     */
    @Override
    public void setGainVolume(float volume) {
        this.gainVolume = clampVolume(volume);
        postApplyVolume();
    }

    /** 合并 fadeInVolume 与 gainVolume，下发到 ExoPlayer。 */
    private void postApplyVolume() {
        // Both fields are read now and the product is captured for the queued task. For example,
        // fadeInVolume 0.6 and gainVolume 0.5 give 0.3, and a fade value of 1.5 with gain 1 is
        // clamped to 1.
        final float merged = clampVolume(this.fadeInVolume * this.gainVolume);
        postToPlayerThread(() -> {
            if (player != null) player.setVolume(merged);
        });
    }

    private static float clampVolume(float v) {
        // Limits a value to the range 0 to 1: -0.2 becomes 0 and 1.5 becomes 1.
        return Math.max(0f, Math.min(1f, v));
    }


    // ==================== 音频信息 ====================

    @Override
    public int getAudioSessionId() {
        return audioSessionId;
    }

    // ==================== 增益控制 ====================

    /**
     * 应用响度归一化增益。
     * 如果 GainApplier 尚未创建或不可用，暂存 pending 值，
     * 等 audioSessionId 绑定后自动应用。
     *
     * @param gainDb 需要提升/减少的分贝数（负数=衰减）
     */
    @Override
    public void applyLoudnessGain(double gainDb) {
        // Without an available applier, only the latest value is kept. Two calls made before a
        // session binds leave just the second gain pending.
        if (gainApplier != null && gainApplier.isAvailable()) {
            gainApplier.applyNormalizeGain(gainDb);
            LogUtils.d(TAG, "applyLoudnessGain: " + gainDb + " dB (applied)");
        } else {
            // 音频效果还未绑定，暂存
            pendingGainDb = gainDb;
            LogUtils.d(TAG, "applyLoudnessGain: " + gainDb + " dB (pending)");
        }
    }

    @Subscribe
    public void handleMuteState(MuteStateEvent event) {
        try {
            switch (event.getState()) {
                case MuteStateEvent.STATE_START: {
                    // Only a lowering start records the baseline. Other start types leave
                    // lastVolume from the previous sequence.
                    if (event.getType() == MuteStateEvent.TYPE_LOWER) {
                        // 记录开始时的当前音量
                        lastVolume = curVolume;
                    }
                    QLogUtil.logD("MuteVolumeManager", "小微音频收到音量通知，状态：开始，当前音量为" + "：" + lastVolume);
                    break;
                }

                case MuteStateEvent.STATE_PROCESSING: {
                    // A zero baseline would turn every step into silence, so steps are ignored
                    // until a lowering start records a positive level.
                    if (lastVolume <= 0) {
                        QLogUtil.logD("MuteVolumeManager", "小微音频收到音量通知，调整至：" + event.getMute() + "，" + "最后音量异常，忽略调整...");
                        return;
                    }
                    // getMute acts as a multiplier on the baseline.
                    float volume = lastVolume * event.getMute();

                    if (gainApplier != null) {
                        // Converts the linear level to decibels, floored at 0.0001 so that zero
                        // gives -80 dB instead of negative infinity. For example, baseline 1.0
                        // with mute 0.5 gives about -6.02 dB.
                        double gainDb = 20.0 * Math.log10(Math.max(volume, 0.0001f));
                        gainApplier.applyDuckGain(gainDb);
                    }
                    // curVolume is updated even when no applier is bound, so the next lowering
                    // start still snapshots the last requested level.
                    curVolume = volume;
                    QLogUtil.logD("MuteVolumeManager", "小微音频收到音量通知，调整至：" + event.getMute() + "，" + "调整后音量为：" + volume);
                    break;
                }

                default:
                    break;
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "handleMuteState error: " + e.getMessage());
        }
    }

    @Subscribe
    public void handlePauseState(AudioPauseStateEvent event) {
        // Any pause event pauses the player if it is playing, whatever the event carries. The work
        // is posted so the player is touched only on its own thread.
        postToPlayerThread(() -> {
            ExoPlayer p = this.player;
            if (p != null && p.isPlaying()) {
                p.pause();
            }
        });
    }

    // ==================== 监听器接口 ====================

    public interface OnAudioSessionIdChangedListener {
        void onChanged(int sessionId);
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        this.onSeekCompleteListener = listener;
    }

    // ==================== 响度探测查询 ====================

    /**
     * @return 探测处理器的 LoudnessMeter
     */
    public LoudnessMeter getLoudnessMeter() {
        return probeProcessor.getMeter();
    }

    /**
     * @return 响度探测处理器本体
     */
    public LoudnessProbeProcessor getProbeProcessor() {
        return probeProcessor;
    }

    /**
     * 设置 audioSessionId 变化回调
     */
    public void setOnAudioSessionIdChangedListener(OnAudioSessionIdChangedListener l) {
        this.onAudioSessionIdChangedListener = l;
    }
    private OnAudioSessionIdChangedListener onAudioSessionIdChangedListener;

    // ==================== 响度测量 ====================

    private final Runnable measureRunnable = new Runnable() {
        @Override
        public void run() {
            // This check comes first, so a tick queued before stopMeasuring or release ends the
            // loop instead of rescheduling itself.
            if (!measuring || player == null) {
                return;
            }
            try {
                final LoudnessMeter meter = probeProcessor.getMeter();
                if (meter != null) {
                    final double st = meter.getShortTermLoudness();
                    // Only finite short-term readings are forwarded to the coordinator.
                    if (!Double.isNaN(st) && !Double.isInfinite(st)) {
                        // 用短期响度更新实时测量值，每 MEASURE_INTERVAL_MS 更新一次
                        LoudnessCoordinator.getInstance(context).updateRealtimeMeasurement(st);
                    }
                }
            } catch (Exception e) {
                LogUtils.e(TAG, "measure tick error: " + e.getMessage());
            }
            // Rescheduling happens even after a failed read, so one bad tick does not end the
            // loop.
            measureHandler.postDelayed(this, MEASURE_INTERVAL_MS);
        }
    };

    private void startMeasuring() {
        if (measuring) {
            return;
        }
        measuring = true;
        // The first reading comes one interval after playback starts, not immediately.
        measureHandler.postDelayed(measureRunnable, MEASURE_INTERVAL_MS);
        LogUtils.d(TAG, "startMeasuring");
    }

    private void stopMeasuring() {
        if (measuring) {
            measuring = false;
            // Dropping the pending tick ends the loop. Without it, the next tick would still run
            // once and then exit on the measuring check.
            measureHandler.removeCallbacks(measureRunnable);
            LogUtils.d(TAG, "stopMeasuring");
        }
    }



    // ==================== 缓存监听 ====================

    @Override
    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
        // Stored for getCachePercent.
        this.cachePercent = percentsAvailable;
    }

    @Override
    public boolean canRecovery() {
        return true;
    }
}

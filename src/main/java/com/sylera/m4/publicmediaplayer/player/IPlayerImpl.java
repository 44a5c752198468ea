/*
 * Defines the common shape of a playback engine. Subclasses implement the data source, start,
 * pause, seek, release, and the duration, position and cache-percent queries, while this class
 * holds the four listeners for the engine to call. The volume, gain, session id and loudness
 * methods have empty or zero defaults that an engine may override.
 */
package com.sylera.m4.publicmediaplayer.player;

import java.io.IOException;

/**
 * 播放引擎的公共基类：ExoPlayerImpl 与 AliyunPlayerImpl 各自实现，单例保存在 mInstance。
 */
public abstract class IPlayerImpl {

    /**
     * A shared static slot for one engine instance. This class only declares it; filling and
     * reading it is left to subclasses.
     */
    protected static IPlayerImpl mInstance;

    /**
     * Each field holds one listener, set by the setters below; a new call replaces the previous
     * listener.
     */
    protected OnPreparedListener mOnPreparedListener;
    protected OnCompletionListener mOnCompletionListener;
    protected OnErrorListener mOnErrorListener;
    protected OnSeekCompleteListener mOnSeekCompleteListener;

    public interface OnPreparedListener {
        void onPrepared(IPlayerImpl player);
    }

    public interface OnCompletionListener {
        void onCompletion(IPlayerImpl player);
    }

    public interface OnErrorListener {
        void onError(IPlayerImpl player, int what, int extra);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(IPlayerImpl player);
    }

    public abstract void setDataSource(String path) throws IOException;

    public abstract void start();

    public abstract void pause();

    public abstract void seekTo(long msec);

    public abstract void release();

    public abstract int getDuration();

    public abstract int getCurrentPosition();

    public abstract int getCachePercent();

    public void setVolume(float left, float right) {
    }

    public void setGainVolume(float volume) {
    }

    public int getAudioSessionId() {
        return 0;
    }

    public void applyLoudnessGain(double gainDb) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    /**
     * @return whether the engine can be reused after an error instead of being rebuilt
     */
    public boolean canRecovery() {
        // Defaults to false, so an engine that does not override this is treated as needing to be
        // rebuilt after an error.
        return false;
    }
}

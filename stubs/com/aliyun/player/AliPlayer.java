// Stand-in for the Aliyun player SDK (com.aliyun.sdk.android:AliyunPlayer, not served here). There
// is no playback engine: prepare() reports an error through OnErrorListener.
package com.aliyun.player;

import android.view.Surface;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public class AliPlayer implements IPlayer {
    private PlayerConfig config = new PlayerConfig();
    private OnErrorListener errorListener;
    private float speed = 1f;
    private float volume = 1f;

    AliPlayer() {
    }

    public PlayerConfig getConfig() { return config; }
    public void setConfig(PlayerConfig config) { this.config = config; }
    public void setDataSource(UrlSource source) { }
    public void setScaleMode(ScaleMode mode) { }
    public void setVolume(float volume) { this.volume = volume; }
    public float getVolume() { return volume; }
    public void setMute(boolean mute) { }
    public void setLoop(boolean loop) { }
    public void setSurface(Surface surface) { }
    public void setSpeed(float speed) { this.speed = speed; }
    public float getSpeed() { return speed; }
    /**
     * Always 0 here, whereas the real player reports the loaded media's length.
     */
    public long getDuration() { return 0; }
    public void setOnStateChangedListener(OnStateChangedListener l) { }
    public void setOnInfoListener(OnInfoListener l) { }
    public void setOnErrorListener(OnErrorListener l) { errorListener = l; }
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) { }
    public void setOnSeekCompleteListener(OnSeekCompleteListener l) { }
    public void setOnLoadingStatusListener(OnLoadingStatusListener l) { }
    public void setOnCompletionListener(OnCompletionListener l) { }
    /**
     * Dropped: unlike the real player, onPrepared never follows prepare(); only the error listener
     * is kept.
     */
    public void setOnPreparedListener(OnPreparedListener l) { }
    public void setMaxAccurateSeekDelta(int delta) { }
    public void reset() { }

    public void prepare() {
        if (errorListener != null) {
            ErrorInfo info = new ErrorInfo();
            info.setCode(ErrorCode.ERROR_UNKNOWN);
            info.setMsg("no Aliyun player engine");
            errorListener.onError(info);
        }
    }

    public void start() { }
    public void pause() { }
    public void stop() { }
    public void release() { }
    public void seekTo(long position, SeekMode mode) { }
}

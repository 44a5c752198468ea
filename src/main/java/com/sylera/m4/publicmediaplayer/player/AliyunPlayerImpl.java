/*
 * Wraps one AliPlayer behind the IPlayerImpl contract and exposes it as a lazily built singleton.
 * The constructor wires the native callbacks. The prepared callback marks the source ready and
 * starts playback. Info callbacks store the last position and buffered percentage in fields that
 * the getters return. State changes are mirrored into playerState. A caller loads a URL with
 * setDataSource, which stops, resets and prepares the player, so playback begins from the prepared
 * callback rather than from start(). EventBus handlers adjust volume and pause the same player,
 * and release() hands it to a background thread and clears the shared instance.
 */
package com.sylera.m4.publicmediaplayer.player;

import android.net.Uri;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.source.UrlSource;
import com.sylera.her.audio.controller.AudioPlayerController;
import com.blankj.utilcode.util.LogUtils;
import com.ixrotec.common.ApplicationUtils;
import com.ixrotec.common.event.AudioPauseStateEvent;
import com.ixrotec.common.event.MuteStateEvent;
import com.ixrotec.common.logger.QLogUtil;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;

/**
 * 阿里云播放器内核
 */
@Deprecated
public class AliyunPlayerImpl extends IPlayerImpl implements CacheListener {
    /**
     * Set to null by release(); after that, playback and getter methods only log or return 0.
     */
    private AliPlayer mRealPlayer;
    /**
     * Buffered share of the duration, 0 to 100. The BufferedPosition info callback writes it, and
     * setDataSource forces it to 100 for local sources.
     */
    private int mCachePercent = 0;
    /**
     * Last position pushed by the CurrentPosition info; getCurrentPosition returns this cached
     * value instead of querying the player.
     */
    private int mCurrentPosition = 0;
    /**
     * Gates getDuration, which reports 0 until the prepared callback has fired for the current
     * source.
     */
    private boolean isOnPrepared = false;
    private float curVolume = 0;
    /**
     * Volume captured when a lowering mute starts. Each processing step scales from this captured
     * value, so successive steps do not compound.
     */
    private float lastVolume = 0;
    /**
     * Native state code from onStateChanged, -1 before the first change. The code reads 2 as
     * prepared and 3 as started.
     */
    private int playerState = -1;

    private AliyunPlayerImpl() {
        //创建播放器
        mRealPlayer = AliPlayerFactory.createAliPlayer(ApplicationUtils.getApplication());
        mRealPlayer.setMaxAccurateSeekDelta(60000);
        mRealPlayer.setOnSeekCompleteListener(new com.aliyun.player.IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                LogUtils.w(AliyunPlayerImpl.this, "onSeekComplete");
                if (mOnSeekCompleteListener != null) {
                    mOnSeekCompleteListener.onSeekComplete(AliyunPlayerImpl.this);
                }
            }
        });
        mRealPlayer.setOnCompletionListener(new com.aliyun.player.IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                LogUtils.w(AliyunPlayerImpl.this, "onCompletion");
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion(AliyunPlayerImpl.this);
                }
            }
        });
        mRealPlayer.setOnPreparedListener(new com.aliyun.player.IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // Set before listeners are notified, so a listener calling getDuration already
                // gets the real value.
                isOnPrepared = true;
                LogUtils.w(AliyunPlayerImpl.this, "onPrepared");
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(AliyunPlayerImpl.this);
                }
                // Every successful prepare resets speed to 1.0 and starts playback right after the
                // listener runs.
                mRealPlayer.setSpeed(1.0f);
                mRealPlayer.start();

            }
        });
        mRealPlayer.setOnErrorListener(new com.aliyun.player.IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                ErrorCode code = errorInfo.getCode();
                String errorMsg = errorInfo.getMsg();
                LogUtils.w(AliyunPlayerImpl.this, "onError: code - " + code.getValue() + " | msg - " + errorMsg);
                if (mOnErrorListener != null) {
                    // The Aliyun code and message are only logged; listeners always receive 0 and
                    // 0.
                    mOnErrorListener.onError(AliyunPlayerImpl.this, 0, 0);
                }
            }
        });
        mRealPlayer.setOnInfoListener(new com.aliyun.player.IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                // Codes other than the two handled below fall through the switch without effect.
                if (infoBean == null || infoBean.getCode() == null) return;
                switch (infoBean.getCode()) {
                    case CurrentPosition:
                        mCurrentPosition = (int) infoBean.getExtraValue();
                        break;
                    case BufferedPosition:
                        try {
                            long curVideoBufferPosition = infoBean.getExtraValue();
                            long duration = mRealPlayer.getDuration();
                            // Before the duration is known it reads 0, and returning here avoids
                            // dividing by it.
                            if (duration == 0) return;
                            // Example: buffered 30000 of a 120000 duration gives 3000000 / 120000
                            // = 25. A result above 100 is dropped and the previous percentage
                            // kept.
                            int currentPercent = (int) (curVideoBufferPosition * 100 / duration);
                            if (currentPercent <= 100) {
                                mCachePercent = currentPercent;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
        mRealPlayer.setOnStateChangedListener(new com.aliyun.player.IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                AliyunPlayerImpl.this.playerState = newState;
                LogUtils.d(AliyunPlayerImpl.this, "onStateChanged=" + playerState);
                // 3: started
                if (newState == 3 && AudioPlayerController.getInstance().interruptPlay()) {
                    // Entering the started state while the audio controller reports an interrupt
                    // pauses at once. This covers the automatic start from the prepared callback
                    // too.
                    pause();
                }
            }
        });
    }

    /**
     * Synchronized so concurrent first calls build only one native player; after release() cleared
     * mInstance, the next call builds a new one.
     */
    public static synchronized IPlayerImpl getInstance() {
        if (mInstance == null) {
            mInstance = new AliyunPlayerImpl();
        }
        return mInstance;
    }


    @Override
    public void release() {
        LogUtils.d(this, "release");
        if (mRealPlayer != null) {
            // The local copy lets the thread keep the player after the field is nulled; stop and
            // release run off the caller's thread.
            final AliPlayer player = mRealPlayer;
            //停止播放
            new Thread() {
                @Override
                public void run() {
                    player.stop();
                    //销毁播放器
                    player.release();
                }
            }.start();
            mRealPlayer = null;
            // This object stays unusable afterwards; callers must fetch a fresh instance through
            // getInstance().
            mInstance = null;
            isOnPrepared = false;
            LogUtils.d(this, "release done!");
        } else {
            LogUtils.w(this, "release: already released before");
        }
    }

    @Override
    public void seekTo(long msec) {
        LogUtils.d(this, "seekTo: msec - " + msec);
        if (mRealPlayer != null) {
            try {
                // msec is narrowed to int for the native call; an IllegalStateException is logged
                // and swallowed.
                mRealPlayer.seekTo((int) msec, com.aliyun.player.IPlayer.SeekMode.Accurate);
                LogUtils.d(this, "seekTo done!");
            } catch (IllegalStateException e) {
                LogUtils.e(this, e, "seekTo: ignore");
            }
        } else {
            LogUtils.w(this, "seekTo: null player");
        }
    }

    @Override
    public void start() {
        LogUtils.d(this, "start");
        if (mRealPlayer != null) {
            try {
                // 3: started, 2: prepared
                if (playerState == 3 || playerState == 2) {
                    return;
                }
                mRealPlayer.start();
                LogUtils.d(this, "start done!");
            } catch (IllegalStateException e) {
                e.printStackTrace();
                LogUtils.e(this, e, "start: ignore");
                // Unlike seekTo, a state error here reaches the caller as an unchecked exception.
                throw new AndroidRuntimeException(e);
            }

        } else {
            LogUtils.w(this, "start: null player");
        }

    }

    @Override
    public void pause() {
        LogUtils.d(this, "pause");
        if (mRealPlayer != null) {
            mRealPlayer.pause();
            LogUtils.d(this, "pause done!");
        } else {
            LogUtils.w(this, "pause: null player");
        }
    }

    @Override
    public int getDuration() {
        if (mRealPlayer != null) {
            if (isOnPrepared) {
                return (int) mRealPlayer.getDuration();
            } else {
                LogUtils.w(this, "getDuration not onPrepared");
            }
        } else {
            LogUtils.w(this, "getDuration: null player");
        }
        return 0;
    }

    @Override
    public int getCachePercent() {
        if (mRealPlayer != null) {
            return mCachePercent;
        } else {
            LogUtils.w(this, "getCachePercent: null player");
            return 0;
        }
    }

    @Override
    public int getCurrentPosition() {
        if (mRealPlayer != null) {
            return mCurrentPosition;
        } else {
            LogUtils.w(this, "getCurrentPosition: null player");
            return 0;
        }
    }


    @Override
    public void setDataSource(String playUrl) throws IOException {
        // Cache state is reset per source. A URI with no scheme, such as a plain path, or with the
        // file scheme counts as fully cached at 100. An http URL stays 0 until buffering info
        // arrives.
        mCachePercent = 0;
        isOnPrepared = false;
        if (!TextUtils.isEmpty(playUrl)) {
            Uri uri = Uri.parse(playUrl);
            if (uri != null) {
                if (TextUtils.isEmpty(uri.getScheme()) || TextUtils.equals(uri.getScheme(), "file")) {
                    mCachePercent = 100;
                }
            }
        }
        LogUtils.d(this, "setDataSource, playUrl:" + playUrl);
        try {
            if (mRealPlayer != null) {
                LogUtils.d(this, "setDataSource, isPlaying:" + (playerState == 3));
                //停止播放
                mRealPlayer.stop();
                mRealPlayer.reset();
                //对urlSource进行配置。
                UrlSource urlSource = new UrlSource();
                urlSource.setUri(playUrl);
                mRealPlayer.setDataSource(urlSource);
                mRealPlayer.prepare();
                LogUtils.d(this, "setDataSource done!");
            } else {
                LogUtils.w(this, "setDataSource: null player");
            }
        } catch (Exception e) {
            LogUtils.e(this, e, "setDataSource: error");
            e.printStackTrace();
            // Any failure, including from the native calls, is rethrown unchecked rather than as
            // the declared IOException.
            throw new AndroidRuntimeException(e);
        }
    }

    @Subscribe
    public void handleMuteState(MuteStateEvent event) {
        try {
            if (mRealPlayer != null) {
                switch (event.getState()) {
                    case MuteStateEvent.STATE_START:
                        // Only lowering starts capture the volume; other start types keep whatever
                        // was captured earlier.
                        if (event.getType() == MuteStateEvent.TYPE_LOWER) {
                            lastVolume = mRealPlayer.getVolume();
                        }
                        QLogUtil.logD("MuteVolumeManager", "小微音频收到音量通知，状态：开始，当前音量为：" + lastVolume);
                        break;
                    case MuteStateEvent.STATE_PROCESSING:
                        // A zero lastVolume, whether never captured or captured at zero, skips the
                        // step.
                        if (lastVolume > 0) {
                            // Example: captured 0.8 with mute factor 0.5 sets 0.4; the next step
                            // at 0.25 sets 0.2, still scaled from 0.8.
                            float v = lastVolume * event.getMute();
                            mRealPlayer.setVolume(v);
                            curVolume = v;
                            QLogUtil.logD("MuteVolumeManager", "小微音频收到音量通知，调整至：" + event.getMute() + "，调整后音量为：" + v);
                        } else {
                            QLogUtil.logD("MuteVolumeManager", "小微音频收到音量通知，调整至：" + event.getMute() + "，最后音量异常，忽略调整...");
                        }
                        break;
                }
            }
        } catch (Exception e) {
            // Failures while adjusting volume are printed and not rethrown, so the event handler
            // never throws.
            e.printStackTrace();
        }
    }

    @Subscribe
    public void handlePauseState(AudioPauseStateEvent event) {
        if (mRealPlayer != null) {
            // Pauses the native player directly, without pause()'s logging.
            mRealPlayer.pause();
        }
    }

    public int getPlayerState() {
        return playerState;
    }

    @Override
    public boolean canRecovery() {
        // This engine always reports that it can recover.
        return true;
    }

    /**
     * Cache progress from this callback is ignored; mCachePercent comes from the player's own
     * buffering info.
     */
    @Override
    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
    }
}

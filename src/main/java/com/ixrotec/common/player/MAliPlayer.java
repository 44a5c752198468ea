/*
 * Wraps the Aliyun AliPlayer behind the artplayer AbsMediaPlayer interface so the shared
 * MediaPlayerManager can drive it. prepare must run first: it builds a new player, registers this
 * object for every player callback, applies buffering settings and the data source, then starts
 * preparing. Player callbacks then feed back into the manager: raw state codes become manager
 * states, info events update a cached playback position and a buffered percentage for the control
 * panel, and loading events show or hide the spinner on a MediaRecordsControlPanel. release stops
 * the player and nulls it, after which most methods do nothing.
 */
package com.ixrotec.common.player;

import android.content.Context;
import android.view.Surface;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.player.videocontrol.MediaRecordsControlPanel;

import org.salient.artplayer.AbsMediaPlayer;
import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.Utils;

public class MAliPlayer extends AbsMediaPlayer implements IPlayer.OnStateChangedListener, IPlayer.OnInfoListener, IPlayer.OnErrorListener, IPlayer.OnVideoSizeChangedListener, IPlayer.OnSeekCompleteListener, IPlayer.OnLoadingStatusListener {
    private static String TAG = "MAliPlayer";

    private Context mContext;
    private AliPlayer mediaPlayer;
    /**
     * Set by CurrentPosition info events and by seekTo, so getCurrentPosition reads this cache
     * instead of asking the player.
     */
    private long currentPosition;//记录当前播放进度
    /**
     * Raw state code from the last onStateChanged call. isPlaying compares it with 3, the code
     * onStateChanged logs as started. release does not reset it, but isPlaying checks for a null
     * player first.
     */
    private int playState = 0;

    public MAliPlayer(Context context) {
        mContext = context;
    }

    /**
     * When offline, ERROR is reported instead of starting. Otherwise the player must already exist
     * from prepare, and any exception from the call is printed and swallowed.
     */
    @Override
    public void start() {
        QLogUtil.logD(TAG,"start");
        try {
            if (!Utils.isNetConnected(mContext)) {
                MediaPlayerManager.instance().updateState(MediaPlayerManager.PlayerState.ERROR);
            } else {
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void prepare() {
        QLogUtil.logD(TAG,"prepare");
        // PREPARING is reported before any setup, and any exception during setup turns into ERROR
        // in the catch below.
        try {
            //尝试更新播放状态
            MediaPlayerManager.instance().updateState(MediaPlayerManager.PlayerState.PREPARING);

            mediaPlayer = AliPlayerFactory.createAliPlayer(mContext);
            mediaPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
            mediaPlayer.setVolume(1.5f);
            mediaPlayer.setMute(false);
            // Listeners are attached to the new instance before prepare is called, so early state
            // and error callbacks reach this object.
            mediaPlayer.setOnStateChangedListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnLoadingStatusListener(this);

            // These buffer and timeout values apply to every source. The artc branch below
            // overrides three of them.
            PlayerConfig mPlayerConfig = mediaPlayer.getConfig();
            //最大延迟
            mPlayerConfig.mMaxDelayTime = 5000;
            mPlayerConfig.mNetworkTimeout = 15000;
            //网络重试次数
            mPlayerConfig.mNetworkRetryCount = 2;
            //设置最大缓冲，单位ms
            mPlayerConfig.mMaxBufferDuration = 50000;
            //设置高缓冲，单位ms
            mPlayerConfig.mHighBufferDuration = 3000;
            //开始缓冲的时长
            mPlayerConfig.mStartBufferDuration = 500;
            //向后缓冲的时长，单位ms
            mPlayerConfig.mMaxBackwardBufferDurationMs = 5000;

            //最大探测的流长度
            mPlayerConfig.mMaxProbeSize = -1;
            //关闭SEI
            mPlayerConfig.mEnableSEI = false;
            //停止时不清除画面
            mPlayerConfig.mClearFrameWhenStop = false;
            // Edits to the fetched config are applied by writing it back here.
            mediaPlayer.setConfig(mPlayerConfig);

            //是否静音
            if (MediaPlayerManager.instance().isMute()) {
                // mute and setLooping run only after the player is built, because both skip the
                // call while mediaPlayer is null.
                mute(true);
            }
            //是否循环播放
            if (MediaPlayerManager.instance().isLooping()) {
                setLooping(true);
            }

            // A null data source makes toString throw, which the catch reports as ERROR.
            Object uri = getDataSource();
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(uri.toString());

            // artc 直播超低延时播放流
            if (urlSource.getUri().startsWith("artc")) {
                // For artc URIs the config is fetched again before the source is set. Max delay
                // drops from 5000 to 1000, and the high and start buffer durations drop from 3000
                // and 500 to 10.
                PlayerConfig config = mediaPlayer.getConfig();
                config.mMaxDelayTime = 1000;
                config.mHighBufferDuration = 10;
                config.mStartBufferDuration = 10;
                mediaPlayer.setConfig(config);
            }
            mediaPlayer.setDataSource(urlSource);

            // 准备播放
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            //尝试更新当前播放失败
            MediaPlayerManager.instance().updateState(MediaPlayerManager.PlayerState.ERROR);
        }
    }

    /**
     * Does not touch the manager state. PAUSED arrives through onStateChanged when the player
     * reports code 4.
     */
    @Override
    public void pause() {
        QLogUtil.logD(TAG,"pause");
        try {
            if(mediaPlayer!=null)
                mediaPlayer.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Answers from the cached playState rather than querying the player, so it reflects the last
     * state callback.
     */
    @Override
    public boolean isPlaying() {
        QLogUtil.logD(TAG,"isPlaying");
        try {
            if(mediaPlayer==null){
                return false;
            }
            // 3: started
            return playState==3;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void seekTo(long time) {
        QLogUtil.logD(TAG,"seekTo");
        try {
            if(mediaPlayer!=null) {
                // The cache moves to the target at once, so getCurrentPosition returns it before
                // the next CurrentPosition event arrives.
                currentPosition = time;
                mediaPlayer.seekTo(time, IPlayer.SeekMode.Accurate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops, releases and nulls the player so later calls skip it. IDLE is reported only when a
     * player existed, so a second call does nothing.
     */
    @Override
    public void release() {
        QLogUtil.logD(TAG,"release");
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                //尝试更新当前状态
                MediaPlayerManager.instance().updateState(MediaPlayerManager.PlayerState.IDLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getCurrentPosition() {
        try {
            if (mediaPlayer != null) {
                // Returns the cached value, not a live query. It returns 0 when no player exists.
                return currentPosition;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        try {
            if(mediaPlayer!=null) {
                return mediaPlayer.getDuration();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Only has an effect after prepare has built the player. A surface passed earlier is not kept.
     */
    @Override
    public void setSurface(Surface surface) {
        QLogUtil.logD(TAG,"setSurface");
        try{
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(surface);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        QLogUtil.logD(TAG,"setVolume");
        try {
            if (mediaPlayer != null) {
                // The player takes one volume, so the two channels are averaged: left 0.2 and
                // right 0.8 give 0.5.
                float volume = (leftVolume + rightVolume) / 2;
                mediaPlayer.setVolume(volume);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void mute(boolean isMute) {
        QLogUtil.logD(TAG,"mute");
        if (mediaPlayer != null) {
            mediaPlayer.setMute(isMute);
        }
    }

    @Override
    public void setLooping(boolean isLooping) {
        QLogUtil.logD(TAG,"setLooping");
        try{
            if(mediaPlayer!=null){
                mediaPlayer.setLoop(isLooping);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onStateChanged(int newState) {
        // The raw code is stored before the switch so that isPlaying sees it even for codes that
        // map to no manager state.
        playState = newState;

        // Codes the logs name idle, prepared, started, paused and completion map to manager
        // states. Codes 1, 5, 7 and unknown codes leave the manager unchanged. ERROR reaches the
        // manager through onError.
        switch(playState) {
            case 0:
                QLogUtil.logD(TAG,"onStateChanged idle");
                MediaPlayerManager.instance().updateState(MediaPlayerManager.PlayerState.IDLE);
                break;
            case 1:
                QLogUtil.logD(TAG,"onStateChanged initalized");
                break;
            case 2:
                QLogUtil.logD(TAG,"onStateChanged prepared");
                MediaPlayerManager.instance().updateState(MediaPlayerManager.PlayerState.PREPARED);
                break;
            case 3:
                QLogUtil.logD(TAG,"onStateChanged started");
                MediaPlayerManager.instance().updateState(MediaPlayerManager.PlayerState.PLAYING);
                break;
            case 4:
                QLogUtil.logD(TAG,"onStateChanged paused");
                MediaPlayerManager.instance().updateState(MediaPlayerManager.PlayerState.PAUSED);
                break;
            case 5:
                break;
            case 6:
                QLogUtil.logD(TAG + "onStateChanged completion");
                MediaPlayerManager.instance().updateState(MediaPlayerManager.PlayerState.PLAYBACK_COMPLETED);
                break;
            case 7:
                QLogUtil.logD(TAG + "onStateChanged error");
                break;
            default:
                break;
        }
    }

    @Override
    public void onInfo(InfoBean infoBean) {
        // Null beans and null codes are ignored, and only CurrentPosition and BufferedPosition
        // events are handled.
        if(infoBean==null){
            return;
        }
        if(infoBean.getCode()==null){
            return;
        }
        switch (infoBean.getCode()) {
            case CurrentPosition:
                currentPosition = infoBean.getExtraValue();
                break;
            case BufferedPosition:
                try {
                    long bufferPosition = infoBean.getExtraValue();

                    // Buffered position becomes a percentage of duration: 30000 buffered of 120000
                    // ms gives 25. A zero duration returns early, before any division. Values over
                    // 100 are dropped, and the update goes out only in PLAYING or PAUSED with a
                    // control panel present.
                    long duration = mediaPlayer.getDuration();
                    if (duration == 0) {
                        return;
                    } else {
                        int percent = (int) ((bufferPosition) * 100 / duration);
                        if (percent <= 100) {
                            MediaPlayerManager.PlayerState state = MediaPlayerManager.instance().getPlayerState();
                            if (state == MediaPlayerManager.PlayerState.PLAYING || state == MediaPlayerManager.PlayerState.PAUSED) {
                                if (MediaPlayerManager.instance().getCurrentControlPanel() != null) {
                                    MediaPlayerManager.instance().getCurrentControlPanel().onBufferingUpdate(percent);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(ErrorInfo error) {
        // The log line is wrapped separately, so a failure while building the message still lets
        // ERROR be reported.
        try {
            QLogUtil.logD(TAG + "视频出错：" + "code= " + error.getCode() + "    Msg= " + error.getMsg() + "    Extra: " + error.getExtra());
        }catch (Exception e){
            e.printStackTrace();
        }
        MediaPlayerManager.instance().updateState(MediaPlayerManager.PlayerState.ERROR);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // The size is passed on unchanged, so the manager can lay out the video view.
        MediaPlayerManager.instance().onVideoSizeChanged(width, height);
    }

    /** 设置倍速播放，设置范围为0.5~2倍
     */
    public void setSpeed(float speed){
        // The bounds are inclusive: 0.5 and 2 pass, while 0.49 or 2.1 return without effect.
        if(speed<0.5 || speed>2)
            return;

        // Without a player the call throws and the exception is printed. The speed is not stored
        // for a later prepare.
        try{
            mediaPlayer.setSpeed(speed);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Returns 0 when the call throws, for example before prepare.
     */
    public float getSpeed(){
        try{
            return mediaPlayer.getSpeed();
        }catch (Exception e){
            return 0;
        }
    }



    @Override
    public void onSeekComplete() {
        QLogUtil.logD(TAG,"onSeekComplete");
        // Seek completion is passed to the current control panel, if there is one.
        if (MediaPlayerManager.instance().getCurrentControlPanel() != null) {
            MediaPlayerManager.instance().getCurrentControlPanel().onSeekComplete();
        }
    }

    /**
     * Returns null before prepare and after release.
     */
    public AliPlayer getMediaPlayer(){
        return mediaPlayer;
    }


    @Override
    public void onLoadingBegin() {
        QLogUtil.logD(TAG,"onLoadingBegin");
        // Only a MediaRecordsControlPanel has a loading indicator, and onLoadingEnd hides it
        // again. Other panels get nothing.
        if(MediaPlayerManager.instance().getCurrentControlPanel() instanceof MediaRecordsControlPanel) {
            ((MediaRecordsControlPanel)MediaPlayerManager.instance().getCurrentControlPanel()).showLoading();
        }
    }

    @Override
    public void onLoadingProgress(int percent, float netSpeed) {
        // Progress is only logged and is not passed to any panel.
        QLogUtil.logD(TAG,"onLoadingProgress  percent=" + percent + "   netSpeed=" + netSpeed);
    }

    @Override
    public void onLoadingEnd() {
        QLogUtil.logD(TAG,"onLoadingEnd");
        if(MediaPlayerManager.instance().getCurrentControlPanel() instanceof MediaRecordsControlPanel) {
            ((MediaRecordsControlPanel)MediaPlayerManager.instance().getCurrentControlPanel()).hideLoading();
        }
    }


}

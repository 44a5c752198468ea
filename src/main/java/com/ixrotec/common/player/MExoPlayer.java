/*
 * Wraps a Media3 ExoPlayer behind the artplayer AbsMediaPlayer interface for the shared
 * MediaPlayerManager. prepare tears down any old instance, builds a new one with this object as
 * its listener, applies mute and loop flags, and loads the data source. Listener callbacks map
 * playback state and playing changes to manager states, seek discontinuities to seek completion,
 * and buffering to the loading indicator. While playing, a runnable on a main-thread handler
 * reports buffered percentage once per second. Volume and mute are kept in fields so that muting
 * can later restore the last volume, and releaseInner is shared by prepare and release.
 */
package com.ixrotec.common.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.SeekParameters;

import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.player.videocontrol.MediaRecordsControlPanel;

import org.salient.artplayer.AbsMediaPlayer;
import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.Utils;

public class MExoPlayer extends AbsMediaPlayer implements Player.Listener {


    private static final String TAG = "MExoPlayer";
    private final Context mContext;
    private ExoPlayer mediaPlayer;
    /**
     * Last requested volume, capped at 1. mute restores it when unmuting.
     */
    private float curVolume = 1f;
    /**
     * While true, setVolume only stores the level and leaves the player silent.
     */
    private boolean isMute = false;
    /**
     * Tied to the main looper, so the buffer poll runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // 播放期间每秒上报一次缓冲进度
    private final Runnable bufferProgressRunnable = new Runnable() {
        @Override
        public void run() {
            // Ends the loop once release has nulled the player.
            if (mediaPlayer == null) {
                return;
            }
            try {
                long duration = mediaPlayer.getDuration();
                if (duration > 0) {
                    // Example: 45000 ms buffered of 90000 gives 50. A duration that is not
                    // positive, which Media3 uses for an unknown length, skips the report. Values
                    // over 100 are dropped, and the update goes out only in PLAYING or PAUSED with
                    // a panel present.
                    int percent = (int) (mediaPlayer.getBufferedPosition() * 100 / duration);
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
            // Reschedules itself every 1000 ms. onIsPlayingChanged and releaseInner remove it.
            if (mediaPlayer != null) {
                mainHandler.postDelayed(this, 1000);
            }
        }
    };

    public MExoPlayer(Context context) {
        mContext = context;
    }

    @Override
    public void start() {
        QLogUtil.logD(TAG, "start");
        try {
            // When offline, ERROR is reported instead of playing. With no player the call does
            // nothing.
            if (!Utils.isNetConnected(mContext)) {
                MediaPlayerManager.instance().updateState(MediaPlayerManager.PlayerState.ERROR);
            } else if (mediaPlayer != null) {
                mediaPlayer.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void prepare() {
        QLogUtil.logD(TAG, "prepare");
        try {
            //尝试更新播放状态
            MediaPlayerManager.instance().updateState(MediaPlayerManager.PlayerState.PREPARING);

            // An existing instance is torn down first, which also cancels the buffer poll, so only
            // one player and listener are live.
            if (mediaPlayer != null) {
                releaseInner();
            }
            mediaPlayer = new ExoPlayer.Builder(mContext).build();
            mediaPlayer.addListener(this);
            // 1: VIDEO_SCALING_MODE_SCALE_TO_FIT
            mediaPlayer.setVideoScalingMode(1);
            mediaPlayer.setSeekParameters(SeekParameters.EXACT);

            //是否静音
            if (MediaPlayerManager.instance().isMute()) {
                // Both calls run after the build because they skip the player while it is null.
                // mute also records its flag for later setVolume calls.
                mute(true);
            }
            //是否循环播放
            if (MediaPlayerManager.instance().isLooping()) {
                setLooping(true);
            }

            Object uri = getDataSource();
            // With a null data source the player is built but never prepared, and the state stays
            // PREPARING.
            if (uri != null) {
                MediaItem mediaItem = MediaItem.fromUri(uri.toString());
                mediaPlayer.setMediaItem(mediaItem);
                // 准备播放
                mediaPlayer.prepare();
            }
        } catch (Exception e) {
            e.printStackTrace();
            //尝试更新当前播放失败
            MediaPlayerManager.instance().updateState(MediaPlayerManager.PlayerState.ERROR);
        }
    }

    @Override
    public void pause() {
        QLogUtil.logD(TAG, "pause");
        try {
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                // PAUSED is reported here directly. onIsPlayingChanged(false) reports PAUSED only
                // while the state is still PLAYING.
                MediaPlayerManager.instance().updateState(MediaPlayerManager.PlayerState.PAUSED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isPlaying() {
        QLogUtil.logD(TAG, "isPlaying");
        try {
            if (mediaPlayer == null) {
                return false;
            }
            // Asks the player directly, with no cached state.
            return mediaPlayer.isPlaying();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void seekTo(long time) {
        QLogUtil.logD(TAG, "seekTo");
        try {
            if (mediaPlayer != null) {
                // Exact positioning comes from the SeekParameters set in prepare. Completion is
                // signalled through onPositionDiscontinuity.
                mediaPlayer.seekTo(time);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        QLogUtil.logD(TAG, "release");
        try {
            // IDLE is reported even when no player existed.
            releaseInner();
            //尝试更新当前状态
            MediaPlayerManager.instance().updateState(MediaPlayerManager.PlayerState.IDLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void releaseInner() {
        // The poll is cancelled before release so it cannot be rescheduled. With no player nothing
        // else happens.
        mainHandler.removeCallbacks(bufferProgressRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        try {
            if (mediaPlayer != null) {
                return mediaPlayer.getCurrentPosition();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        try {
            if (mediaPlayer != null) {
                long duration = mediaPlayer.getDuration();
                // Media3 reports an unknown duration as a negative value, which falls through to 0
                // here.
                if (duration >= 0) {
                    return duration;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void setSurface(Surface surface) {
        QLogUtil.logD(TAG, "setSurface");
        try {
            if (mediaPlayer != null) {
                mediaPlayer.setVideoSurface(surface);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        QLogUtil.logD(TAG, "setVolume");
        // The channels are averaged and then capped at 1: 1.0 and 2.0 give 1.5, which becomes 1.
        // The level is stored even without a player or while muted, so mute(false) and later calls
        // can apply it.
        float volume = (leftVolume + rightVolume) / 2;
        try {
            curVolume = Math.min(volume, 1f);
            if (mediaPlayer != null && !isMute) {
                mediaPlayer.setVolume(curVolume);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void mute(boolean isMute) {
        QLogUtil.logD(TAG, "mute");
        this.isMute = isMute;
        if (mediaPlayer != null) {
            // Muting sets the player volume to 0 rather than using a separate player flag.
            // Unmuting restores curVolume.
            mediaPlayer.setVolume(isMute ? 0 : curVolume);
        }
    }

    @Override
    public void setLooping(boolean isLooping) {
        QLogUtil.logD(TAG, "setLooping");
        try {
            if (mediaPlayer != null) {
                // Looping repeats the current item. Turning it off stops repeating.
                mediaPlayer.setRepeatMode(isLooping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // IDLE is only logged, since the manager gets IDLE from release. BUFFERING shows the
        // loading indicator and READY hides it. READY can return after each rebuffer, so PREPARED
        // may be reported more than once.
        switch (playbackState) {
            case Player.STATE_IDLE:
                QLogUtil.logD(TAG, "onPlaybackStateChanged IDLE");
                break;
            case Player.STATE_BUFFERING:
                QLogUtil.logD(TAG, "onPlaybackStateChanged BUFFERING");
                if (MediaPlayerManager.instance().getCurrentControlPanel() instanceof MediaRecordsControlPanel) {
                    ((MediaRecordsControlPanel) MediaPlayerManager.instance().getCurrentControlPanel()).showLoading();
                }
                break;
            case Player.STATE_READY:
                QLogUtil.logD(TAG, "onPlaybackStateChanged READY");
                MediaPlayerManager.instance().updateState(MediaPlayerManager.PlayerState.PREPARED);
                if (MediaPlayerManager.instance().getCurrentControlPanel() instanceof MediaRecordsControlPanel) {
                    ((MediaRecordsControlPanel) MediaPlayerManager.instance().getCurrentControlPanel()).hideLoading();
                }
                break;
            case Player.STATE_ENDED:
                QLogUtil.logD(TAG, "onPlaybackStateChanged ENDED");
                MediaPlayerManager.instance().updateState(MediaPlayerManager.PlayerState.PLAYBACK_COMPLETED);
                break;
            default:
                break;
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        QLogUtil.logD(TAG, "onIsPlayingChanged " + isPlaying);
        // The manager's playing and paused states come from this callback rather than from the
        // playback state. A stop reports PAUSED only from PLAYING, so other states such as
        // PLAYBACK_COMPLETED are left as they are.
        if (isPlaying) {
            MediaPlayerManager.instance().updateState(MediaPlayerManager.PlayerState.PLAYING);
            // Removing before posting keeps a single poll loop when playback starts again.
            mainHandler.removeCallbacks(bufferProgressRunnable);
            mainHandler.postDelayed(bufferProgressRunnable, 1000);
        } else {
            if (MediaPlayerManager.instance().getPlayerState() == MediaPlayerManager.PlayerState.PLAYING) {
                MediaPlayerManager.instance().updateState(MediaPlayerManager.PlayerState.PAUSED);
            }
            mainHandler.removeCallbacks(bufferProgressRunnable);
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Logging is wrapped separately, so a failure while building the message still lets ERROR
        // be reported.
        try {
            QLogUtil.logD(TAG + "视频出错：" + "errorCode=" + error.errorCode + "    Msg= " + error.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        MediaPlayerManager.instance().updateState(MediaPlayerManager.PlayerState.ERROR);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        if (videoSize == null) {
            return;
        }
        MediaPlayerManager.instance().onVideoSizeChanged(videoSize.width, videoSize.height);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // Only seek discontinuities count as seek completion. Other reasons, such as automatic
        // transitions while looping, are ignored.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            QLogUtil.logD(TAG, "onPositionDiscontinuity SEEK");
            if (MediaPlayerManager.instance().getCurrentControlPanel() != null) {
                MediaPlayerManager.instance().getCurrentControlPanel().onSeekComplete();
            }
        }
    }

    /**
     * 设置倍速播放，设置范围为0.5~2倍
     */
    public void setSpeed(float speed) {
        // The bounds are inclusive: 0.5 and 2 pass, and values outside return without effect.
        if (speed < 0.5 || speed > 2) {
            return;
        }
        try {
            // Without a player the speed is dropped and not stored for a later prepare.
            if (mediaPlayer != null) {
                mediaPlayer.setPlaybackSpeed(speed);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public float getSpeed() {
        try {
            if (mediaPlayer != null) {
                return mediaPlayer.getPlaybackParameters().speed;
            }
        } catch (Exception e) {
            // ignore
        }
        // Falls back to 1 when there is no player or the query throws, whereas MAliPlayer returns
        // 0.
        return 1f;
    }

    /**
     * Returns null before prepare and after release.
     */
    public ExoPlayer getMediaPlayer() {
        return mediaPlayer;
    }
}

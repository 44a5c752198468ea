// Stand-in for ArtPlayer (org.salient.artplayer, JitPack only, not served here): one shared player
// (MediaPlayerManager) that drives a VideoView and its control panel, with android.media.MediaPlayer
// as the default engine. Only what the app calls.
package org.salient.artplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class MediaPlayerManager {

    public enum PlayerState {
        ERROR, IDLE, PREPARING, PREPARED, PLAYING, PAUSED, PLAYBACK_COMPLETED
    }

    private static final MediaPlayerManager INSTANCE = new MediaPlayerManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AbsMediaPlayer mediaPlayer = new SystemMediaPlayer();
    private VideoView currentVideoView;
    private PlayerState playerState = PlayerState.IDLE;
    private boolean mute;
    private boolean looping;
    private ScaleType scaleType = ScaleType.DEFAULT;
    private OrientationEventManager.OnOrientationChangeListener orientationChangeListener;
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            AbsControlPanel panel = getCurrentControlPanel();
            long duration = getDuration();
            long position = mediaPlayer.getCurrentPosition();
            if (panel != null && duration > 0) {
                panel.onProgressUpdate((int) (position * 100 / duration), position, duration);
            }
            handler.postDelayed(this, 300);
        }
    };

    private MediaPlayerManager() {
    }

    public static MediaPlayerManager instance() {
        return INSTANCE;
    }

    public void setMediaPlayer(AbsMediaPlayer player) {
        mediaPlayer = player;
    }

    public AbsMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    void play(VideoView videoView) {
        releaseMediaPlayer();
        currentVideoView = videoView;
        videoView.attachSurface(mediaPlayer);
        mediaPlayer.setDataSource(videoView.getDataSourceObject());
        mediaPlayer.prepare();
    }

    void switchTo(VideoView videoView) {
        currentVideoView = videoView;
        videoView.attachSurface(mediaPlayer);
        updateState(playerState);
    }

    public VideoView getCurrentVideoView() {
        return currentVideoView;
    }

    public AbsControlPanel getCurrentControlPanel() {
        return currentVideoView == null ? null : currentVideoView.getControlPanel();
    }

    public PlayerState getPlayerState() {
        return playerState;
    }

    /** Records the state and tells the current control panel. */
    public void updateState(PlayerState state) {
        playerState = state;
        handler.post(() -> {
            AbsControlPanel panel = getCurrentControlPanel();
            if (panel == null) {
                return;
            }
            switch (state) {
                case ERROR: panel.onStateError(); break;
                case IDLE: panel.onStateIdle(); break;
                case PREPARING: panel.onStatePreparing(); break;
                case PREPARED: panel.onStatePrepared(); break;
                case PLAYING: panel.onStatePlaying(); break;
                case PAUSED: panel.onStatePaused(); break;
                case PLAYBACK_COMPLETED: panel.onStatePlaybackCompleted(); break;
                default: break;
            }
        });
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public void start() {
        mediaPlayer.start();
    }

    public void pause() {
        mediaPlayer.pause();
    }

    public void seekTo(long time) {
        mediaPlayer.seekTo(time);
    }

    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        mediaPlayer.mute(mute);
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        mediaPlayer.setLooping(looping);
    }

    /**
     * Only stores the scale type, which nothing here reads, so the picture never changes scale;
     * ArtPlayer also applies it to the texture view that shows the video.
     */
    public void setScreenScale(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /**
     * Empty in this stub, so a new video size never resizes the picture; in ArtPlayer this passes
     * the size to the texture view to keep the video's aspect ratio.
     */
    public void onVideoSizeChanged(int width, int height) {
    }

    /**
     * The listener is only stored and never called in this stub, so rotation reaches nobody; in
     * ArtPlayer an orientation sensor calls it on landscape, reverse landscape and portrait.
     */
    public void setOnOrientationChangeListener(OrientationEventManager.OnOrientationChangeListener listener) {
        this.orientationChangeListener = listener;
    }

    public void startProgressTimer() {
        cancelProgressTimer();
        handler.post(progressTask);
    }

    public void cancelProgressTimer() {
        handler.removeCallbacks(progressTask);
    }

    private void releaseMediaPlayer() {
        cancelProgressTimer();
        mediaPlayer.release();
        playerState = PlayerState.IDLE;
    }

    /** Stops playback and removes a full-screen view from the activity. */
    public void releasePlayerAndView(Context context) {
        releaseMediaPlayer();
        VideoView view = currentVideoView;
        if (view != null && view.getWindowType() == VideoView.WindowType.FULLSCREEN
                && view.getParentVideoView() != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        updateState(PlayerState.IDLE);
        currentVideoView = null;
    }
}

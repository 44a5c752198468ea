// Stand-in for ArtPlayer (org.salient.artplayer, JitPack only, not served here): one shared player
// (MediaPlayerManager) that drives a VideoView and its control panel, with android.media.MediaPlayer
// as the default engine. Only what the app calls.
package org.salient.artplayer;

import android.media.MediaPlayer;
import android.view.Surface;

public class SystemMediaPlayer extends AbsMediaPlayer {
    private MediaPlayer player;

    @Override
    public void prepare() {
        MediaPlayerManager m = MediaPlayerManager.instance();
        m.updateState(MediaPlayerManager.PlayerState.PREPARING);
        try {
            player = new MediaPlayer();
            player.setLooping(m.isLooping());
            player.setOnPreparedListener(mp -> {
                m.updateState(MediaPlayerManager.PlayerState.PREPARED);
                start();
            });
            player.setOnCompletionListener(mp -> m.updateState(MediaPlayerManager.PlayerState.PLAYBACK_COMPLETED));
            player.setOnErrorListener((mp, what, extra) -> {
                m.updateState(MediaPlayerManager.PlayerState.ERROR);
                return true;
            });
            player.setOnBufferingUpdateListener((mp, percent) -> {
                AbsControlPanel panel = m.getCurrentControlPanel();
                if (panel != null) {
                    panel.onBufferingUpdate(percent);
                }
            });
            player.setOnSeekCompleteListener(mp -> {
                AbsControlPanel panel = m.getCurrentControlPanel();
                if (panel != null) {
                    panel.onSeekComplete();
                }
            });
            player.setOnVideoSizeChangedListener((mp, w, h) -> m.onVideoSizeChanged(w, h));
            player.setDataSource(String.valueOf(getDataSource()));
            player.prepareAsync();
        } catch (Exception e) {
            m.updateState(MediaPlayerManager.PlayerState.ERROR);
        }
    }

    @Override
    public void start() {
        if (player != null) {
            player.start();
            MediaPlayerManager.instance().updateState(MediaPlayerManager.PlayerState.PLAYING);
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.pause();
            MediaPlayerManager.instance().updateState(MediaPlayerManager.PlayerState.PAUSED);
        }
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        if (player != null) {
            player.seekTo((int) time);
        }
    }

    @Override
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    @Override
    public void setSurface(Surface surface) {
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (player != null) {
            player.setVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public void setLooping(boolean isLooping) {
        if (player != null) {
            player.setLooping(isLooping);
        }
    }

    @Override
    public void mute(boolean isMute) {
        setVolume(isMute ? 0f : 1f, isMute ? 0f : 1f);
    }
}

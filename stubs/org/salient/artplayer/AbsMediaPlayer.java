// Stand-in for ArtPlayer (org.salient.artplayer, JitPack only, not served here): one shared player
// (MediaPlayerManager) that drives a VideoView and its control panel, with android.media.MediaPlayer
// as the default engine. Only what the app calls.
package org.salient.artplayer;

import android.view.Surface;

public abstract class AbsMediaPlayer {
    private Object dataSource;

    public Object getDataSource() {
        return dataSource;
    }

    public void setDataSource(Object dataSource) {
        this.dataSource = dataSource;
    }

    public abstract void start();
    public abstract void prepare();
    public abstract void pause();
    public abstract boolean isPlaying();
    public abstract void seekTo(long time);
    public abstract void release();
    public abstract long getCurrentPosition();
    public abstract long getDuration();
    public abstract void setSurface(Surface surface);
    public abstract void setVolume(float leftVolume, float rightVolume);
    public abstract void setLooping(boolean isLooping);
    public abstract void mute(boolean isMute);
}

// Stand-in for ArtPlayer (org.salient.artplayer, JitPack only, not served here): one shared player
// (MediaPlayerManager) that drives a VideoView and its control panel, with android.media.MediaPlayer
// as the default engine. Only what the app calls.
package org.salient.artplayer;

public class OrientationEventManager {
    public interface OnOrientationChangeListener {
        void onOrientationLandscape(VideoView videoView);

        void onOrientationReverseLandscape(VideoView videoView);

        void onOrientationPortrait(VideoView videoView);
    }
}

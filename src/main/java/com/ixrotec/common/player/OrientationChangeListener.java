/*
 * Handles device rotation callbacks from the player library's orientation manager by moving
 * playback between an inline VideoView and a newly built fullscreen one. On either landscape side
 * it creates a VideoView parented to the current one, sets it up with the same data source and
 * data in FULLSCREEN window type and starts fullscreen. When the current panel is a
 * ClassRoomControlPanel, the new view gets a fresh panel of that type sharing the old panel's
 * OnVideoListener. On portrait it gives the fullscreen view's panel back to its parent and exits
 * fullscreen.
 */
package com.ixrotec.common.player;

import android.content.pm.ActivityInfo;

import com.ixrotec.common.player.videocontrol.ClassRoomControlPanel;

import org.salient.artplayer.OrientationEventManager;
import org.salient.artplayer.Utils;
import org.salient.artplayer.VideoView;

/**
 * 屏幕旋转监听器
 */

public class OrientationChangeListener implements OrientationEventManager.OnOrientationChangeListener {
    @Override
    public void onOrientationLandscape(VideoView videoView) {
        VideoView newVideoView = new VideoView(videoView.getContext());
        newVideoView.setParentVideoView(videoView);
        // Other panel types are not copied, so the new view keeps whatever panel VideoView gives
        // it by default.
        if (videoView.getControlPanel() instanceof ClassRoomControlPanel) {
            ClassRoomControlPanel controlPanel = (ClassRoomControlPanel) videoView.getControlPanel();
            ClassRoomControlPanel videoControlPanel = new ClassRoomControlPanel(videoView.getContext());
            videoControlPanel.setOnVideoListener(controlPanel.getOnVideoListener());
            newVideoView.setControlPanel(videoControlPanel);
        }
        newVideoView.setUp(videoView.getDataSourceObject(), VideoView.WindowType.FULLSCREEN, videoView.getData());
        newVideoView.startFullscreen(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    @Override
    public void onOrientationReverseLandscape(VideoView videoView) {
        VideoView newVideoView = new VideoView(videoView.getContext());
        newVideoView.setParentVideoView(videoView);
        newVideoView.setUp(videoView.getDataSourceObject(), VideoView.WindowType.FULLSCREEN, videoView.getData());
        if (videoView.getControlPanel() instanceof ClassRoomControlPanel) {
            ClassRoomControlPanel controlPanel = (ClassRoomControlPanel) videoView.getControlPanel();
            ClassRoomControlPanel videoControlPanel = new ClassRoomControlPanel(videoView.getContext());
            videoControlPanel.setOnVideoListener(controlPanel.getOnVideoListener());
            newVideoView.setControlPanel(videoControlPanel);
        }
        newVideoView.startFullscreen(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        // After starting in reverse landscape, the activity is switched to sensor landscape so
        // later turns between the two landscape sides follow the sensor.
        Utils.setRequestedOrientation(videoView.getContext(), ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    @Override
    public void onOrientationPortrait(VideoView videoView) {
        VideoView parentVideoView = videoView.getParentVideoView();
        // Only a view built as fullscreen child has a parent; for an inline view with no parent,
        // portrait does nothing.
        if (parentVideoView != null) {
            // The panel is handed back before leaving fullscreen, so the inline view ends up with
            // the panel that was in use while fullscreen.
            parentVideoView.setControlPanel(videoView.getControlPanel());
            videoView.exitFullscreen();
        }
    }
}

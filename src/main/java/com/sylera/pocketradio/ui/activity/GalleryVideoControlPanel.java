/*
 * Reacts to the player's state callbacks by showing or hiding the spinner, the cover and the play
 * toggle, whose checked state tracks whether playback is running. The toggle asks the shared
 * MediaPlayerManager whether anything is playing, then pauses it or starts mTarget. The seek,
 * buffering, info, progress and second-screen callbacks do nothing.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.view.View;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ViewGalleryVideoControlBinding;

import org.salient.artplayer.AbsControlPanel;
import org.salient.artplayer.MediaPlayerManager;

/**
 * Control layer over a gallery video: a play/pause toggle in the middle, a spinner while the video
 * loads, the cover until the first frame. Tapping the video toggles the shade and title.
 */
public class GalleryVideoControlPanel extends AbsControlPanel {

    private ViewGalleryVideoControlBinding binding;

    public GalleryVideoControlPanel(Context context) {
        super(context);
    }

    @Override
    protected int getResourceId() {
        return R.layout.view_gallery_video_control;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Binds to the panel's first child, so super.init must run before this.
        binding = ViewGalleryVideoControlBinding.bind(getChildAt(0));
        binding.ivPlay.setOnClickListener(this);
        setOnClickListener(this);
        // The spinner starts hidden until the player reports preparing.
        hideUI(binding.loading);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ivPlay) {
            // Pausing goes through the shared manager; starting needs a target, and a tap does
            // nothing without one.
            if (MediaPlayerManager.instance().isPlaying()) {
                MediaPlayerManager.instance().pause();
            } else if (mTarget != null) {
                mTarget.start();
            }
        } else if (v == this) {
            // The title's visibility stands for both views, so the title and the shade always
            // switch together.
            boolean shown = binding.viewTitle.getVisibility() == VISIBLE;
            if (shown) {
                hideUI(binding.viewTitle, binding.vShade);
            } else {
                showUI(binding.viewTitle, binding.vShade);
            }
        }
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    @Override
    public void onStateError() {
        hideUI(binding.loading);
        // Error and idle look the same: the spinner goes, and the cover and an unchecked play
        // toggle come back.
        showUI(binding.ivPlay, binding.ivCover);
        binding.ivPlay.setChecked(false);
    }

    @Override
    public void onStateIdle() {
        hideUI(binding.loading);
        showUI(binding.ivPlay, binding.ivCover);
        binding.ivPlay.setChecked(false);
    }

    @Override
    public void onStatePreparing() {
        showUI(binding.loading);
        // The toggle is hidden while loading; playing brings it back.
        hideUI(binding.ivPlay);
    }

    @Override
    public void onStatePrepared() {
        hideUI(binding.loading);
    }

    @Override
    public void onStatePlaying() {
        // The cover hides only once playback starts, not when the player is prepared.
        hideUI(binding.loading, binding.ivCover);
        showUI(binding.ivPlay);
        binding.ivPlay.setChecked(true);
    }

    @Override
    public void onStatePaused() {
        // The cover stays hidden on pause, so the paused frame remains visible.
        showUI(binding.ivPlay);
        binding.ivPlay.setChecked(false);
    }

    @Override
    public void onStatePlaybackCompleted() {
        // Completion brings the cover back over the last frame.
        showUI(binding.ivPlay, binding.ivCover);
        binding.ivPlay.setChecked(false);
    }

    @Override
    public void onSeekComplete() {
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onInfo(int what, int extra) {
    }

    @Override
    public void onProgressUpdate(int progress, long position, long duration) {
    }

    @Override
    public void onEnterSecondScreen() {
    }

    @Override
    public void onExitSecondScreen() {
    }
}

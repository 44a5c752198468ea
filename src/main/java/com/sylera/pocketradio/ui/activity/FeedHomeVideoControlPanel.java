/*
 * Drives the overlay of a feed video player: each player state callback shows or hides the loading
 * spinner, the cover image and the fullscreen button. States that end playback notify an optional
 * OnVideoListener. Preparation flows straight into playback because onStatePrepared starts the
 * shared MediaPlayerManager. The fullscreen button acts only while playing, and setVideoBean loads
 * the cover into the view found in init.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.bean.VideoBean;
import com.ixrotec.common.util.GlideUtils;

import org.salient.artplayer.AbsControlPanel;
import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.ScaleType;
import org.salient.artplayer.VideoView;

/**
 * 视频播放控制器，可以根据实际需要添加播放进度，播放时间等控件
 */

public class FeedHomeVideoControlPanel extends AbsControlPanel {

    private ProgressBar loading;
    private ImageView videoCover;
    private ImageView btnFullscreen;
    private final String TAG = "FeedHomeVideoControlPanel";

    public FeedHomeVideoControlPanel(Context context) {
        super(context);
    }

    public FeedHomeVideoControlPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedHomeVideoControlPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Views come from the layout named by getResourceId; btnFullscreen must exist there, since
        // its listener is set without a null check.
        loading = findViewById(R.id.loading);
        videoCover = findViewById(R.id.iv_cover);
        btnFullscreen = findViewById(R.id.btn_fullscreen);
        btnFullscreen.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTarget == null)
                    return;
            }
        });
    }

    @Override
    public void setTarget(VideoView target) {
        super.setTarget(target);
    }

    @Override
    public void onStateError() {
        // Error, idle and completed hide the spinner and the fullscreen button, reveal the cover
        // and report onStopVideo.
        hideUI(loading, btnFullscreen);
        showUI(videoCover);
        if (onVideoListener != null) {
            onVideoListener.onStopVideo();
        }
    }

    @Override
    public void onStateIdle() {
        hideUI(loading, btnFullscreen);
        showUI(videoCover);
        if (onVideoListener != null) {
            onVideoListener.onStopVideo();
        }
    }

    @Override
    public void onStatePreparing() {
        // The spinner stays visible through preparing and prepared; only onStatePlaying hides it.
        showUI(loading);
        hideUI(videoCover, btnFullscreen);
    }

    @Override
    public void onStatePrepared() {
        showUI(loading);
        hideUI(videoCover, btnFullscreen);
        // Playback starts as soon as preparation ends, scaled to fill the parent.
        MediaPlayerManager.instance().setScreenScale(ScaleType.SCALE_MATCH_PARENT);
        MediaPlayerManager.instance().start();
    }

    @Override
    public void onStatePlaying() {
        hideUI(loading, videoCover);
        showUI(btnFullscreen);
    }

    @Override
    public void onStatePaused() {
        // Paused keeps both the cover and the fullscreen button visible, unlike idle and
        // completed, which hide the button.
        hideUI(loading);
        showUI(videoCover, btnFullscreen);
        if (onVideoListener != null) {
            onVideoListener.onStopVideo();
        }
    }

    @Override
    public void onStatePlaybackCompleted() {
        hideUI(loading, btnFullscreen);
        showUI(videoCover);
        if (onVideoListener != null) {
            onVideoListener.onStopVideo();
        }
    }

    public interface OnVideoListener {
        void openFullScreen();

        void onStopVideo();
    }


    /**
     * Optional; every call site checks it for null before use.
     */
    private OnVideoListener onVideoListener;

    public void setOnVideoListener(OnVideoListener onVideoListener) {
        this.onVideoListener = onVideoListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_fullscreen) {
            // Taps arriving while nothing is playing are ignored.
            if (!MediaPlayerManager.instance().isPlaying()) {
                return;
            }
            if (onVideoListener != null) {
                // onStopVideo is sent before openFullScreen, so the listener sees the stop first.
                onVideoListener.onStopVideo();
                onVideoListener.openFullScreen();
            }
        }
    }

    @Override
    public void onProgressUpdate(int position, long duration, long time) {

    }

    @Override
    public void onInfo(int what, int extra) {

    }

    @Override
    public void onEnterSecondScreen() {

    }

    @Override
    public void onExitSecondScreen() {

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onSeekComplete() {

    }

    private VideoBean videoBean;

    /**
     * The bean must be non-null because imgUrl is read from it; the cover is loaded with a
     * transparent drawable passed alongside.
     */
    public void setVideoBean(VideoBean bean) {
        videoBean = bean;
        GlideUtils.setImage(getContext(), videoCover, videoBean.imgUrl, R.drawable.transparent);
    }

    @Override
    protected int getResourceId() {
        // The layout that provides the loading, iv_cover and btn_fullscreen views looked up in
        // init.
        return R.layout.home_feed_video_control;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}

/*
 * Control overlay for classroom video that inflates class_room_control_layout and reacts to player
 * state callbacks by toggling the bottom bar, shade, close button and loading spinner, while
 * driving the shared MediaPlayerManager for play, pause and seek. One Handler carries two message
 * kinds: what 2 hides the controls after autoDismissTime while this view is playing, and what 3
 * repeats every second while the play button is selected, updating UniversityTimeManager. The
 * SeekBar works on a 0 to 100 scale mapped onto the duration. The fullscreen and close buttons
 * build or leave a fullscreen VideoView, carrying the OnVideoListener over to the new panel.
 * onDestroy clears pending messages and nulls the handler, after which the dismiss helpers do
 * nothing.
 */
package com.ixrotec.common.player.videocontrol;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixrotec.common.R;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.manager.UniversityTimeManager;

import org.salient.artplayer.AbsControlPanel;
import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.ScaleType;
import org.salient.artplayer.Utils;
import org.salient.artplayer.VideoView;

/**
 * Des：真人课堂进度条
 */
public class ClassRoomControlPanel extends AbsControlPanel {
    private final String TAG = ClassRoomControlPanel.class.getSimpleName();
    private View v_shade;
    private TextView ivClose;//关闭
    private ProgressBar loading;//加载条
    private LinearLayout layout_bottom;//底部布局
    private ImageView playCkb;//播放暂停
    private SeekBar bottom_seek_progress;//进度条
    private TextView current, total;//时间指示器
    private ImageView ivFullScreen;//全屏
    /**
     * Delay in milliseconds before message 2 hides the controls.
     */
    private final long autoDismissTime = 3000;//自动消失时间

    public ClassRoomControlPanel(Context context) {
        super(context);
    }

    public ClassRoomControlPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassRoomControlPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public interface OnVideoListener {
        void close();
    }

    /**
     * Called by the close button only when the target is not fullscreen; copied to every panel
     * built for a fullscreen view.
     */
    private ClassRoomControlPanel.OnVideoListener onVideoListener;

    @Override
    protected int getResourceId() {
        return R.layout.class_room_control_layout;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        v_shade = findViewById(R.id.v_shade);
        ivClose = (TextView) findViewById(R.id.tv_Left);
        loading = (ProgressBar) findViewById(R.id.loading);
        layout_bottom = (LinearLayout) findViewById(R.id.layout_bottom);
        playCkb = (ImageView) findViewById(R.id.iv_play);
        current = (TextView) findViewById(R.id.tv_current_time);
        total = (TextView) findViewById(R.id.tv_total_time);
        bottom_seek_progress = (SeekBar) findViewById(R.id.bottom_seek_progress);
        ivFullScreen = (ImageView) findViewById(R.id.iv_full_screen);

        ivFullScreen.setOnClickListener(this);
        playCkb.setOnClickListener(this);
        bottom_seek_progress.setOnSeekBarChangeListener(this);
        ivClose.setOnClickListener(this);
        // Tapping the panel toggles the controls; showing them also schedules the auto-hide, and
        // with no target the tap is ignored.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTarget == null) {
                    return;
                }
                if (layout_bottom.getVisibility() != View.VISIBLE) {
                    showUI(layout_bottom, v_shade, ivClose);
                    startDismissTask();
                } else {
                    hideUI(layout_bottom, v_shade, ivClose);
                }
            }
        });

    }

    @Override
    public void setTarget(VideoView videoPlayer) {
        super.setTarget(videoPlayer);
        if (mTarget != null) {
            mTarget.getWindowType();
        }
    }

    /**
     * Deselecting the play button also ends the one-second message 3 loop, which only reschedules
     * itself while the button is selected.
     */
    public void onNetError() {
        playCkb.setSelected(false);
        hideUI(layout_bottom, loading);
        MediaPlayerManager.instance().pause();
    }

    @Override
    public void onStateError() {
        QLogUtil.logD(TAG, "---onStateError()---");
        // Errors while the network is connected get no handling here beyond the log line.
        if (!Utils.isNetConnected(getContext())) {
            onNetError();
        }
    }

    @Override
    public void onStatePaused() {
        QLogUtil.logD(TAG, "---onStatePaused()---");
        playCkb.setSelected(false);
        showUI(layout_bottom, v_shade, ivClose);
        hideUI(loading);
    }

    @Override
    public void onStateIdle() {
        QLogUtil.logD(TAG, "---onStateIdle()---");
        hideUI(layout_bottom, v_shade);
    }

    @Override
    public void onStatePreparing() {
        QLogUtil.logD(TAG, "---onStatePreparing()---");
        showUI(loading);
    }

    @Override
    public void onStatePrepared() {
        QLogUtil.logD(TAG, "---onStatePrepared()---");
        // Seeking to 0 here leads to onSeekComplete, which calls start, so every prepared video
        // begins playing from the start.
        MediaPlayerManager.instance().setScreenScale(ScaleType.DEFAULT);
        MediaPlayerManager.instance().seekTo(0);

    }

    @Override
    public void onStatePlaying() {
        QLogUtil.logD(TAG, "---onStatePlaying()---");
        // The selected play button is what keeps the message 3 loop alive.
        playCkb.setSelected(true);
        showUI(layout_bottom, ivClose);
        hideUI(loading, v_shade);
        startDismissTask();
        // Any queued message 3 is removed first so repeated playing callbacks start one loop, not
        // several parallel ones.
        handler.removeMessages(3);
        handler.sendEmptyMessage(3);
    }

    @Override
    public void onStatePlaybackCompleted() {
        QLogUtil.logD(TAG, "---onStatePlaybackCompleted()---");
        playCkb.setSelected(false);
        showUI(layout_bottom, v_shade, ivClose);
    }

    @Override
    public void onSeekComplete() {
        QLogUtil.logD(TAG, "---onSeekComplete()---");
        MediaPlayerManager.instance().start();
    }

    @Override
    public void onBufferingUpdate(final int percent) {
        // Zero updates are skipped, leaving the previously shown buffered range in place.
        if (percent != 0) bottom_seek_progress.setSecondaryProgress(percent);
    }

    @Override
    public void onProgressUpdate(final int progress, final long position, final long duration) {
        // Posted to the view's queue so the SeekBar and time labels are changed on the UI thread.
        post(new Runnable() {
            @Override
            public void run() {
                bottom_seek_progress.setProgress(progress);
                current.setText(Utils.stringForTime(position));
                total.setText(Utils.stringForTime(duration));
            }
        });
    }

    @Override
    public void onInfo(int what, int extra) {

    }

    @Override
    public void onEnterSecondScreen() {
        QLogUtil.logD(TAG, "onEnterSecondScreen");
        // Only a fullscreen window hides the fullscreen button; other second-screen types keep it.
        if (mTarget != null && mTarget.getWindowType() == VideoView.WindowType.FULLSCREEN) {
            hideUI(ivFullScreen);
        }
    }

    @Override
    public void onExitSecondScreen() {
        QLogUtil.logD(TAG, "onExitSecondScreen");
        showUI(ivFullScreen);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        QLogUtil.logD(TAG, "bottomProgress onStartTrackingTouch [" + this.hashCode() + "] ");
        // While the user drags, the manager's progress timer and the auto-hide are both stopped.
        MediaPlayerManager.instance().cancelProgressTimer();
        cancelDismissTask();
        // Every ancestor up to the root is told not to intercept touches so a scrolling parent
        // cannot take over the drag.
        ViewParent viewParent = getParent();
        while (viewParent != null) {
            viewParent.requestDisallowInterceptTouchEvent(true);
            viewParent = viewParent.getParent();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        QLogUtil.logD(TAG, "bottomProgress onStopTrackingTouch [" + this.hashCode() + "] ");
        startDismissTask();
        ViewParent viewParent = getParent();
        while (viewParent != null) {
            viewParent.requestDisallowInterceptTouchEvent(false);
            viewParent = viewParent.getParent();
        }

        // Outside PLAYING and PAUSED the drag is dropped: no seek happens and the progress timer
        // is not restarted.
        if (MediaPlayerManager.instance().getPlayerState() == MediaPlayerManager.PlayerState.PLAYING || MediaPlayerManager.instance().getPlayerState() == MediaPlayerManager.PlayerState.PAUSED) {
            // Progress is a percentage of duration; for example progress 25 with a duration of
            // 200000 gives 0.25 * 200000 = 50000.
            long time = (long) (seekBar.getProgress() * 1.0 / 100.0 * MediaPlayerManager.instance().getDuration());
            MediaPlayerManager.instance().seekTo(time);
            MediaPlayerManager.instance().startProgressTimer();
            QLogUtil.logD(TAG, "seekTo " + time + " [" + this.hashCode() + "] ");
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            long duration = MediaPlayerManager.instance().getDuration();
            // Only the current-time label follows the drag; for example progress 40 of a 90000
            // duration shows 36000, and the real seek waits for onStopTrackingTouch.
            long newPosition = (long) (duration * (progress / 100f));
            current.setText(Utils.stringForTime(newPosition));
        }
    }

    @Override
    public void onClick(View v) {
        // Cancelling here and rescheduling at the end makes each click restart the auto-hide
        // countdown.
        cancelDismissTask();
        int i = v.getId();
        if (i == R.id.tv_Left) {
            if (mTarget == null) {
                return;
            }
            // In fullscreen the close button only leaves fullscreen; otherwise the listener, when
            // set, decides what closing means.
            if (mTarget.getWindowType() == VideoView.WindowType.FULLSCREEN) {
                mTarget.exitFullscreen();
            } else if (onVideoListener != null) {
                onVideoListener.close();
            }

        } else if (i == R.id.iv_play) {
            if (MediaPlayerManager.instance().isPlaying()) {
                MediaPlayerManager.instance().pause();
            } else {
                MediaPlayerManager.instance().start();
            }

        } else if (i == R.id.iv_full_screen) {
            // Builds a fullscreen child view in the same way as the rotation listener's landscape
            // path, with a new panel sharing this panel's listener; in fullscreen already, the
            // button does nothing.
            if (mTarget.getWindowType() != VideoView.WindowType.FULLSCREEN) {
                //横竖屏转换
                VideoView newVideoView = new VideoView(getContext());
                newVideoView.setParentVideoView(mTarget);
                newVideoView.setUp(mTarget.getDataSourceObject(), VideoView.WindowType.FULLSCREEN, mTarget.getData());
                ClassRoomControlPanel videoControlPanel = new ClassRoomControlPanel(getContext());
                videoControlPanel.setOnVideoListener(getOnVideoListener());
                newVideoView.setControlPanel(videoControlPanel);
                newVideoView.startFullscreen(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }

        }

        startDismissTask();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The action is read but false is returned, so the touch is never consumed here.
        event.getAction();
        return false;
    }

    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Hides only when this panel's target is the manager's current view and it is playing,
            // so paused or other views keep their controls.
            if (msg.what == 2) {//自动消失UI
                if (MediaPlayerManager.instance().getCurrentVideoView() == mTarget && MediaPlayerManager.instance().isPlaying()) {
                    hideUI(layout_bottom, v_shade, ivClose);
                }
            }
            if (msg.what == 3) {//更新大学时间
                // Pausing, completion or a network error deselect the button and end the loop;
                // onStatePlaying starts it again.
                if (playCkb.isSelected()) {
                    UniversityTimeManager.getInstance().updateUniversityTime();
                    handler.sendEmptyMessageDelayed(3, 1000);
                }
            }
        }
    };

    public void onDestroy() {
        QLogUtil.logD(TAG, "onDestroy");
        cancelDismissTask();
        if (handler != null) {
            // Removing all callbacks and messages ends both the auto-hide and the once-a-second
            // loop before the handler is dropped.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    private void startDismissTask() {
        // 每次调用都先清除延时关闭任务
        cancelDismissTask();
        if (handler != null) {
            handler.sendEmptyMessageDelayed(2, autoDismissTime);
        }
    }

    public void cancelDismissTask() {
        if (handler != null) {
            handler.removeMessages(2);
        }
    }

    public void setOnVideoListener(ClassRoomControlPanel.OnVideoListener onVideoListener) {
        this.onVideoListener = onVideoListener;
    }

    public ClassRoomControlPanel.OnVideoListener getOnVideoListener() {
        return this.onVideoListener;
    }
}

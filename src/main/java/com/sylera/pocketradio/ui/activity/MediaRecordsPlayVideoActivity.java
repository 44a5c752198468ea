/*
 * Plays one video full screen as the target of a shared-element transition, then closes itself
 * when the video ends or the panel's close is pressed. initView names the video view for the
 * transition, pauses any running voice audio, and starts playback from the "videoPath" extra;
 * onNewIntent repeats the playback setup for a new path. Two flags, isPrepared and
 * isTransitionEnd, are set from two callbacks that can arrive in either order, and whichever
 * arrives second tells the shared player to start. onStop releases the player and posts an event
 * asking audio to resume.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.annotation.RequiresApi;
import androidx.core.view.ViewCompat;

import com.sylera.her.audio.controller.AudioPlayerController;
import com.sylera.her.audio.manager.AudioPlayCustomStateManager;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.MediaRecordsPlayVideoLayoutBinding;
import com.blankj.utilcode.util.ThreadUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.event.AudioRequestResumeEvent;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.player.videocontrol.MediaRecordsControlPanel;

import org.greenrobot.eventbus.EventBus;
import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.VideoView;

public class MediaRecordsPlayVideoActivity extends BaseActivity {
    MediaRecordsPlayVideoLayoutBinding binding;

    /**
     * The launching screen must give its shared view this same transition name, or the view is not
     * matched for the transition.
     */
    public static final String VIEW_NAME_HEADER_IMAGE = "detail:header:videoview";
    private String videoPath;

    /**
     * Set only when the enter transition ends; a cancelled transition leaves it false.
     */
    private boolean isTransitionEnd;

    private MediaRecordsControlPanel controlPanel;

    /**
     * Set once the player reports it is prepared; read by the transition listener to decide
     * whether to start.
     */
    private boolean isPrepared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, so this call has to
        // stay ahead of super.onCreate.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.media_records_play_video_layout;
    }

    @Override
    public void initBinding() {
        binding = MediaRecordsPlayVideoLayoutBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public IPresent createPresenter() {
        return null;
    }

    @Override
    public void initAnimal() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
        ViewCompat.setTransitionName(binding.videoView, VIEW_NAME_HEADER_IMAGE);
        // Voice audio is paused before the video is set up, so the two never play at once.
        pauseAudio();
        initVideoPlayer(getIntent());

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(true)
                .titleBarMarginTop(R.id.video_view)
                .init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses the same activity and control panel for a new video path instead of opening a
        // second screen.
        initVideoPlayer(intent);
    }

    private void initVideoPlayer(Intent intent) {
        try {
            videoPath = intent.getStringExtra("videoPath");
            // Clears any orientation listener left on the shared player manager by earlier
            // playback.
            MediaPlayerManager.instance().setOnOrientationChangeListener(null);
            // The panel and its listener are created once and reused on every later intent.
            if (controlPanel == null) {
                controlPanel = new MediaRecordsControlPanel(mContext);
                controlPanel.setClickListner(new MediaRecordsControlPanel.ClickListner() {
                    @Override
                    public void close() {
                        // Closes with the reverse transition rather than a plain finish.
                        finishAfterTransition();
                    }

                    @Override
                    public void completed() {
                        //视频播放完成之后回到上一个界面
                        ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finishAfterTransition();
                            }
                        }, 1000);
                    }

                    @Override
                    public void prepared() {
                        isPrepared = true;
                        if (isTransitionEnd) {
                            // Starts here only when the transition has already ended; otherwise
                            // onTransitionEnd starts playback once it fires.
                            MediaPlayerManager.instance().start();
                        }
                    }
                });
            }
            binding.videoView.setControlPanel(controlPanel);
            loadVideoView();
        } catch (Exception ignored) {
        }
    }

    private void loadVideoView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Returns false when the window has no shared-element enter transition; in that case
            // isTransitionEnd stays false, so prepared() never calls start and the view's own
            // start call is all that runs.
            boolean canTransition = addTransitionListener();
            if (canTransition) {
                binding.videoView.setUp(videoPath, VideoView.WindowType.FULLSCREEN);
                binding.videoView.start();
            } else {
                binding.videoView.setUp(videoPath, VideoView.WindowType.FULLSCREEN);
                binding.videoView.start();
            }
        } else {
            binding.videoView.setUp(videoPath, VideoView.WindowType.FULLSCREEN);
            binding.videoView.start();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private boolean addTransitionListener() {
        final Transition transition = getWindow().getSharedElementEnterTransition();

        if (transition != null) {
            transition.addListener(new Transition.TransitionListener() {
                @Override
                public void onTransitionStart(Transition transition) {

                }

                @Override
                public void onTransitionEnd(Transition transition) {
                    isTransitionEnd = true;
                    // Each listener removes itself after the first end, so the start check runs at
                    // most once per transition.
                    transition.removeListener(this);
                    if (isPrepared) {
                        MediaPlayerManager.instance().start();
                    }
                }

                @Override
                public void onTransitionCancel(Transition transition) {
                    // On cancel the listener is removed without setting isTransitionEnd, so
                    // prepared() no longer starts the player.
                    transition.removeListener(this);
                }

                @Override
                public void onTransitionPause(Transition transition) {

                }

                @Override
                public void onTransitionResume(Transition transition) {

                }
            });
            return true;
        }
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the shared player when the screen is no longer visible, then asks audio
        // playback to resume through EventBus.
        MediaPlayerManager.instance().releasePlayerAndView(this);
        EventBus.getDefault().post(AudioRequestResumeEvent.REQUEST_RESUME);
    }

    private void pauseAudio() {
        // The auto-play flag is set so paused audio may play again after the
        // AudioRequestResumeEvent posted in onStop.
        AudioPlayerController.getInstance().requestPause();// 强制暂停语音
        // 设置能自动播放
        AudioPlayCustomStateManager.getInstance().setIsNeedAutoPlay(true);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking for analytics is keyed by the class's simple name; onPause ends the same
        // page, so the two calls stay paired.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

}

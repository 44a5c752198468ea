/*
 * Shows a sleep screen that loops a muted background video for the current playlist item on a
 * TextureView and mirrors the shared audio player's state around it. initView wires the clicks,
 * builds the ExoPlayer, loads the video and draws the sleep-timer row; initData registers with
 * EventBus, whose sticky main-thread events then reload the video, refresh the play/pause control
 * and restart the countdown. Audio is driven only through the AudioPlayerController and
 * AudioPlayerManager singletons, while the ExoPlayer here only renders video and is released in
 * onDestroy.
 */
package com.sylera.her.audio.ui.activity;

import android.animation.ObjectAnimator;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.sylera.her.audio.R;
import com.sylera.her.audio.controller.AudioPlayerController;
import com.sylera.her.audio.databinding.ActivityAudioSleepDetailBinding;
import com.sylera.her.audio.event.AudioInfoEvent;
import com.sylera.her.audio.event.AudioPauseEvent;
import com.sylera.her.audio.event.SleepTimeSettingEvent;
import com.sylera.her.audio.manager.AudioPlayCustomStateManager;
import com.sylera.her.audio.manager.AudioPlayerManager;
import com.sylera.her.audio.manager.SleepAudioTimeManager;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.sylera.her.audio.player.data.model.PlayListDataSource;
import com.sylera.her.audio.presenter.AudioSearchContract;
import com.sylera.her.audio.utils.InputSleepTimeDialog;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.event.AudioStateEvent;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.widget.countdownview.DynamicConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioSleepDetailActivity extends BaseActivity implements AudioSearchContract.View {

    ActivityAudioSleepDetailBinding binding;

    /**
     * Reused by every updateSleepView call; its show and suffix flags are overwritten each time
     * before build().
     */
    DynamicConfig.Builder builder = new DynamicConfig.Builder();

    ObjectAnimator changeRotationAnim;
    /**
     * Muted looping player created in initVideoPlayer; onDestroy sets it to null, which the
     * surface-destroyed callback checks.
     */
    private ExoPlayer videoPlayer;

    @Override
    public void initBinding() {
        this.binding = ActivityAudioSleepDetailBinding.inflate(LayoutInflater.from(this));
        // Points baseBinding at the same inflated binding, so both fields refer to one view tree.
        this.baseBinding = this.binding;
    }

    @Override
    public void initView() {
        binding.ivClose.setOnClickListener(this::handleClick);
        binding.llChange.setOnClickListener(this::handleClick);
        binding.linSleepView.setOnClickListener(this::handleClick);
        binding.ivAState.setOnClickListener(this::handleClick);
        // Must run before playVideo, which calls setMediaItem on videoPlayer; with the order
        // reversed, that call fails into playVideo's catch block and no video loads.
        initVideoPlayer();
        playVideo();
        updateSleepView();
        // Only the starting state is read here; later changes arrive through eventAudioPlayState
        // and eventAudioPause.
        binding.ivAState.setSelected(AudioPlayerController.getInstance().isPlaying());
        binding.tvAState.setText(AudioPlayerController.getInstance().isPlaying() ? "暂停" : "播放");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_sleep_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sticky subscribers also receive the most recent posted event of each subscribed type as
        // soon as they register.
        EventBus.getDefault().register(this);//注册
    }

    /**
     * 播放视频
     */
    public void playVideo() {
        try {
            AudioEntity audioEntity = PlayListDataSource.getInstance().getPlaySong();
            // With no current song, the empty URL is still handed to the player and the title
            // keeps whatever it showed before.
            String videoUrl = "";
            if (audioEntity != null) {
                videoUrl = audioEntity.getVideoUrl();
                // An empty album name clears the title rather than leaving the previous text.
                binding.tvSleepTitle.setText(StringUtils.isEmpty(audioEntity.getAlbumName()) ? "" : audioEntity.getAlbumName());
            }
            videoPlayer.setMediaItem(MediaItem.fromUri(videoUrl));
            // setMediaItem replaces any earlier item, so each call swaps the video. Because
            // playWhenReady was set in initVideoPlayer, playback starts once preparation
            // completes.
            videoPlayer.prepare();
        } catch (Exception e) {
             // Every failure, including a null videoPlayer, is only printed, and the screen stays
             // as it was.
             e.printStackTrace();
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(R.id.iv_close).init();
    }

    public void handleClick(View view) {
        if (view.getId() == R.id.iv_close) {
            finish();
        } else if (view.getId() == R.id.ll_change) {
            // A new animator is made on each click; it turns the icon one full revolution in 1000
            // ms while the next item is requested.
            changeRotationAnim = ObjectAnimator.ofFloat(binding.ivChange, "rotation", 0, 360).setDuration(1000);
            changeRotationAnim.start();
            AudioPlayerManager.getInstance().preparePlay4YuntingSearch(10, "", "", "");
        } else if (view.getId() == R.id.linSleepView) {
            showDia();
        } else if (view.getId() == R.id.ivAState) {//播放暂停
            if (AudioPlayerController.getInstance().isPlaying()) {
                // Pausing from here also sets the custom state manager's auto-play flag to false;
                // the resume branch below does not set it back.
                AudioPlayerController.getInstance().onReceivePauseCmd();
                AudioPlayCustomStateManager.getInstance().setIsNeedAutoPlay(false);
            } else {
                // Resumes the controller's current song rather than picking a new one.
                AudioPlayerController.getInstance().requestPlay(AudioPlayerController.getInstance().getCurSongInfo(), false);
            }
        }
    }

    private void initVideoPlayer() {
        // A non-opaque TextureView lets the views behind it show through until video frames are
        // drawn.
        binding.textureView.setOpaque(false);
        videoPlayer = new ExoPlayer.Builder(mContext).build();
        // Volume 0 keeps this player silent, so only the audio controller is heard.
        // REPEAT_MODE_ONE loops the single item, and crop scaling fills the view without
        // letterboxing.
        videoPlayer.setVolume(0);
        videoPlayer.setRepeatMode(ExoPlayer.REPEAT_MODE_ONE);
        videoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        videoPlayer.setPlayWhenReady(true);
        videoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                QLogUtil.logD("AudioSleepDetail", "sleep video error: " + (error != null ? error.getMessage() : "null"));
            }
        });
        binding.textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // Video output begins only once the texture exists; the player can be prepared
                // earlier and attach its surface here.
                videoPlayer.setVideoSurface(new Surface(surface));
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                try {
                    if (videoPlayer != null) {
                        videoPlayer.setVideoSurface(null);
                    }
                } catch (Exception ignored) {
                }
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    //播放信息
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventAudioInfo(AudioInfoEvent event) {
        // Reads the controller's current song rather than anything carried by the event.
        AudioEntity audioEntity = AudioPlayerController.getInstance().getCurSongInfo();
        if (audioEntity == null) {
            return;
        }
        // Display type 6 is ignored entirely, and only type 10 reloads the background video; other
        // types just log.
        if (audioEntity.getDisplayType() == 6) {
            return;
        }
        QLogUtil.logD("MusicService", "updateNotification");
        //刷新更新播放信息
        if (audioEntity.getDisplayType() == 10) {
            playVideo();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void sleepTimeAudioUpdate(SleepTimeSettingEvent event) {
        // Other SleepTimeSettingEvent values leave the timer row untouched.
        if (event == SleepTimeSettingEvent.STATUS_CHANGE) {
            updateSleepView();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is stopped and released first and then set to null, so a later
        // onSurfaceTextureDestroyed skips setVideoSurface.
        videoPlayer.stop();
        videoPlayer.release();
        videoPlayer = null;
        super.onDestroy();
        EventBus.getDefault().unregister(this);//反注册
    }

    @Override
    public IPresent createPresenter() {
        return null;
    }

    private InputSleepTimeDialog mInputSleepTimeDialog;

    private void showDia() {
        // A new dialog is built only when none exists or the previous one is closed, so repeated
        // taps never stack dialogs.
        if (mInputSleepTimeDialog == null || !mInputSleepTimeDialog.isShowing()) {
            mInputSleepTimeDialog = new InputSleepTimeDialog(this, new InputSleepTimeDialog.ConfirmMoneyListener() {
                @Override
                public void onDurationSelected(String desc) {
                    // Picking a duration only closes the dialog; this callback does nothing else.
                    mInputSleepTimeDialog.dismiss();
                }

                @Override
                public void onTimerOff(String desc) {

                }
            });
            mInputSleepTimeDialog.show();
        }
    }


    private void updateSleepView() {
        if (binding.linSleepView == null || binding.tvSleepTime == null || binding.cvSleepTime == null) {
            return;
        }
        // A hidden timer row is left entirely unchanged.
        if (binding.linSleepView.getVisibility() != View.VISIBLE) {
            return;
        }
        if (SleepAudioTimeManager.getInstance().getIsOpenStime()) {
            binding.tvSleepTime.setVisibility(View.GONE);
            binding.cvSleepTime.setVisibility(View.VISIBLE);
            binding.linSleepView.setSelected(true);
            // Remaining time in seconds is the configured total minus the time already played,
            // e.g. 1800 − 600 = 1200.
            long secondsLeft = SleepAudioTimeManager.getInstance().getSettingSleepTSeconds() - SleepAudioTimeManager.getInstance().getSleepPLayTime();
            // With one second or less left, the row falls back to the plain text, exactly as when
            // the timer is off.
            if (secondsLeft > 1) {
                if (builder == null) {
                    builder = new DynamicConfig.Builder();
                }
                // Above 3600 s the countdown shows h:m:s, e.g. 5400 gives 1:30:00. Otherwise it
                // shows m:s, e.g. 1200 gives 20:00, so exactly 3600 appears as 60:00.
                if (secondsLeft > 3600) {//如果大于一个小时二级显示时
                    builder.setShowDay(false)
                            .setShowHour(true)
                            .setShowMinute(true)
                            .setShowSecond(true)
                            .setSuffixHour(":")
                            .setSuffixMinute(":");
                } else {
                    builder.setShowDay(false)
                            .setShowHour(false)
                            .setShowMinute(true)
                            .setShowSecond(true)
                            .setSuffixMinute(":");
                }
                // The layout is applied before start, so the countdown begins in the chosen
                // format, running for secondsLeft × 1000 ms (1,200,000 ms for 1200 s).
                binding.cvSleepTime.dynamicShow(builder.build());
                binding.cvSleepTime.start(secondsLeft * 1000);
            } else {
                binding.tvSleepTime.setVisibility(View.VISIBLE);
                binding.cvSleepTime.setVisibility(View.GONE);
                binding.linSleepView.setSelected(false);
            }
        } else {
            binding.tvSleepTime.setVisibility(View.VISIBLE);
            binding.cvSleepTime.setVisibility(View.GONE);
            binding.linSleepView.setSelected(false);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventAudioPause(AudioPauseEvent event) {
        QLogUtil.logD("MusicService", "eventAudioPause");
        // After 50 ms the icon is forced to unselected whatever the controller says, while the
        // label reflects the controller's isPlaying at that moment.
        binding.ivAState.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.ivAState.setSelected(false);
                binding.tvAState.setText(AudioPlayerController.getInstance().isPlaying() ? "暂停" : "播放");
            }
        }, 50);

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventAudioPlayState(AudioStateEvent event) {
        // The icon follows the event's flag, but the label is read from the controller, so the two
        // come from different sources.
        binding.ivAState.setSelected(event.isPlaying());
        binding.tvAState.setText(AudioPlayerController.getInstance().isPlaying() ? "暂停" : "播放");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each visible stretch of this screen is reported as
        // one page session.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}

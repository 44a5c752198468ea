/*
 * Plays a course video chosen by a tagId and seq passed as intent extras. initView, and
 * onNewIntent when an existing instance is reused, read the extras, ask the presenter for course
 * info, pause the app's audio and attach a control panel to the video view. onGetCourseInfoResult
 * then picks the HLS url, or the plain file url, and starts playback. Lifecycle methods toggle
 * looping and pause or resume the view, and onDestroy releases the player and posts a request for
 * audio to resume.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.sylera.her.audio.controller.AudioPlayerController;
import com.sylera.her.audio.manager.AudioPlayCustomStateManager;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.MediaRecordsPlayVideoLayoutBinding;
import com.sylera.pocketradio.model.bean.UniversityCourseInfoBean;
import com.sylera.pocketradio.presenter.UniversityContract;
import com.sylera.pocketradio.presenter.UniversityPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.event.AudioRequestResumeEvent;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.player.OrientationChangeListener;
import com.ixrotec.common.player.videocontrol.ClassRoomControlPanel;

import org.greenrobot.eventbus.EventBus;
import org.salient.artplayer.MediaPlayerManager;
import org.salient.artplayer.VideoView;

public class UniversityVideoPlayActivity extends BaseActivity<UniversityContract.Presenter> implements UniversityContract.View {

    MediaRecordsPlayVideoLayoutBinding binding;

    /**
     * Created once and reused by later intents, so a relaunch keeps the same panel and only
     * replaces its listener.
     */
    private ClassRoomControlPanel controlPanel;//视频控制

    private String videoPath;//视频路径

    /**
     * Only the latest intent's values are kept; each call to initVideoPlayer overwrites them.
     */
    private String tagId;
    private String seq;

    public static void actionStart(Context mContext, String tagId, String seq) {
        Intent intent = new Intent(mContext, UniversityVideoPlayActivity.class);
        intent.putExtra("tagId", tagId);
        intent.putExtra("seq", seq);
        mContext.startActivity(intent);
    }

    @Override
    public UniversityPresenter createPresenter() {
        return new UniversityPresenter();
    }

    @Override
    public void initBinding() {
        binding = MediaRecordsPlayVideoLayoutBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(true)
                .titleBarMarginTop(R.id.video_view)
                .init();
    }

    /**
     * Left empty because all setup happens in initView and again in onNewIntent.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
        initVideoPlayer(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initVideoPlayer(intent);
    }

    private void initVideoPlayer(Intent data) {
        try {
            tagId = data.getStringExtra("tagId");
            seq = data.getStringExtra("seq");
            // The request only starts loading; setUp and start happen later in
            // onGetCourseInfoResult.
            getPresenter().getCourseInfo(tagId, seq);
            pauseAudio();
            MediaPlayerManager.instance().setLooping(true);
            MediaPlayerManager.instance().setOnOrientationChangeListener(new OrientationChangeListener());
            controlPanel = controlPanel == null ? new ClassRoomControlPanel(mContext) : controlPanel;
            controlPanel.setOnVideoListener(new ClassRoomControlPanel.OnVideoListener() {
                @Override
                public void close() {
                    finish();
                }
            });
            binding.videoView.setControlPanel(controlPanel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MediaPlayerManager.instance().setLooping(true);
        // Paired with the pause in onStop, so playback resumes when the screen returns.
        binding.videoView.start();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        MediaPlayerManager.instance().setLooping(false);
        binding.videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the player before posting REQUEST_RESUME lets audio paused by pauseAudio take
        // over again.
        MediaPlayerManager.instance().releasePlayerAndView(this);
        EventBus.getDefault().post(AudioRequestResumeEvent.REQUEST_RESUME);
        if (controlPanel != null) {
            controlPanel.onDestroy();
        }
    }

    //暂停音频播放
    private void pauseAudio() {
        AudioPlayerController.getInstance().requestPause();
        // Sets the auto-play flag that goes with the resume request posted in onDestroy.
        AudioPlayCustomStateManager.getInstance().setIsNeedAutoPlay(true);
    }

    @Override
    public void onGetCourseInfoResult(boolean result, UniversityCourseInfoBean info) {
        // All four levels must be non-null; otherwise nothing is played, and the result flag
        // itself is never checked.
        if (info != null && info.videoCourseware != null && info.videoCourseware.extendedFile != null && info.videoCourseware.extendedFile.mainFile != null) {
            videoPath = info.videoCourseware.extendedFile.mainFile.hlsM3u8Url;//如果有m3u8地址就播放m3u8地址
            if (TextUtils.isEmpty(videoPath)) {
                videoPath = info.videoCourseware.extendedFile.mainFile.fileUrl;//没有m3u8地址时使用原文件地址
            }
            // The course info object goes to the view together with the chosen path.
            binding.videoView.setUp(videoPath, VideoView.WindowType.NORMAL, info);
            binding.videoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.media_records_play_video_layout;
    }
}

/*
 * Runs the audio home screen: a grid of channel tabs, an FM dial on a tick seek bar, a sleep panel
 * with a muted looping video and a countdown, and a now-playing strip. Channel taps and several
 * EventBus events go through switchPlayChannel, which swaps the audio, FM and sleep panels and
 * marks the chosen tab before playback is handed to AudioPlayerManager. FM stations are indexed by
 * frequency text in fmDataSource and kept in order in fmDataList, and playFm moves the dial to a
 * station before playing it. The static fmBean and Constants.currentTypeId carry the current
 * station and channel, and initView relies on the views and presenter that initData sets up.
 */
package com.sylera.pocketradio.ui.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.airbnb.lottie.LottieAnimationView;
import com.sylera.her.audio.controller.AudioPlayerController;
import com.sylera.her.audio.event.AudioAlbumEvent;
import com.sylera.her.audio.event.AudioFmCityEvent;
import com.sylera.her.audio.event.AudioFmEvent;
import com.sylera.her.audio.event.AudioFmSearchEvent;
import com.sylera.her.audio.event.AudioInfoEvent;
import com.sylera.her.audio.event.AudioLrcEvent;
import com.sylera.her.audio.event.AudioPauseEvent;
import com.sylera.her.audio.event.AudioTypeSelectedEvent;
import com.sylera.her.audio.event.SleepTimeSettingEvent;
import com.sylera.her.audio.manager.AudioHistoryManager;
import com.sylera.her.audio.manager.AudioPlayCustomStateManager;
import com.sylera.her.audio.manager.AudioPlayerManager;
import com.sylera.her.audio.manager.FmBgmPlayer;
import com.sylera.her.audio.manager.FmCollectManager;
import com.sylera.her.audio.manager.SleepAudioTimeManager;
import com.sylera.her.audio.manager.VipAudioTimeManager;
import com.sylera.her.audio.mncontr.MusicService;
import com.sylera.her.audio.mncontr.livedata.LiveDataBus;
import com.sylera.her.audio.model.AudioAlbumContentInfoBean;
import com.sylera.her.audio.model.AudioAlbumContentPageResult;
import com.sylera.her.audio.model.AudioAlbumContentResult;
import com.sylera.her.audio.model.AudioAlbumInfoBean;
import com.sylera.her.audio.model.AudioButtonInfoBean;
import com.sylera.her.audio.model.FmCityResult;
import com.sylera.her.audio.model.PlayInfo;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.sylera.her.audio.player.data.model.PlayListDataSource;
import com.sylera.her.audio.presenter.AudioContract;
import com.sylera.her.audio.presenter.AudioPresenter;
import com.sylera.her.audio.ui.activity.AudioPlayDetailActivity;
import com.sylera.her.audio.ui.activity.AudioSleepDetailActivity;
import com.sylera.her.audio.ui.activity.FmMoreActivity;
import com.sylera.her.audio.ui.view.AudioFmCustomView;
import com.sylera.her.audio.ui.view.ListenSpectrumView;
import com.sylera.her.audio.utils.InputSleepTimeDialog;
import com.sylera.her.audio.utils.LottieAnimUtils;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.aizo.AizoManager;
import com.sylera.pocketradio.event.DeviceBleConnectStatusEvent;
import com.sylera.pocketradio.manage.UniManager;
import com.sylera.pocketradio.ui.view.AppNotificationUtils;
import com.sylera.pocketradio.util.FragmentHelper;
import com.sylera.pocketradio.yuwell.YuwellScanFastManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.MapUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.ixrotec.common.CommonCallBack;
import com.ixrotec.common.Constants;
import com.ixrotec.common.bean.ActivityInfoBean;
import com.ixrotec.common.event.AudioEvent;
import com.ixrotec.common.event.AudioPauseStateEvent;
import com.ixrotec.common.event.AudioRequestResumeEvent;
import com.ixrotec.common.event.AudioStateEvent;
import com.ixrotec.common.event.BlurBackgroundEvent;
import com.ixrotec.common.event.LocationEvent;
import com.ixrotec.common.event.MiaoMiDeviceEvent;
import com.ixrotec.common.event.UserInfoUpdateEvent;
import com.ixrotec.common.event.VipToMainEvent;
import com.ixrotec.common.location.LocationUtils;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.manager.FmLastCityCacheDataManager;
import com.ixrotec.common.manager.MyActivityManager;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.mvp.BaseLazyFragment;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.CountlyUtil;
import com.ixrotec.common.util.DateUtils;
import com.ixrotec.common.util.SoundPoolPlayer;
import com.ixrotec.common.view.ThinBoldSpan;
import com.ixrotec.common.view.mylrcview.LrcView;
import com.ixrotec.common.widget.countdownview.CountdownView;
import com.ixrotec.common.widget.countdownview.DynamicConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, receiving the button list, album content and radio list results,
 * and as the single click listener for the tabs and buttons wired up in initView.
 */
public class AudioMainFragment extends BaseLazyFragment implements AudioContract.View, View.OnClickListener {
    LottieAnimationView lottieAnimationView;
    LottieAnimationView lavFmGuide;
    LottieAnimationView lavAudioGuide;
    ListenSpectrumView listenSpectrumView;
    ImageView iv_quyi, iv_music;
    public TextView tv_no_net_reload;
    View fl_t1, fl_t2,fl_t3;
    /**
     * The *_playing icons replace a tab's text label while that tab is selected; changeChannelUI
     * swaps them and resetSelectState hides them all again.
     */
    ImageView iv_new, iv_health, iv_listenbook, iv_fm_point, iv_fm_led, iv_new_more, iv_quyi_playing, iv_health_playing, iv_music_playing, iv_listenbook_playing, iv_new_playing, iv_sleep_playing;
    public TextView tv_health, tv_music, tv_listenbook, tv_quyi, tv_new_more, tv_new;
    RelativeLayout rl_more;
    RelativeLayout relFmGuide;
    RelativeLayout relAudioGuide;
    /**
     * tvAudioRandom and tvFmRandom share one onClick branch that moves to the next item, with FM
     * handled separately from the other channel types.
     */
    ImageView ivFmCollect,tvFmRandom,tvAudioRandom;
    TextureView textureView;
    RelativeLayout rel_fm_ic;
    FrameLayout fl_audio_fs;
    View fm_btn, fm_info_layout, rel_new, rel_quyi, rel_health, rel_listenbook, rel_new_more, ll_audioinfo;
    public TextView tv_fm_title;
    FrameLayout fl_content, rel_fmtop;
    RelativeLayout rel_fmtop1;
    IndicatorSeekBar tickSeekBar;
    CountdownView cvSleepTime;
    public TextView tvSleepTime,tvSleepTitle;
    LinearLayout linm_fm,fm_city_layout;
    /**
     * Muted, looping player for the sleep panel video; it is built in initVideoPlayer, fed a URL
     * in playVideo, and released and set to null in onDestroyView.
     */
    private ExoPlayer videoPlayer;
    /**
     * 是否允许显示城市入口，由 buttonList 中是否存在 type 0 决定
     */
    private boolean mFmCityAllowedByButtonList = true;
    /**
     * The two channel rows and ll_no_net are mutually exclusive: refreshChannelButtons shows
     * ll_no_net only when there is no network and no cached button list, and hides both rows in
     * that case.
     */
    LinearLayout ll_channel_row1, ll_channel_row2, ll_no_net;
    private static String TAG = "AudioMainFragment";
    public TextView tv_fm_des, mSongName, mSongSinger, tv_fm_city;
    public LrcView mSongLrc;
    /**
     * Static, so the current FM station outlives this instance and is visible to any other code
     * reading it. It is written by playFm, by changeFmUI (which can set it to null when the dial
     * rests on a frequency with no station) and by toPlayChannel, and read by the collect and
     * next-station buttons.
     */
    public static AudioAlbumContentInfoBean fmBean;
    /**
     * Updated only while the dial is being dragged and the drag position matches a known frequency
     * key; the drag end path uses fmBean instead.
     */
    public AudioAlbumContentInfoBean lastFmBean;
    /**
     * fmCity is the city text sent with the radio list request and compared against the favourites
     * name in requestPlayFm; fmMhz is the frequency text last shown, which lets changeFmUI skip a
     * repeat of the same value.
     */
    private String fmCity = "", fmMhz = "";
    AudioFmCustomView audioFmCustomView;
    LinearLayout linSleepView;
    LinearLayout lin_device_layout;
    LinearLayout linGuanjia;
    ImageView floatView;
    /**
     * Each animator field holds the last fade or rotation started on its view, so a new one can
     * pause it first instead of two animators writing the same property at once.
     */
    ObjectAnimator alphaAnim;
    ObjectAnimator fmAlphaAnim;
    ObjectAnimator fmRotationAnim;
    ObjectAnimator sleepAlphaAnim;

    /**
     * audio_layuot, fm_layout and sleep_layout are the three panels that switchPlayMode and
     * eventAudioPlayState show one at a time.
     */
    View vToFmList, sleep_layout, fm_layout, audio_layuot;
    /**
     * activityLiveData carries the "activity_control" channel observed in notificationObserver;
     * notificationLiveData is the "notification_control" channel that closeNotification posts
     * "close" to.
     */
    private LiveDataBus.BusMutableLiveData<String> activityLiveData;
    private LiveDataBus.BusMutableLiveData<String> notificationLiveData;
    private AudioPresenter audioPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_main;
    }

    /**
     * Returns null to the base class; the fragment keeps its own AudioPresenter, created in
     * initData, in audioPresenter.
     */
    @Override
    public IPresent createPresenter() {
        return null;
    }

    /**
     * Restores the tab and info strip when audio is already playing as the view is built. It reads
     * the last history entry and the "lastPlayType" preference, and returns without change when
     * nothing is playing, there is no history, or no type was saved.
     */
    public void syncFirstTypeUi(){
        if (!AudioPlayerController.getInstance().isPlaying()){
            return;
        }
        AudioEntity lastAudioEntity = AudioHistoryManager.getInstance().getLastAudioEntity();
        // -1 is the default meaning no channel type has been stored.
        int cType = SPUtils.getInstance().getInt("lastPlayType", -1);
        if (lastAudioEntity == null || cType == -1) {
            return;
        }
        // isAutoPlay true makes changeChannelUI select the tab instead of toggling it, so a tab
        // that is somehow already selected is not switched off.
        switchPlayChannel(cType, true);
        // Calls the subscriber directly with a playing state (index 3), so the lyric timer,
        // spectrum animation and panel choice run as if the event had been posted; the info event
        // then fills the name and album lines.
        eventAudioPlayState(new AudioStateEvent(true, 3));
        String name = lastAudioEntity.getName();
        String singer = lastAudioEntity.getSinger();
        String albumName = lastAudioEntity.getAlbumName();
        eventAudioInfo(new AudioInfoEvent(name, singer, albumName));
    }

    /**
     * Starts the first playback once configuration is known, called from userUpdate after a 300 ms
     * delay. It sets the shared first-play flag, asks the audition check that shows no UI, then
     * plays the selection chime when history exists and asks AudioPlayerManager to prepare a
     * resume.
     */
    public void checkFirstPlay() {
        Constants.isYtSuccessFirstPlay = true;
        boolean canPlay = VipAudioTimeManager.getInstance().checkClickAuditionNoView();
        if (!canPlay) return;
        //本页面已恢复但不可见时，不再启动首播
        if (isResumed()&&!getUserVisibleHint()) {
            return;
        }
        AudioEntity lastAudioEntity = AudioHistoryManager.getInstance().getLastAudioEntity();
        // The default is 11, so cType is -1 only when -1 was stored; with history present the
        // chime plays in every other case.
        int cType = SPUtils.getInstance().getInt("firstCTypeId", 11);
        if (lastAudioEntity != null && cType != -1) {
            // 播放第一个音频提示音
            if (mSoundPoolPlayer == null) {
                mSoundPoolPlayer = SoundPoolPlayer.create(getContext(), R.raw.selected_audio);
            }
            mSoundPoolPlayer.play();
        }
        // Runs whether or not the chime played, including when there is no history entry.
        AudioPlayerManager.getInstance().preparePlay4Resume();
    }

    /**
     * Binds every view from the root, resets all tab states, creates the presenter and chime
     * player, then applies the city visibility and asks for the channel button list.
     * resetSelectState must follow the view lookups, and refreshChannelButtons must follow the
     * presenter creation.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        floatView = mRootview.findViewById(R.id.float_view);
        tv_fm_city = mRootview.findViewById(R.id.tv_fm_city);
        tickSeekBar = (IndicatorSeekBar) mRootview.findViewById(R.id.tickSeekBar);
        fm_layout = mRootview.findViewById(R.id.fm_layout);
        audio_layuot = mRootview.findViewById(R.id.audio_layuot);
        sleep_layout = mRootview.findViewById(R.id.sleep_layout);
        vToFmList = mRootview.findViewById(R.id.vToFmList);
        listenSpectrumView = mRootview.findViewById(R.id.listenSpectrumView);
        iv_music = mRootview.findViewById(R.id.iv_music);
        iv_quyi = mRootview.findViewById(R.id.iv_quyi);
        iv_health = mRootview.findViewById(R.id.iv_health);
        iv_new = mRootview.findViewById(R.id.iv_new);
        iv_listenbook = mRootview.findViewById(R.id.iv_listenbook);
        rel_new = mRootview.findViewById(R.id.rel_new);
        rel_quyi = mRootview.findViewById(R.id.rel_quyi);
        rel_health = mRootview.findViewById(R.id.rel_health);
        rl_more = mRootview.findViewById(R.id.rl_more);
        rel_listenbook = mRootview.findViewById(R.id.rel_listenbook);
        rel_new_more = mRootview.findViewById(R.id.rel_new_more);
        fm_btn = mRootview.findViewById(R.id.fm_btn);
        fl_t1 = mRootview.findViewById(R.id.fl_t1);
        fl_t2 = mRootview.findViewById(R.id.fl_t2);
        fl_t3 = mRootview.findViewById(R.id.fl_t3);
        tv_music = mRootview.findViewById(R.id.tv_music);
        tv_quyi = mRootview.findViewById(R.id.tv_quyi);
        tv_health = mRootview.findViewById(R.id.tv_health);
        tv_new = mRootview.findViewById(R.id.tv_new);
        tv_listenbook = mRootview.findViewById(R.id.tv_listenbook);
        tv_new_more = mRootview.findViewById(R.id.tv_new_more);
        iv_fm_led = mRootview.findViewById(R.id.iv_fm_led);
        iv_fm_point = mRootview.findViewById(R.id.iv_fm_point);
        rel_fm_ic = mRootview.findViewById(R.id.rel_fm_ic);
        ll_audioinfo = mRootview.findViewById(R.id.ll_audioinfo);
        mSongLrc = mRootview.findViewById(R.id.v_song_lrc);
        mSongName = mRootview.findViewById(R.id.tv_song_name);
        mSongSinger = mRootview.findViewById(R.id.tv_song_singer);
        iv_new_more = mRootview.findViewById(R.id.iv_new_more);
        lottieAnimationView = mRootview.findViewById(R.id.lottieAnimationView);
        fm_info_layout = mRootview.findViewById(R.id.fm_info_layout);
        tv_fm_title = mRootview.findViewById(R.id.tv_fm_title);
        tv_fm_des = mRootview.findViewById(R.id.tv_fm_des);
        audioFmCustomView = mRootview.findViewById(R.id.audioFmCustomView);
        fl_content = mRootview.findViewById(R.id.fl_content);
        fl_audio_fs = mRootview.findViewById(R.id.fl_audio_fs);
        rel_fmtop = mRootview.findViewById(R.id.rel_fmtop);
        rel_fmtop1 = mRootview.findViewById(R.id.rel_fmtop1);
        linm_fm = mRootview.findViewById(R.id.linm_fm);
        relFmGuide = mRootview.findViewById(R.id.relFmGuide);
        relAudioGuide = mRootview.findViewById(R.id.relAudioGuide);
        lavFmGuide = mRootview.findViewById(R.id.lavFmGuide);
        fm_city_layout = mRootview.findViewById(R.id.fm_city_layout);
        lavAudioGuide = mRootview.findViewById(R.id.lavAudioGuide);
        ivFmCollect = mRootview.findViewById(R.id.ivFmCollect);
        tvAudioRandom = mRootview.findViewById(R.id.tvAudioRandom);
        tvFmRandom = mRootview.findViewById(R.id.tvFmRandom);
        tvSleepTitle = mRootview.findViewById(R.id.tvSleepTitle);
        textureView = mRootview.findViewById(R.id.texture_view);
        tvSleepTime = mRootview.findViewById(R.id.tvSleepTime);
        linSleepView = mRootview.findViewById(R.id.linSleepView);
        cvSleepTime = mRootview.findViewById(R.id.cvSleepTime);
        iv_quyi_playing = mRootview.findViewById(R.id.iv_quyi_playing);
        iv_health_playing = mRootview.findViewById(R.id.iv_health_playing);
        iv_listenbook_playing = mRootview.findViewById(R.id.iv_listenbook_playing);
        iv_sleep_playing = mRootview.findViewById(R.id.iv_sleep_playing);
        iv_new_playing = mRootview.findViewById(R.id.iv_new_playing);
        iv_music_playing = mRootview.findViewById(R.id.iv_music_playing);
        linGuanjia = mRootview.findViewById(R.id.linGuanjia);
        lin_device_layout = mRootview.findViewById(R.id.lin_device_layout);
        ll_channel_row1 = mRootview.findViewById(R.id.ll_channel_row1);
        ll_channel_row2 = mRootview.findViewById(R.id.ll_channel_row2);
        ll_no_net = mRootview.findViewById(R.id.ll_no_net);
        tv_no_net_reload = mRootview.findViewById(R.id.tv_no_net_reload);
        // The reload button only re-checks the network and retries the button list; see
        // onNoNetReloadClick.
        tv_no_net_reload.setOnClickListener(v -> onNoNetReloadClick());

        // Clears every tab and sets the FM dial to its off state before any data arrives.
        resetSelectState();

        // The presenter must exist before refreshChannelButtons below and before initFmData in
        // initView, both of which call it.
        audioPresenter = new AudioPresenter(this);
        mSoundPoolPlayer = SoundPoolPlayer.create(getContext(), R.raw.selected_audio);

        applyFmCityVisibility();
        refreshChannelButtons();
    }

    /**
     * 根据 buttonList 中是否存在 type 0 控制 fm_city_layout（城市）的显示。
     */
    private void applyFmCityVisibility() {
        // 使用 INVISIBLE 占位隐藏
        fm_city_layout.setVisibility(mFmCityAllowedByButtonList ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 无网且无缓存：只显示无网提示；否则隐藏无网提示并请求 buttonList。
     */
    private void refreshChannelButtons() {
        // With a cached button list the presenter is still asked even while offline, so the rows
        // stay visible and are filled from that cache path.
        boolean noNet = !NetworkUtils.isConnected() && !AudioPresenter.hasButtonListCache();
        ll_no_net.setVisibility(noNet ? View.VISIBLE : View.GONE);
        ll_channel_row1.setVisibility(noNet ? View.GONE : View.VISIBLE);
        ll_channel_row2.setVisibility(noNet ? View.GONE : View.VISIBLE);
        if (noNet) {
            return;
        }
        // The result comes back through buttonListResult, which sets each tab's visibility.
        audioPresenter.buttonList();
    }

    /**
     * Offline, it shows a short toast and leaves the no-network view as it is; online, it re-runs
     * refreshChannelButtons, which hides that view and requests the list again.
     */
    private void onNoNetReloadClick() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("暂无网络");
            return;
        }
        refreshChannelButtons();
    }

    /**
     * Collects the distinct type codes and shows each tab only if its code is present. A null list
     * leaves every tab as it was; null items or null types are skipped; an empty list hides every
     * tab and the city entry. Example: types {0, 3, 6} show news, FM and the city entry while
     * quyi, health, listenbook and sleep become invisible.
     */
    @Override
    public void buttonListResult(List<AudioButtonInfoBean> buttonList) {
        if (buttonList == null) {
            return;
        }
        Set<Integer> typeSet = new HashSet<>();
        for (AudioButtonInfoBean item : buttonList) {
            if (item != null && item.getType() != null) {
                typeSet.add(item.getType());
            }
        }
        // The quyi tab stands for four type codes, so any one of 2, 4, 5 or 9 shows it. The music
        // tab is not touched by this method.
        boolean quyi = typeSet.contains(2) || typeSet.contains(4)
                || typeSet.contains(5) || typeSet.contains(9);
        // INVISIBLE rather than GONE keeps each hidden tab's slot, so the grid positions do not
        // shift.
        rel_quyi.setVisibility(quyi ? View.VISIBLE : View.INVISIBLE);
        rel_new.setVisibility(typeSet.contains(3) ? View.VISIBLE : View.INVISIBLE);
        rel_health.setVisibility(typeSet.contains(11) ? View.VISIBLE : View.INVISIBLE);
        rel_listenbook.setVisibility(typeSet.contains(8) ? View.VISIBLE : View.INVISIBLE);
        // 助眠按钮：type=10 控制显示隐藏
        rel_new_more.setVisibility(typeSet.contains(10) ? View.VISIBLE : View.INVISIBLE);
        fm_btn.setVisibility(typeSet.contains(6) ? View.VISIBLE : View.INVISIBLE);
        // 城市：仅当 buttonList 中存在 type=0 时显示
        mFmCityAllowedByButtonList = typeSet.contains(0);
        applyFmCityVisibility();
    }

    /**
     * Sizes the main layouts as fractions of the app screen width, then tags the channel views,
     * sets up the dial, registers for events and starts the FM data and service. Example with a
     * 1080 px width: fl_content gets 1008 px high, ll_audioinfo 1022 by 402, fm_layout 1022 by
     * 904, and every channel button 293 by 293.
     */
    @Override
    public void initView() {
        //按屏幕宽度计算各布局尺寸
        int screenWidth = ScreenUtils.getAppScreenWidth();

        // Each cast depends on the view's parent in the layout XML; moving a view under a
        // different parent type would throw ClassCastException here.
        LinearLayout.LayoutParams fl_contentLp = (LinearLayout.LayoutParams) fl_content.getLayoutParams();
        fl_contentLp.height = (int) (screenWidth * 0.934);
        fl_content.setLayoutParams(fl_contentLp);

        LinearLayout.LayoutParams ll_audioinfoLP = (LinearLayout.LayoutParams) ll_audioinfo.getLayoutParams();
        ll_audioinfoLP.height = (int) (screenWidth * 0.373);
        ll_audioinfoLP.width = (int) (screenWidth * 0.947);
        ll_audioinfo.setLayoutParams(ll_audioinfoLP);

        LinearLayout.LayoutParams fl_audio_fsLP = (LinearLayout.LayoutParams) fl_audio_fs.getLayoutParams();
        fl_audio_fsLP.height = (int) (screenWidth * 0.528);
        fl_audio_fsLP.width = (int) (screenWidth * 0.826);
        fl_audio_fs.setLayoutParams(fl_audio_fsLP);

        FrameLayout.LayoutParams fm_layoutLp = (FrameLayout.LayoutParams) fm_layout.getLayoutParams();
        // fm_layout is sized from ll_audioinfo's width rather than the screen width, so it keeps
        // the same width as the info strip.
        fm_layoutLp.width = ll_audioinfoLP.width;
        fm_layoutLp.height = (int) (ll_audioinfoLP.width * 0.885);
        fm_layout.setLayoutParams(fm_layoutLp);

        FrameLayout.LayoutParams sleep_layoutLp = (FrameLayout.LayoutParams) sleep_layout.getLayoutParams();
        sleep_layoutLp.width = (int) (screenWidth * 0.906);
        sleep_layoutLp.height = (int) (screenWidth * 0.808);
        sleep_layout.setLayoutParams(sleep_layoutLp);

        RelativeLayout.LayoutParams rel_fmtopLp = (RelativeLayout.LayoutParams) rel_fmtop.getLayoutParams();
        rel_fmtopLp.height = (int) (screenWidth * 0.833);
        rel_fmtop.setLayoutParams(rel_fmtopLp);

        FrameLayout.LayoutParams rel_fmtop1Lp = (FrameLayout.LayoutParams) rel_fmtop1.getLayoutParams();
        rel_fmtop1Lp.height = (int) (screenWidth * 0.374);
        rel_fmtop1.setLayoutParams(rel_fmtop1Lp);

        FrameLayout.LayoutParams linm_fmLp = (FrameLayout.LayoutParams) linm_fm.getLayoutParams();
        linm_fmLp.width = (int) (screenWidth * 0.272);
        linm_fm.setLayoutParams(linm_fmLp);

        FrameLayout.LayoutParams rel_fmLp = (FrameLayout.LayoutParams) rel_fm_ic.getLayoutParams();
        rel_fmLp.height = (int) (screenWidth * 0.234);
        rel_fmLp.width = (int) (screenWidth * 0.234);
        rel_fm_ic.setLayoutParams(rel_fmLp);


        // One LayoutParams object is shared by fm_btn and five tab containers, so a later change
        // to any of their params changes all six.
        ViewGroup.LayoutParams fm_btnLP = fm_btn.getLayoutParams();
        fm_btnLP.height = linm_fmLp.width;
        fm_btnLP.width = linm_fmLp.width;
        fm_btn.setLayoutParams(fm_btnLP);
        rel_new.setLayoutParams(fm_btnLP);
        rel_quyi.setLayoutParams(fm_btnLP);
        rel_health.setLayoutParams(fm_btnLP);
        rel_listenbook.setLayoutParams(fm_btnLP);
        rel_new_more.setLayoutParams(fm_btnLP);
        // fl_t3's params are widened to the button width and then reused for fl_t1 and fl_t2,
        // which share the same object afterwards.
        ViewGroup.LayoutParams fl_t3LP = fl_t3.getLayoutParams();
        fl_t3LP.width = linm_fmLp.width;
        fl_t1.setLayoutParams(fl_t3LP);
        fl_t2.setLayoutParams(fl_t3LP);
        fl_t3.setLayoutParams(fl_t3LP);

        ViewGroup.LayoutParams relFmGuideLP = relFmGuide.getLayoutParams();
        relFmGuideLP.height = (int) (screenWidth * 0.405);
        relFmGuide.setLayoutParams(relFmGuideLP);

        // The tags are channel type codes read back in toPlayChannel with an int cast.
        // switchPlayChannel rewrites some of them, e.g. a quyi play with type 4 leaves iv_quyi
        // tagged 4, so the next tap on that tab replays type 4 instead of 9.
        iv_new.setTag(3);
        iv_quyi.setTag(9);
        iv_music.setTag(1);
        iv_health.setTag(11);
        iv_listenbook.setTag(8);
        iv_new_more.setTag(10);
        fm_btn.setTag(6);
        // Gives the player controller the seven tagged channel views.
        AudioPlayerController.getInstance().initAudioChannelView(CollectionUtils.newArrayList(
                iv_new, iv_quyi, iv_music, iv_health, iv_listenbook, iv_new_more, fm_btn));

        tickSeekBar.setDecimalScale(1);
        // Twelve tick labels; an empty string leaves that tick without a label.
        String[] refreshTexts = {"86", "88", "90", "92", "94", "96", "", "100", "", "104", "", "108"};
        tickSeekBar.customTickTexts(refreshTexts);
        tickSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // 拖动时实时更新FM信息
                String tmpMhz = seekParams.progressFloat + "";
                // While dragging, the title follows the dial but nothing is played; playback only
                // starts after the finger lifts.
                changeFmUI(tmpMhz);
                if (fmDataSource.get(tmpMhz) != null) {
                    lastFmBean = fmDataSource.get(tmpMhz);

                }
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                //处理拖动的位置，如果是刻度上的数字。就播放。不是就跳到距离最近的数字
                float tmpMhz = seekBar.getProgressFloat();
                tmpMhz = repairFmMhz(tmpMhz);
                AudioPlayerManager.getInstance().stopPlay();
                // changeFmUI sets fmBean for the snapped frequency, which syncFmTickUI then reads;
                // if the value equals fmMhz it returns early and fmBean stays as before.
                changeFmUI(tmpMhz + "");
                syncFmTickUI();

            }
        });

        // Sticky subscribers receive their cached events as soon as registration happens, so the
        // views and presenter from initData must already exist here. Unregistered in
        // onDestroyView.
        EventBus.getDefault().register(this);
        // The radio list is fetched now so the dial has stations; the result only starts playback
        // while the current channel is FM (playFm returns early otherwise).
        initFmData();
        // Binding happens only if the service is not running yet; see bindMusicService.
        bindMusicService();
        notificationObserver();
        notificationLiveData = LiveDataBus.getInstance().with("notification_control", String.class);

        initVideoPlayer();
        linSleepView.setOnClickListener(this);
        vToFmList.setOnClickListener(this);
        relFmGuide.setOnClickListener(this);
        ll_audioinfo.setOnClickListener(this);
        relAudioGuide.setOnClickListener(this);
        fm_city_layout.setOnClickListener(this);
        ivFmCollect.setOnClickListener(this);
        tvAudioRandom.setOnClickListener(this);
        tvFmRandom.setOnClickListener(this);
        iv_music.setOnClickListener(this);
        iv_new.setOnClickListener(this);
        iv_quyi.setOnClickListener(this);
        iv_health.setOnClickListener(this);
        iv_listenbook.setOnClickListener(this);
        iv_new_more.setOnClickListener(this);
        fm_btn.setOnClickListener(this);
        linGuanjia.setOnClickListener(this);
        lin_device_layout.setOnClickListener(this);

        // Runs last so every listener and event subscription is in place before the playing state
        // is replayed.
        syncFirstTypeUi();
    }

    /**
     * Builds the muted, single-item looping player, attaches it to the texture view once its
     * surface is available, and opens the sleep detail screen on tap. The actual video is set
     * later by playVideo.
     */
    private void initVideoPlayer() {
        // A non-opaque texture lets the panel behind it show through before the first video frame
        // is drawn.
        textureView.setOpaque(false);
        videoPlayer = new ExoPlayer.Builder(mContext).build();
        videoPlayer.setVolume(0f);
        videoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        videoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        // With playWhenReady set, each later prepare in playVideo starts playback without a
        // separate play call.
        videoPlayer.setPlayWhenReady(true);
        videoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                QLogUtil.logD(TAG, "sleep video error: " + (error != null ? error.getMessage() : "null"));
            }
        });
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                // A new Surface wraps the texture each time it becomes available, e.g. after the
                // view is re-attached.
                videoPlayer.setVideoSurface(new Surface(surface));
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                try {
                    if (videoPlayer != null) {
                        // Detaching the surface first keeps the player from rendering into a
                        // texture that is being destroyed; any exception here is ignored.
                        videoPlayer.setVideoSurface(null);
                    }
                } catch (Exception e) {
                }
                // Returning false tells TextureView not to release the SurfaceTexture itself, per
                // the Android contract for this callback.
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

            }
        });
        textureView.setOnClickListener(v -> {
            //跳转详情页面
            ActivityUtils.startActivity(AudioSleepDetailActivity.class);
        });
    }


    /**
     * musicService is set only when the binding connects; every use checks it for null because
     * binding is asynchronous and is skipped when the service is already running.
     */
    private MusicService musicService;
    private MusicService.MusicBinder musicBinder;
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            musicBinder = (MusicService.MusicBinder) service;
            // The binder hands out the service instance, so notification and play state calls can
            // go straight to it.
            if (musicBinder != null) musicService = musicBinder.getService();
            LogUtils.d(TAG, "Service与Activity已连接");

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            musicBinder = null;
        }
    };

    /**
     * Main-thread loop that moves the lyric view to the player's position once a second: each
     * LRC_SYNC message re-posts itself after 1000 ms. eventAudioPlayState starts it and stops it
     * with removeCallbacksAndMessages.
     */
    private Handler lrcHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == LRC_SYNC) {
                if (mSongLrc != null) {
                    mSongLrc.updateTime(AudioPlayerController.getInstance().getCurrentPosition(), true);
                }
                sendEmptyMessageDelayed(LRC_SYNC, 1000);
            }
        }
    };

    /**
     * Static, so it is usable in the handler above even though it is declared after it.
     */
    private static final int LRC_SYNC = 1;

    /**
     * Binds with BIND_AUTO_CREATE only when the service is not already running. In the running
     * case no connection is made, musicService stays null, and the notification and play state
     * calls in this fragment do nothing.
     */
    private void bindMusicService() {
        boolean isServiceRunning = ServiceUtils.isServiceRunning(MusicService.class);
        if (isServiceRunning) return;
        serviceIntent = new Intent(getActivity(), MusicService.class);
        getActivity().bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 修复电台点，防止播放位置错误，必须使用在可以点击的位置
     */
    private float repairFmMhz(float tmpMhz) {
        try {
            if (fmDataSource.get(tmpMhz + "") == null && MapUtils.isNotEmpty(fmDataSource)) {
                //算一个离tickSeekBar位置最近的那个点
                float minTmpMhz = -1;
                float minOffset = -1;
                Iterator<Map.Entry<String, AudioAlbumContentInfoBean>> iterator = fmDataSource.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, AudioAlbumContentInfoBean> entry = iterator.next();
                    // A key that does not parse as a float throws here; the catch below then
                    // returns the original value unchanged, since tmpMhz is only reassigned after
                    // the loop.
                    float mhz = Float.valueOf(entry.getKey());
                    float offset = Math.abs(tmpMhz - mhz);
                    if (minOffset < 0) {
                        minTmpMhz = mhz;
                        minOffset = offset;
                    } else {
                        if (offset < minOffset) {
                            minTmpMhz = mhz;
                            minOffset = offset;
                        }
                    }
                }
                // Set once any key has been read, because the first entry always fills minTmpMhz
                // and minOffset.
                if (minTmpMhz >= 0) {
                    tmpMhz = minTmpMhz;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tmpMhz;
    }

    /**
     * Loads the cached city, refreshes the favourites cache, and requests that city's station
     * list; the answer arrives in the radio list callback, which fills fmDataSource and
     * fmDataList.
     */
    private void initFmData() {
        fmCity = FmLastCityCacheDataManager.getInstance().getFmCityData();
        FmCollectManager.getInstance().updateFmCollectCacheData(null);
        audioPresenter.getYunTingRadioList(fmCity);
    }


    /**
     * Shows the station at the given frequency text. FmBgmPlayer.play runs before the early
     * return, so it is called on every drag step even when the frequency has not changed. Empty
     * text or the same text as fmMhz stops there.
     */
    private void changeFmUI(String useMhz) {
        FmBgmPlayer.getInstance().play();
        if (TextUtils.isEmpty(useMhz) || TextUtils.equals(useMhz, fmMhz)) {
            return;
        }

        // Overwrites the shared fmBean, with null when no station has this frequency, so the
        // collect and next-station buttons then see no current station.
        fmBean = fmDataSource.get(useMhz);
        if (fmBean != null) {
            tv_fm_title.setText(fmBean.title);
            tv_fm_title.requestFocus();
            fm_info_layout.setVisibility(View.VISIBLE);
        } else {
            fm_info_layout.setVisibility(View.GONE);
        }

        // Recorded after the lookup so the next call with the same text is skipped.
        fmMhz = useMhz;
        updateFmCollectView();

    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in initView, so a recreated view
        // registers again and receives sticky events again.
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
        if (videoPlayer != null) {
            // Releasing the player frees its decoders; the field is nulled so the surface callback
            // and later calls can check for it.
            videoPlayer.release();
            videoPlayer = null;
        }
    }

    /**
     * Shows one of three panels by channel type: 6 shows FM, 10 shows sleep, and any other type
     * fades both out, returns to the audio panel and posts a sticky AudioPauseStateEvent.
     */
    private void switchPlayMode(int type) {
        //切换到FM
        if (type == 6) {
            linSleepView.setVisibility(View.GONE);
            sleep_layout.setVisibility(View.GONE);
            updateSleepView();
            audio_layuot.setVisibility(View.GONE);
            fm_layout.setVisibility(View.VISIBLE);
            // pause() freezes the previous fade at its current alpha; the new fade then starts
            // from getAlpha, so an interrupted fade continues without a jump.
            if (fmAlphaAnim != null) {
                fmAlphaAnim.pause();
            }
            fmAlphaAnim = ObjectAnimator.ofFloat(fm_layout, "alpha", fm_layout.getAlpha(), 1f).setDuration(300);
            fmAlphaAnim.start();
            // Entering FM may show the audio guide if it has not been dismissed before.
            checkAudioGuide();
        }
        // 助眠：显示 sleep_layout
        else if (type == 10) {
            audio_layuot.setVisibility(View.GONE);
            fm_layout.setVisibility(View.GONE);
            sleep_layout.setVisibility(View.VISIBLE);
            // linSleepView is made visible before updateSleepView, which returns at once while
            // that view is not visible.
            linSleepView.setVisibility(View.VISIBLE);
            updateSleepView();
            if (sleepAlphaAnim != null) {
                sleepAlphaAnim.pause();
            }
            sleepAlphaAnim = ObjectAnimator.ofFloat(sleep_layout, "alpha", sleep_layout.getAlpha(), 1f).setDuration(300);
            sleepAlphaAnim.start();
        }
        //回到音频播放前的样子
        else {
            audio_layuot.setVisibility(View.VISIBLE);
            if (fmAlphaAnim != null) {
                fmAlphaAnim.pause();
            }
            fmAlphaAnim = ObjectAnimator.ofFloat(fm_layout, "alpha", fm_layout.getAlpha(), 0f).setDuration(300);
            fmAlphaAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The panel becomes GONE only when the fade ends or is cancelled, so it stays
                    // visible while it fades.
                    fm_layout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    fm_layout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            fmAlphaAnim.start();
            if (sleepAlphaAnim != null) {
                sleepAlphaAnim.pause();
            }
            sleepAlphaAnim = ObjectAnimator.ofFloat(sleep_layout, "alpha", sleep_layout.getAlpha(), 0f).setDuration(300);
            sleepAlphaAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    sleep_layout.setVisibility(View.GONE);
                    // 退出助眠界面时重置
                    linSleepView.setVisibility(View.GONE);
                    updateSleepView();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    sleep_layout.setVisibility(View.GONE);
                    // 退出助眠界面时重置
                    linSleepView.setVisibility(View.GONE);
                    updateSleepView();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            sleepAlphaAnim.start();
            QLogUtil.logD("testsss","AudioPauseStateEvent");
            // Sticky, so a subscriber that registers later still receives it. eventRefresh reaches
            // this branch too through type 0.
            EventBus.getDefault().postSticky(new AudioPauseStateEvent());
        }

    }

    /**
     * Returns every tab to the unselected look: label shown with weight 0.30 and a soft shadow,
     * playing icon hidden, then the FM dial off. Called from initData and from switchPlayChannel
     * whenever the type changes.
     */
    private void resetSelectState() {
        iv_new.setSelected(false);
        iv_quyi.setSelected(false);
        iv_music.setSelected(false);
        iv_listenbook.setSelected(false);
        iv_health.setSelected(false);
        iv_new_more.setSelected(false);

        tv_new.setSelected(false);
        tv_health.setSelected(false);
        tv_music.setSelected(false);
        tv_listenbook.setSelected(false);
        tv_quyi.setSelected(false);
        tv_new_more.setSelected(false);
        rl_more.setSelected(false);

        tv_new.setVisibility(View.VISIBLE);
        tv_music.setVisibility(View.VISIBLE);
        tv_health.setVisibility(View.VISIBLE);
        tv_listenbook.setVisibility(View.VISIBLE);
        tv_quyi.setVisibility(View.VISIBLE);
        tv_new_more.setVisibility(View.VISIBLE);

        iv_new_playing.setVisibility(View.GONE);
        iv_quyi_playing.setVisibility(View.GONE);
        iv_health_playing.setVisibility(View.GONE);
        iv_listenbook_playing.setVisibility(View.GONE);
        iv_sleep_playing.setVisibility(View.GONE);
        iv_music_playing.setVisibility(View.GONE);

        // fm_btn is set selected first so that changeFmChannelUI(false) below takes its deselect
        // branch: pointer back to 0 degrees, LED off, FM background sound stopped, and the FM
        // panel faded out if it is showing.
        fm_btn.setSelected(true);
        // Labels are rebuilt from fixed text, undoing the 0.80 weight and white shadow that
        // changeChannelUI applies on selection.
        tv_new.setText(ThinBoldSpan.getSpanString(mContext, "资讯", 0.30f));
        tv_new.setShadowLayer(3, 0f, 1f, getResources().getColor(R.color.audio_tab_txt_shadowcolor));
        tv_health.setText(ThinBoldSpan.getSpanString(mContext, "健康", 0.30f));
        tv_health.setShadowLayer(3, 0f, 1f, getResources().getColor(R.color.audio_tab_txt_shadowcolor));
        tv_music.setText(ThinBoldSpan.getSpanString(mContext, "音乐", 0.30f));
        tv_music.setShadowLayer(3, 0f, 1f, getResources().getColor(R.color.audio_tab_txt_shadowcolor));
        tv_listenbook.setText(ThinBoldSpan.getSpanString(mContext, "听书", 0.30f));
        tv_listenbook.setShadowLayer(3, 0f, 1f, getResources().getColor(R.color.audio_tab_txt_shadowcolor));
        tv_quyi.setText(ThinBoldSpan.getSpanString(mContext, "曲艺", 0.30f));
        tv_quyi.setShadowLayer(3, 0f, 1f, getResources().getColor(R.color.audio_tab_txt_shadowcolor));
        tv_new_more.setText(ThinBoldSpan.getSpanString(mContext, "助眠", 0.30f));
        tv_new_more.setShadowLayer(3, 0f, 1f, getResources().getColor(R.color.audio_tab_txt_shadowcolor));
        changeFmChannelUI(false);
    }

    /**
     * Panels switch first, tab states reset only when the type changes, and the new type becomes
     * the shared current type before its tab is marked. With isAutoPlay false a tap toggles:
     * tapping music twice selects it, then the second call keeps the type, skips the reset, and
     * changeChannelUI deselects it, so toPlayChannel sees an unselected view and stops.
     */
    private void switchPlayChannel(int type, boolean isAutoPlay) {
        //先切换
        switchPlayMode(type);
        //类型变化时重置选中状态
        if (Constants.currentTypeId != type) {
            resetSelectState();
        }
        // Other code reads this shared value: next-item handling, the album content result check,
        // and playFm's FM-only guard.
        Constants.currentTypeId = type;
        switch (Constants.currentTypeId) {
            // Type 0 selects no tab; it is used by eventRefresh to clear the screen, and the reset
            // above has already cleared every tab if the previous type was not 0.
            case 0:
                listenSpectrumView.stopAnimation();
                break;
            case 1://音乐
                iv_music.setTag(Constants.currentTypeId);
                changeChannelUI(iv_music, tv_music, iv_music_playing, isAutoPlay);
                break;
            case 2://曲艺
            case 4:
            case 5:
            case 9:
                // The quyi tab records which of its four subtypes was played, so toPlayChannel
                // later reads that code.
                iv_quyi.setTag(Constants.currentTypeId);
                changeChannelUI(iv_quyi, tv_quyi, iv_quyi_playing, isAutoPlay);
                break;
            case 3://资讯
                iv_new.setTag(Constants.currentTypeId);
                changeChannelUI(iv_new, tv_new, iv_new_playing, isAutoPlay);
                break;
            case 6://FM
                fm_btn.setTag(Constants.currentTypeId);
                // FM has its own dial UI rather than a tab label and playing icon.
                changeFmChannelUI(isAutoPlay);
                break;
            case 8://听书
                iv_listenbook.setTag(Constants.currentTypeId);
                changeChannelUI(iv_listenbook, tv_listenbook, iv_listenbook_playing, isAutoPlay);
                break;
            case 11://健康
                iv_health.setTag(Constants.currentTypeId);
                changeChannelUI(iv_health, tv_health, iv_health_playing, isAutoPlay);
                break;
            case 10:// 助眠
                iv_new_more.setTag(Constants.currentTypeId);
                changeChannelUI(iv_new_more, tv_new_more, iv_sleep_playing, isAutoPlay);
                break;

            default:
                // Any unlisted type falls back to the listenbook tab and overwrites its tag, so a
                // later tap on that tab plays the unlisted type.
                iv_listenbook.setTag(Constants.currentTypeId);
                changeChannelUI(iv_listenbook, tv_listenbook, iv_listenbook_playing, isAutoPlay);
                break;
        }

        // A manual switch hides the audio guide; automatic switches leave it as it is.
        if (!isAutoPlay) {
            relAudioGuide.setVisibility(View.GONE);
            LottieAnimUtils.stopAnimal(lavAudioGuide);
        }
    }

    /**
     * Toggles a tab: a selected tab clicked by the user is reverted to the normal label, otherwise
     * the tab is selected, its label set to weight 0.80 with a white glow, and the label swapped
     * for the playing icon.
     */
    private void changeChannelUI(ImageView iv_tab, TextView tv_tab, ImageView iv_playing, boolean isAutoPlay) {
        if (iv_tab.isSelected() && !isAutoPlay) {
            iv_tab.setSelected(false);
            tv_tab.setSelected(false);
            // The span is rebuilt from the label's current text, so the same method serves every
            // tab without hard-coded names.
            tv_tab.setText(ThinBoldSpan.getSpanString(mContext, tv_tab.getText().toString(), 0.30f));
            tv_tab.setShadowLayer(3, 0f, 1f, getResources().getColor(R.color.audio_tab_txt_shadowcolor));
            tv_tab.setVisibility(View.VISIBLE);
            iv_playing.setVisibility(View.GONE);
        } else {
            iv_tab.setSelected(true);
            tv_tab.setSelected(true);
            tv_tab.setText(ThinBoldSpan.getSpanString(mContext, tv_tab.getText().toString(), 0.80f));
            tv_tab.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            tv_tab.setShadowLayer(4, 0f, 0f, getResources().getColor(R.color.white));
            tv_tab.setVisibility(View.GONE);

            iv_playing.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns the FM dial on or off. Off rotates the pointer to 0, turns the LED off, stops the
     * background sound and fades FM out to the audio panel; on rotates to 90, lights the LED,
     * shows FM at once and fades it in.
     */
    private void changeFmChannelUI(boolean isAutoPlay) {
        // Pausing leaves the pointer at its current angle, which the new rotation uses as its
        // start.
        if (fmRotationAnim != null) {
            fmRotationAnim.pause();
        }
        if (fm_btn.isSelected() && !isAutoPlay) {
            fm_btn.setSelected(false);

            fmRotationAnim = ObjectAnimator.ofFloat(iv_fm_point, "rotation", iv_fm_point.getRotation(), 0f).setDuration(500);
            iv_fm_led.setImageResource(R.mipmap.ic_light_off);
            FmBgmPlayer.getInstance().stop();
            if (fm_layout.getVisibility() == View.VISIBLE) {
                if (fmAlphaAnim != null) {
                    fmAlphaAnim.pause();
                }
                fmAlphaAnim = ObjectAnimator.ofFloat(fm_layout, "alpha", fm_layout.getAlpha(), 0f).setDuration(300);
                fmAlphaAnim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The audio panel is shown only after the fade ends or is cancelled, so
                        // the two panels do not appear together.
                        fm_layout.setVisibility(View.GONE);
                        audio_layuot.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        fm_layout.setVisibility(View.GONE);
                        audio_layuot.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                fmAlphaAnim.start();
            }

        } else {
            fm_btn.setSelected(true);
            fmRotationAnim = ObjectAnimator.ofFloat(iv_fm_point, "rotation", iv_fm_point.getRotation(), 90).setDuration(500);

            iv_fm_led.setImageResource(R.mipmap.ic_light_open);

            // The panel must be visible before the fade starts, otherwise the alpha change would
            // not be seen; the audio panel is hidden immediately.
            if (fm_layout.getVisibility() != View.VISIBLE) {
                fm_layout.setVisibility(View.VISIBLE);
                audio_layuot.setVisibility(View.GONE);
            }

            if (fmAlphaAnim != null) {
                fmAlphaAnim.pause();
            }
            fmAlphaAnim = ObjectAnimator.ofFloat(fm_layout, "alpha", fm_layout.getAlpha(), 1f).setDuration(300);
            fmAlphaAnim.start();
        }
        // Both branches assign fmRotationAnim, so it is non-null when started here; each rotation
        // lasts 500 ms.
        fmRotationAnim.start();

    }

    private InputSleepTimeDialog mInputSleepTimeDialog;

    /**
     * Dispatches by view id. Most branches first drop the click when CommonUtils.checkClick
     * returns false, then play the chime and open a screen or change playback.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.linSleepView) {
            //点击倒计时，设置睡眠时间
            showSleepTimeDia();
        } else if (id == R.id.vToFmList) {
            if (!CommonUtils.checkClick()) {
                return;
            }
            if (mSoundPoolPlayer != null) {
                mSoundPoolPlayer.play();
            }
            // Opening the FM list also dismisses the FM guide for good by storing isShowFmGuide,
            // which checkFmGuide reads.
            ActivityUtils.startActivity(FmMoreActivity.class);
            relFmGuide.setVisibility(View.GONE);
            LottieAnimUtils.stopAnimal(lavFmGuide);
            SPUtils.getInstance("audioGuide").put("isShowFmGuide", true);
        } else if (id == R.id.relFmGuide) {
            if (!CommonUtils.checkClick()) {
                return;
            }
            // The local variable shadows the field but holds the same object.
            SoundPoolPlayer mSoundPoolPlayer = this.mSoundPoolPlayer;
            if (mSoundPoolPlayer != null) {
                mSoundPoolPlayer.play();
            }
            ActivityUtils.startActivity(FmMoreActivity.class);
            relFmGuide.setVisibility(View.GONE);
            LottieAnimUtils.stopAnimal(lavFmGuide);
            SPUtils.getInstance("audioGuide").put("isShowFmGuide", true);
        } else if (id == R.id.ll_audioinfo || id == R.id.relAudioGuide) {
            if (!CommonUtils.checkClick()) {
                return;
            }
            // The detail screen opens only when some channel is selected; the audio guide is
            // dismissed either way.
            if (iv_new.isSelected() || iv_quyi.isSelected() || iv_music.isSelected() || iv_listenbook.isSelected() || iv_health.isSelected() || fm_btn.isSelected() || iv_new_more.isSelected()) {
                CountlyUtil.listenPageButtonClick(101);
                if (mSoundPoolPlayer != null) {
                    mSoundPoolPlayer.play();
                }
                ActivityUtils.startActivity(AudioPlayDetailActivity.class);
                //截取首页背景,传递给AudioPlayDetailActivity做模糊背景
                View decorView = getActivity().getWindow().getDecorView().getRootView();
                decorView.setDrawingCacheEnabled(true);

                // createBitmap copies the cache before the cache is turned off, since disabling
                // the drawing cache discards the cached bitmap.
                Bitmap bitmap = Bitmap.createBitmap(decorView.getDrawingCache());
                decorView.setDrawingCacheEnabled(false);
                EventBus.getDefault().postSticky(new BlurBackgroundEvent(bitmap));
            }
            SPUtils.getInstance("audioGuide").put("isShowAudioGuide", true);
            relAudioGuide.setVisibility(View.GONE);
            LottieAnimUtils.stopAnimal(lavAudioGuide);
        } else if (id == R.id.fm_city_layout) {
            if (!CommonUtils.checkClick()) {
                return;
            }
            CountlyUtil.listenPageButtonClick(102);
            // The screen is opened by package and class name text rather than a class reference.
            ActivityUtils.startActivity("com.sylera.pocketradio", "com.sylera.pocketradio.ui.activity.AudioMoreActivity");
        } else if (id == R.id.ivFmCollect) {
            if (!CommonUtils.checkClick()) {
                return;
            }
            // With no current station there is nothing to collect or remove.
            if (fmBean == null) {
                return;
            }
            // The icon's selected state decides between removing and adding the favourite, and the
            // icon only changes when the callback reports true.
            if (ivFmCollect.isSelected()) {
                FmCollectManager.getInstance().cancelCollectRadio(fmBean.sourceId, aBoolean -> {
                    if (aBoolean) {
                        ivFmCollect.setSelected(false);
                        ToastUtils.showShort("已取消收藏");
                    }
                });
            } else {
                FmCollectManager.getInstance().collectRadio(fmBean.sourceId, aBoolean -> {
                    if (aBoolean) {
                        ivFmCollect.setSelected(true);
                        FmCollectManager.getInstance().showCollectSuccess();
                    }
                });
            }
        } else if (id == R.id.tvAudioRandom || id == R.id.tvFmRandom) {
            if (!CommonUtils.checkClick()) {
                return;
            }
            CountlyUtil.listenPageButtonClick(103);
            //下一曲
            if (Constants.currentTypeId == 6) {
                //FM
                List<AudioAlbumContentInfoBean> list = fmDataList;
                if (CollectionUtils.isEmpty(list)) return;
                AudioAlbumContentInfoBean viewBean = null;
                int current = 0;
                if (fmBean != null) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).sourceId == fmBean.sourceId || StringUtils.equals(list.get(i).imgUrl, fmBean.imgUrl)) {
                            current = i;
                        }
                    }
                }
                if (current == -1 || (current + 1) >= list.size()) {
                    current = 0;
                } else {
                    current += 1;
                }
                viewBean = list.get(current);
                // Current playback stops first; playFm then moves the dial and syncFmTickUI starts
                // the station when the dial arrives.
                AudioPlayerManager.getInstance().stopPlay();
                playFm(viewBean);
            } else {
                // These types ask for a fresh search-based list for the same type; news (3) asks
                // the controller for the next item; music (1) and any other type do nothing here.
                if (Constants.currentTypeId == 4
                        || Constants.currentTypeId == 5
                        || Constants.currentTypeId == 9
                        || Constants.currentTypeId == 2
                        || Constants.currentTypeId == 8
                        || Constants.currentTypeId == 10
                        || Constants.currentTypeId == 11) {
                    AudioPlayerManager.getInstance().preparePlay4YuntingSearch(Constants.currentTypeId, "", "", "");
                } else if (Constants.currentTypeId == 3) {
                    //资讯
                    AudioPlayerController.getInstance().requestNextPlay();
                }
            }
        } else if (id == R.id.iv_music//音乐
                || id == R.id.iv_new//资讯
                || id == R.id.iv_quyi//曲艺
                || id == R.id.iv_health//健康
                || id == R.id.iv_listenbook//听书
                || id == R.id.fm_btn//FM
                || id == R.id.iv_new_more) {//助眠
            if (view.getId() == R.id.fm_btn) {
                //FM的时候请求定位
                EventBus.getDefault().post(LocationEvent.LOCATION_REQUEST_START);
            }
            // Stores "1" under the cacheSourceId key before every channel tap.
            SPUtils.getInstance().put("cacheSourceId", "1");
            toPlayChannel(view);
        } else if (id == R.id.linGuanjia) {
            // After the location check it starts location, records the permission flag, and opens
            // a page through UniManager with the current user's uid.
            LocationUtils.getInstance().checkLocation(result -> {
                LocationUtils.getInstance().startLocation(true);
                SPUtils.getInstance().put("permissionLocation", true);
                UniManager.getInstance().openUniGuanjia(mContext, String.valueOf(UserManager.getInstance().getUserInfo().uid));
            });
        } else if (id == R.id.lin_device_layout) {
            requestBluebootPermission();
        }
    }



    /**
     * With the permissions already granted it opens the device list directly. Otherwise it asks
     * for them, and on success runs the location check, starts a device scan and device check,
     * then opens the list; the granted path skips those steps.
     */
    private void requestBluebootPermission() {
        if (PermissionUtils.isGranted(Constants.getBluebootPermissionsArr())) {
            ActivityUtils.startActivity("com.sylera.pocketradio", "com.sylera.pocketradio.miaomi.DeviceListActivity");
        } else {
            CommonUtils.checkPermission(Constants.getBluebootPermissionsArr(), "蓝牙权限使用说明", "需要允许口袋收音机【蓝牙】权限，才能使用", new CommonCallBack() {

                @Override
                public void onSuccess(Object o) {
                    LocationUtils.getInstance().checkLocation(result -> {
                        LocationUtils.getInstance().startLocation(true);
                        SPUtils.getInstance().put("permissionLocation", true);
                        YuwellScanFastManager.getInstance().startScanOnPassivity();
                        if (getActivity() instanceof AppCompatActivity) {
                            AizoManager.getInstance().cehckAizo((AppCompatActivity) getActivity());
                        }
                        ActivityUtils.startActivity("com.sylera.pocketradio", "com.sylera.pocketradio.miaomi.DeviceListActivity");
                    });
                }

                @Override
                public void onError(int code, String msg) {
                    // A refusal only shows a toast; nothing else is started.
                    ToastUtils.showShort("需要蓝牙和定位权限才能使用设备功能");
                }
            });
        }
    }

    /**
     * fm用于刷新视图
     */
    private void updateFmCollectView() {
        if (fmBean != null) {
            ivFmCollect.setSelected(FmCollectManager.getInstance().isFmCollectToBean(fmBean));
        } else {
            ivFmCollect.setSelected(false);
        }
    }

    /**
     * Created in initData, or lazily in checkFirstPlay; each use checks it for null.
     */
    private SoundPoolPlayer mSoundPoolPlayer;

    /**
     * 点击频道按钮：切换频道，选中时播放对应类型的音频
     */
    private void toPlayChannel(View view) {
        boolean canPlay = VipAudioTimeManager.getInstance().checkClickAudition();
        if (!canPlay) return;

        if (mSoundPoolPlayer != null) {
            mSoundPoolPlayer.play();
        }
        // The cast needs an Integer tag, which initView sets on every channel view passed here.
        int type = (int) view.getTag();
        CountlyUtil.listenPageButtonClick(type);
        switchPlayChannel(type, false);
        //则播放此类型的音频
        AudioPlayerManager.getInstance().stopPlay();
        // isSelected is read after switchPlayChannel, so it reflects the new toggle state; for FM
        // it is fm_btn's own state set by changeFmChannelUI.
        if (view.isSelected()) {
            if (Constants.currentTypeId == 6) {
                //FM
                if (fmBean == null) {
                    // With no current station the first map entry is taken, which is not
                    // necessarily the lowest frequency since ConcurrentHashMap has no fixed order.
                    // The local variable shadows the static field, which is assigned through the
                    // class name.
                    if (MapUtils.isNotEmpty(fmDataSource)) {
                        Iterator<Map.Entry<String, AudioAlbumContentInfoBean>> iterator = fmDataSource.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, AudioAlbumContentInfoBean> entry = iterator.next();
                            AudioAlbumContentInfoBean fmBean = entry.getValue();
                            AudioMainFragment.fmBean = fmBean;
                            updateFmCollectView();
                            break;
                        }
                    }
                }
                // Still null means no stations are loaded, so the list is requested; its callback
                // then runs playFm and the dial animation.
                if (fmBean == null) {
                    if (StringUtils.isEmpty(fmCity)) {
                        fmCity = FmLastCityCacheDataManager.getInstance().getFmCityData();
                    }
                    requestPlayFm();
                } else {
                    // The dial animates to the known station and preparePlay4Fm runs when it
                    // arrives.
                    syncFmTickUI();
                }
            } else if (type == 1) {
                //推荐
                AudioPlayerManager.getInstance().preparePlay4MiguSongRecommend();
            } else {
                itemPlay(type);
            }
            SleepAudioTimeManager.getInstance().updataSleepTimeConfig();
            // The play info is synced for every selected type, including FM.
            AudioPlayerManager.getInstance().syncPlayInfo(PlayInfo.buildPlayInfoByType(type));
        } else {
            AudioPlayCustomStateManager.getInstance().setIsNeedAutoPlay(false);
            //关闭通知
            closeNotification();
        }
    }

    /**
     * The favourites city name plays the cached favourites as FM type 6 without a network call. An
     * empty favourites list, or any other city, falls through to the station list request for
     * fmCity.
     */
    private void requestPlayFm() {
        //城市为「我的收藏」时直接播放收藏列表
        if (StringUtils.equalsIgnoreCase(fmCity, "我的收藏")) {
            List<AudioAlbumContentInfoBean> fmCollectListCache = FmCollectManager.getInstance().getFmCollectListCache();
            if (!CollectionUtils.isEmpty(fmCollectListCache)) {
                AudioAlbumContentResult audioAlbumContentResult = new AudioAlbumContentResult();
                audioAlbumContentResult.list = fmCollectListCache;
                AudioPlayerManager.getInstance().playResounce(6, audioAlbumContentResult);
                return;
            }
        }
        audioPresenter.getYunTingRadioList(fmCity);
    }

    private void itemPlay(int type) {
        AudioPlayerManager.getInstance().typeClickPlayer(type);
    }

    @Override
    public void onAlbumContentListResult(AudioAlbumContentPageResult response) {
        if (response != null && response.list != null) {
            List<AudioAlbumContentInfoBean> list = response.list.result;
            AudioPlayerManager.getInstance().preparePlay4PlatformCustom(list);
        }
    }

    @Override
    public void onAlbumContentListResult(boolean remote, AudioAlbumContentResult audioAlbumContentResult) {
        if (remote && audioAlbumContentResult != null && CollectionUtils.isNotEmpty(audioAlbumContentResult.list)) {
            AudioAlbumContentInfoBean infoBean = audioAlbumContentResult.list.get(0);
            //这个时候已经换成了别的类型了，不能继续播放了
            if (infoBean.typeId != Constants.currentTypeId) {
                return;
            }
            switch (infoBean.sourceType) {
                case 1:
                    AudioPlayerManager.getInstance().preparePlay4PlatformCustom(audioAlbumContentResult.list);
                    break;
                case 2:
                    AudioPlayerManager.getInstance().preparePlay4WChat(infoBean.sourceText);
                    break;
                case 5:
                case 6:
                    AudioPlayerManager.getInstance().preparePlay4PlatformCustom(audioAlbumContentResult.list);
                    break;
                default:
                    break;
            }
        } else {
            AudioPlayerManager.getInstance().emptyTips();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleMoreFmEvent(AudioFmEvent audioFmEvent) {
        if (audioFmEvent == null) return;
        if (CollectionUtils.isEmpty(audioFmEvent.getAlbumInfoBeans())) return;
        // Switching to FM first makes Constants.currentTypeId 6, which playFm requires before it
        // touches the dial.
        switchPlayChannel(6, true);
        fmCity = FmLastCityCacheDataManager.getInstance().getFmCityData();
        List<AudioAlbumContentInfoBean> list = audioFmEvent.getAlbumInfoBeans();
        AudioAlbumContentResult audioAlbumContentResult = new AudioAlbumContentResult();
        audioAlbumContentResult.list = list;
        int beanPosition = audioFmEvent.getBeanPosition();

        // beanPosition must be a valid index into the event's list, since the callback reads that
        // element directly.
        onYunTingRadioLisResult(true, audioAlbumContentResult, beanPosition);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleMoreAlbumEvent(AudioAlbumEvent audioAlbumEvent) {
        AudioAlbumInfoBean albumInfoBean = audioAlbumEvent.getAlbumInfoBean();
        int typeId = albumInfoBean.typeId;
        switchPlayChannel(typeId, true);
        AudioPlayerManager.getInstance().stopPlay();
        AudioPlayerManager.getInstance().syncPlayInfo(PlayInfo.buildPlayInfoByAlbum(albumInfoBean.id));
        AudioPlayerManager.getInstance().preparePlay4ResumeByAlbum(albumInfoBean);
        switchPlayMode(typeId);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventRefresh(AudioEvent audioEvent) {
        AudioPlayerManager.getInstance().stopPlay();
        switchPlayChannel(0, false);
        closeNotification();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventTypeSelected(AudioTypeSelectedEvent audioTypeSelectedEvent) {
        switchPlayChannel(audioTypeSelectedEvent.typeId, true);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventFmSearch(AudioFmSearchEvent audioFmSearchEvent) {
        if (audioFmSearchEvent.result != null) {
            if (!TextUtils.isEmpty(audioFmSearchEvent.result.city)) {
                fmCity = audioFmSearchEvent.result.city;
            }
            onYunTingRadioLisResult(true, audioFmSearchEvent.result, 0);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventAudioPlayState(AudioStateEvent playerStatusEvent) {
        //如果状态改变了，就要更新播放页面
        QLogUtil.logD("MusicService","eventAudioPlayState");
        if(musicService!=null) {
            musicService.updatePlayState();
        }
        if (playerStatusEvent.isPlaying()) {
            // Starts the one-second lyric loop in lrcHandler.
            lrcHandler.sendEmptyMessage(LRC_SYNC);
            AudioEntity playSong = PlayListDataSource.getInstance().getPlaySong();
            // The spectrum runs only for regular audio; FM and sleep items use their own panels.
            if (playSong != null && playSong.getDisplayType() != 6 && playSong.getDisplayType() != 10) {
                listenSpectrumView.beginAnimation();
            }
            if (playSong != null && playSong.getDisplayType() == 6) {
                sleep_layout.setVisibility(View.GONE);
                linSleepView.setVisibility(View.GONE);

                audio_layuot.setVisibility(View.GONE);
                fm_layout.setVisibility(View.VISIBLE);
            } else if (playSong != null && playSong.getDisplayType() == 10) {// 如果是助眠的显示 sleep_layout
                sleep_layout.setVisibility(View.VISIBLE);
                linSleepView.setVisibility(View.VISIBLE);
                audio_layuot.setVisibility(View.GONE);
                fm_layout.setVisibility(View.GONE);
                updateSleepView();
            } else {
                sleep_layout.setVisibility(View.GONE);
                linSleepView.setVisibility(View.GONE);
                audio_layuot.setVisibility(View.VISIBLE);
                fm_layout.setVisibility(View.GONE);
                updateSleepView();
            }
        } else {
            //播放完成状态不处理，其余非播放状态重置界面
            if(playerStatusEvent.index != 4) {
                // Removing all messages drops the pending LRC_SYNC, which ends the lyric loop.
                lrcHandler.removeCallbacksAndMessages(null);
                mSongLrc.setVisibility(View.INVISIBLE);
                mSongName.setText("");
                tvAudioRandom.setVisibility(View.INVISIBLE);
                mSongSinger.setText("");
                listenSpectrumView.stopAnimation();
                audio_layuot.setVisibility(View.VISIBLE);

                // 切回主界面，隐藏助眠界面
                sleep_layout.setVisibility(View.GONE);
                linSleepView.setVisibility(View.GONE);
                updateSleepView();

            }

        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventLrc(AudioLrcEvent audioLrcEvent) {
        if (audioLrcEvent.isLoading) {
            mSongLrc.setLoading(true);
        } else {
            int currentPosition = AudioPlayerController.getInstance().getCurrentPosition();
            mSongLrc.loadLrc(audioLrcEvent.lrcText, currentPosition);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void userUpdate(UserInfoUpdateEvent e) {
        if (e == null) return;
        if (e == UserInfoUpdateEvent.FIRST_GETCONFIG) {
            ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (FragmentHelper.isInAudioFragment()) {
                        checkFirstPlay();
                    }
                }
            }, 300);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventAudioInfo(AudioInfoEvent audioInfoEvent) {
        AudioEntity curSongInfo = AudioPlayerController.getInstance().getCurSongInfo();
        if (curSongInfo == null || curSongInfo.getDisplayType() == 6) {
            return;
        }
        // Selecting the TextView lets a marquee-ellipsized title scroll.
        mSongName.setSelected(true);
        mSongName.setFocusable(true);
        mSongName.setFocusableInTouchMode(true);
        mSongName.setText(audioInfoEvent.getName());
        tvAudioRandom.setVisibility(View.VISIBLE);
        mSongSinger.setText(audioInfoEvent.getAlbumName());
        if (TextUtils.isEmpty(audioInfoEvent.getAlbumName())) {
            mSongSinger.setVisibility(View.GONE);
        } else {
            mSongSinger.setVisibility(View.VISIBLE);
        }
        if (alphaAnim != null) {
            alphaAnim.pause();
        }
        //更新通知
        QLogUtil.logD("MusicService","updateNotification");
        // Each new song info refreshes the notification through the service.
        updateNotification();


        checkAudioGuide();
        // Sleep items (display type 10) also start their background video.
        if (curSongInfo.getDisplayType() == 10) {
            //播放助眠视频
            playVideo();
        }
    }

    /**
     * Takes the video URL and title from the playing song; with no song the URL stays empty and
     * the title unchanged. Any exception from the player is caught and printed, and playback
     * starts on prepare because playWhenReady was set in initVideoPlayer.
     */
    public void playVideo() {
        try {
            String url = "";
            AudioEntity playSong = PlayListDataSource.getInstance().getPlaySong();
            if (playSong != null) {
                url = playSong.getVideoUrl();
                tvSleepTitle.setText(StringUtils.isEmpty(playSong.getAlbumName()) ? "" : playSong.getAlbumName());
            }
            videoPlayer.setMediaItem(MediaItem.fromUri(url));
            videoPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventFmCity(AudioFmCityEvent audioFmCityEvent) {
        FmCityResult.FmCityEntity resultEntity = audioFmCityEvent.fmCityEntity;
        if (resultEntity != null && !TextUtils.isEmpty(resultEntity.province)) {
            fmCity = resultEntity.province;
            tv_fm_city.setText(resultEntity.province);
            //需要主动播放
            requestPlayFm();
        }
    }

    /**
     * Shows the FM guide animation until isShowFmGuide has been stored, and leaves an already
     * visible guide alone; called when the dial reaches a station.
     */
    private void checkFmGuide() {
        if (relFmGuide.getVisibility() == View.VISIBLE) {
            return;
        }

        if (SPUtils.getInstance("audioGuide").getBoolean("isShowFmGuide", false)) {
            relFmGuide.setVisibility(View.GONE);
            LottieAnimUtils.stopAnimal(lavFmGuide);
        } else {
            relFmGuide.setVisibility(View.VISIBLE);
            LottieAnimUtils.startAudioGuideAnimal(lavFmGuide);
        }

    }

    /**
     * Same pattern for the audio guide, keyed by isShowAudioGuide; called when FM mode is entered
     * and when song info arrives.
     */
    private void checkAudioGuide() {
        if (relAudioGuide.getVisibility() == View.VISIBLE) {
            return;
        }

        if (SPUtils.getInstance("audioGuide").getBoolean("isShowAudioGuide", false)) {
            relAudioGuide.setVisibility(View.GONE);
            LottieAnimUtils.stopAnimal(lavAudioGuide);
        } else {
            relAudioGuide.setVisibility(View.VISIBLE);
            LottieAnimUtils.startAudioGuideAnimal(lavAudioGuide);
        }
    }


    /**
     * These visibility hooks only delegate to the base lazy-loading class.
     */
    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
    }

    /**
     * FM 数据
     */

    private ConcurrentHashMap<String, AudioAlbumContentInfoBean> fmDataSource = new ConcurrentHashMap<>();
    /**
     * fmDataSource maps frequency text to a station, so a duplicate frequency keeps the later
     * station; fmDataList keeps the server order that next-station walks.
     */
    private List<AudioAlbumContentInfoBean> fmDataList = new ArrayList<>();

    @Override
    public void onYunTingRadioLisResult(boolean remote, AudioAlbumContentResult response, int beanPosition) {
        if (response != null && CollectionUtils.isNotEmpty(response.list)) {
            fmDataSource.clear();
            if (fmDataList != null) {
                fmDataList.clear();
            } else {
                fmDataList = new ArrayList<>();
            }
            for (AudioAlbumContentInfoBean albumContentInfoBean : response.list) {
                fmDataSource.put(albumContentInfoBean.mhz, albumContentInfoBean);
            }
            // fmDataList now holds a copy of the response's list, which "next station" walks in
            // order.
            fmDataList = new ArrayList<>(response.list);
            AudioAlbumContentInfoBean viewBean = response.list.get(beanPosition);
            playFm(viewBean);
        }
    }

    private void playFm(AudioAlbumContentInfoBean viewBean) {

        fmBean = viewBean;
        if (Constants.currentTypeId != 6) return;
        changeFmUI(fmBean.mhz + "");
        syncFmTickUI();
        updateFmCollectView();
    }

    /**
     * With no station it stops playback. Otherwise it animates the dial from its position to the
     * station's frequency using ValueAnimator's default duration, e.g. 88.0 to 95.5, and when the
     * animated value reaches the target it selects the FM tab if needed, starts the background
     * sound, prepares FM playback and refreshes the notification and guide.
     */
    private void syncFmTickUI() {
        try {
            if (fmBean == null) {
                AudioPlayerManager.getInstance().stopPlay();
                return;
            }

            float nowMhz = tickSeekBar.getProgressFloat();
            // A frequency text that does not parse throws here; the catch below prints it and
            // nothing plays.
            float targetMhz = Float.parseFloat(fmBean.mhz);

            QLogUtil.logD(TAG, "nowMhz=" + nowMhz + " | targetMhz=" + targetMhz);

            ValueAnimator va = ValueAnimator.ofFloat(nowMhz, targetMhz);
            va.start();
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float tmpMhz = (float) animation.getAnimatedValue();
                    QLogUtil.logD(TAG, "tmpMhz=" + tmpMhz);
                    tickSeekBar.setProgress(tmpMhz);
                    if (tmpMhz == targetMhz) {
                        //FM按钮未选中时切换为选中样式
                        if (!fm_btn.isSelected()){
                            changeFmChannelUI(true);
                        }
                        tv_fm_title.requestFocus();
                        FmBgmPlayer.getInstance().play();
                        AudioPlayerManager.getInstance().preparePlay4Fm(fmBean);
                        // Removing the listener makes the arrival work run once even if another
                        // frame reports the same value.
                        va.removeAllUpdateListeners();
                        QLogUtil.logD("MusicService","appCheckPlay");
                        updateNotification();
                        checkFmGuide();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initImmersionBar() {
        // Uses light status bar text and adds top margin to the view with id top_card so it clears
        // the status bar.
        ImmersionBar.with(this).statusBarDarkFont(false).titleBarMarginTop(R.id.top_card).init();
    }

    Intent serviceIntent;

    //消息栏控制
    private void notificationObserver() {
        // The observer is tied to the hosting activity's lifecycle; each known command is only
        // logged here.
        activityLiveData = LiveDataBus.getInstance().with("activity_control", String.class);
        activityLiveData.observe(getActivity(), true, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                switch (s) {
                    case "prev":
                        LogUtils.d(TAG, "上一曲");
                        break;
                    case "play":
                        LogUtils.d(TAG, s);
                        break;
                    case "next":
                        LogUtils.d(TAG, "下一曲");
                        break;
                    case "pause":
                        LogUtils.d(TAG, s);
                        break;
                }
            }
        });

    }

    @Override
    public void onStart() {
        // The notification is refreshed whenever the fragment starts or stops; both do nothing
        // while the service is not bound.
        super.onStart();
        QLogUtil.logD("MusicService","updateNotification");
        updateNotification();
    }

    /**
     * Asks the bound service to re-check what is playing; does nothing before the binding
     * connects.
     */
    private void updateNotification() {
        if (musicService != null) {
            musicService.appCheckPlay();
        }
    }

    /**
     * Closes through the service when bound and always tells the notification channel to close;
     * postValue may be called from any thread.
     */
    private void closeNotification() {
        if (musicService != null) {
            musicService.closeNotification();
        }
        if(notificationLiveData!=null) {
            notificationLiveData.postValue("close");
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        QLogUtil.logD("MusicService","updateNotification");
        updateNotification();
    }

    // 页面重新显示时刷新活动任务和频道按钮
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On showing again it reports listening time, re-applies the city entry and re-requests
        // the buttons, which can bring up the no-network view.
        if (!hidden){
            updateActivityTask();
            applyFmCityVisibility();
            refreshChannelButtons();
        }

    }

    /**
     * Uploads the common listening time under code 13, then, only on the audio page, checks the
     * task. For a task with code 0 and time below target it shows the remaining minutes and coin
     * reward; e.g. if getSec2Min gives 30 for a 1800 s target and 10 for 600 s listened, 20
     * remains and formatSeconds receives 1200.
     */
    private void updateActivityTask(){
        long listenAudioTime = VipAudioTimeManager.getInstance().getListenAudioTimeCommon();
        MyActivityManager.getInstance().uploadTime(listenAudioTime,13);
        if(FragmentHelper.isInAudioFragment()){
            MyActivityManager.getInstance().checkActivity3ToTask(new MyActivityManager.ActivityTaskListener() {
                @Override
                public void onTaskState(Integer code, ActivityInfoBean.TaskListDTO task, ActivityInfoBean activityInfoBean) {
                    if(code != null && code == 0){
                        long finishCount = DateUtils.getSec2Min(task.getTargetDuration());
                        long audioTime = VipAudioTimeManager.getInstance().getListenAudioTimeCommon();
                        //本地时长为0但任务已有时长时，以任务时长为准
                        if(audioTime == 0 && task.getUseDuration()!=0){
                            VipAudioTimeManager.getInstance().setListenAudioTime(task.getUseDuration());
                            audioTime = task.getUseDuration();
                        }
                        if(audioTime < task.getTargetDuration()){
                            long mins = DateUtils.getSec2Min(audioTime);
                            long still = finishCount-mins;
                            String timeLocal = DateUtils.formatSeconds(still * 60);
                            AppNotificationUtils.showPointNotification("收听"+timeLocal+",可领取"+activityInfoBean.getCheckInCoin() + "金币",13);
                        }
                    }
                }
            },13);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventAudioPause(AudioPauseEvent audioPauseEvent) {
        //如果状态改变了，就要更新播放页面
        QLogUtil.logD("MusicService","eventAudioPause");
        // The state refresh waits 300 ms and still skips when the service is not bound.
        audio_layuot.postDelayed(new Runnable() {//延迟300ms后更新播放状态
            @Override
            public void run() {
                if(musicService!=null) {
                    musicService.updatePlayState();
                }
            }
        },300);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestAudioResume(AudioRequestResumeEvent event) {
        //如果状态改变了，就要更新播放页面
        QLogUtil.logD("MusicService","requestAudioResume");
        // Resumes the current song only while the auto-play flag is set and nothing plays;
        // toPlayChannel clears that flag when the user turns a tab off, so resume requests then do
        // not restart it.
        if(event == AudioRequestResumeEvent.REQUEST_RESUME){
            if(AudioPlayCustomStateManager.getInstance().isIsNeedAutoPlay()
                    && !AudioPlayerController.getInstance().isPlaying()){
                AudioPlayerController.getInstance().requestPlay(AudioPlayerController.getInstance().getCurSongInfo(),false);
            }
            if(musicService!=null) {
                musicService.updatePlayState();
            }

        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void requestAudioResume(VipToMainEvent event) {
        //未播放时切到FM
        if(event == VipToMainEvent.TO_FM){
            // performClick runs the FM tab's normal click path; since toPlayChannel toggles, this
            // turns FM on when its tab is unselected and off when it is already selected.
            if(!AudioPlayerController.getInstance().isPlaying()){
                fm_btn.performClick();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // The city entry is re-applied on every resume from the last button list result.
        applyFmCityVisibility();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMiaoMiDeviceEvent(MiaoMiDeviceEvent miaoMiDeviceEvent) {
        // 设备连接状态暂不处理
        if (miaoMiDeviceEvent == MiaoMiDeviceEvent.CONNECT_SUCCESS) {
        } else if (miaoMiDeviceEvent == MiaoMiDeviceEvent.CONNECT_DISCONNECT) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAizoConnectEvent(DeviceBleConnectStatusEvent aizoConnectEvent) {
        // 设备连接状态暂不处理
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void sleepTimeAudioUpdate(SleepTimeSettingEvent sleepTimeEvent) {
        // Only STATUS_CHANGE refreshes the sleep timer view.
        if (sleepTimeEvent == SleepTimeSettingEvent.STATUS_CHANGE) {
            updateSleepView();
        }
    }

    private void updateSleepView() {
        // Works only when the views exist and linSleepView is visible. With the timer on,
        // remaining seconds are setting minus played time: 1 or less shows the plain text, more
        // than 3600 shows hours, minutes and seconds, otherwise minutes and seconds. Example: 1800
        // set and 600 played leaves 1200, so the countdown starts at 1,200,000 ms.
        if(linSleepView!=null&&tvSleepTime!=null&&cvSleepTime!=null) {
            if (linSleepView.getVisibility() != View.VISIBLE) return;
            if (SleepAudioTimeManager.getInstance().getIsOpenStime()) {
                tvSleepTime.setVisibility(View.GONE);

                cvSleepTime.setVisibility(View.VISIBLE);
                linSleepView.setSelected(true);
                // 开关打开 有倒计时 展示倒计时
                long leftTime = SleepAudioTimeManager.getInstance().getSettingSleepTSeconds() - SleepAudioTimeManager.getInstance().getSleepPLayTime();
                if (leftTime <= 1) {
                    // 改成显示时间
                    tvSleepTime.setVisibility(View.VISIBLE);
                    cvSleepTime.setVisibility(View.GONE);
                    linSleepView.setSelected(false);
                    return;
                }
                // The builder is reused across calls; both branches set all four show flags, so an
                // hour suffix left from an earlier long timer has no effect once hours are hidden.
                if (builder == null) {
                    builder = new DynamicConfig.Builder();
                }
                if (leftTime > 3600) {
                    builder
                            .setShowDay(false)
                            .setShowHour(true)
                            .setShowMinute(true)
                            .setShowSecond(true)
                            .setSuffixHour(":")
                            .setSuffixMinute(":");
                } else {
                    builder
                            .setShowDay(false)
                            .setShowHour(false)
                            .setShowMinute(true)
                            .setShowSecond(true)
                            .setSuffixMinute(":");
                }
                cvSleepTime.dynamicShow(builder.build());

                cvSleepTime.start(leftTime * 1000);
            } else {
                // 关闭 展示默认样式
                tvSleepTime.setVisibility(View.VISIBLE);
                cvSleepTime.setVisibility(View.GONE);
                linSleepView.setSelected(false);
            }
        }
    }

    /**
     * Created here, so the null check in updateSleepView only matters if this field is later
     * cleared.
     */
    DynamicConfig.Builder builder = new DynamicConfig.Builder();


    /**
     * 睡眠计时功能 - 设置窗
     */
    private void showSleepTimeDia() {
        // A new dialog is built unless one is currently showing, so repeated taps do not stack
        // dialogs. Choosing a duration dismisses it; turning the timer off leaves it open.
        if (mInputSleepTimeDialog == null || !mInputSleepTimeDialog.isShowing()) {
            mInputSleepTimeDialog = new InputSleepTimeDialog(getActivity(), new InputSleepTimeDialog.ConfirmMoneyListener() {
                @Override
                public void onDurationSelected(String desc) {
                    mInputSleepTimeDialog.dismiss();
                }

                @Override
                public void onTimerOff(String desc) {
                }
            });
            mInputSleepTimeDialog.show();
        }
    }


}

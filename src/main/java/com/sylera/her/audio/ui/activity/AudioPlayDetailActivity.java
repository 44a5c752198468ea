/*
 * Shows the album that is playing now: its cover, name, description and episode count, its
 * playlist with the current track flagged, a play/pause header button and, for display type 10, a
 * sleep-timer countdown. PlayListDataSource supplies the current track and list. The adapter's
 * isPlay flags and the header state set by updateAllBtnView are re-synced from it whenever
 * EventBus delivers info, pause or playlist events. Item clicks and the header button drive
 * AudioPlayerManager and AudioPlayerController and post selection events. Album detail and extra
 * pages come from ApiUtil through Rx, fetched on the io scheduler and handled on the main thread.
 * Views and the adapter are built in initView before the EventBus subscription, which is removed
 * in onDestroy.
 */
package com.sylera.her.audio.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylera.her.audio.R;
import com.sylera.her.audio.controller.AudioEntityConverter;
import com.sylera.her.audio.controller.AudioPlayerController;
import com.sylera.her.audio.databinding.ActivityAudioPlayDetailBinding;
import com.sylera.her.audio.event.AudioAlbumMoreEvent;
import com.sylera.her.audio.event.AudioInfoEvent;
import com.sylera.her.audio.event.AudioPauseEvent;
import com.sylera.her.audio.event.AudioPlaylistEvent;
import com.sylera.her.audio.event.AudioTypeSelectedEvent;
import com.sylera.her.audio.event.ClearTabSelectAnimEvent;
import com.sylera.her.audio.event.SleepTimeSettingEvent;
import com.sylera.her.audio.http.ApiUtil;
import com.sylera.her.audio.manager.AudioPlayerManager;
import com.sylera.her.audio.manager.AudioResumeManager;
import com.sylera.her.audio.manager.NewsCacheDataManager;
import com.sylera.her.audio.manager.SleepAudioTimeManager;
import com.sylera.her.audio.manager.VipAudioTimeManager;
import com.sylera.her.audio.model.AudioAlbumContentPageResult;
import com.sylera.her.audio.model.AudioAlbumDetailBean;
import com.sylera.her.audio.model.PlayInfo;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.sylera.her.audio.player.data.model.PlayListDataSource;
import com.sylera.her.audio.presenter.AudioContract;
import com.sylera.her.audio.presenter.AudioPresenter;
import com.sylera.her.audio.presenter.AudioSearchContract;
import com.sylera.her.audio.ui.adapter.AudioPlaylistAdapter;
import com.sylera.her.audio.utils.InputSleepTimeDialog;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.event.AudioEvent;
import com.ixrotec.common.event.BlurBackgroundEvent;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.util.GlideUtils;
import com.ixrotec.common.widget.countdownview.DynamicConfig;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the view for both the search and audio presenter contracts, but builds its own
 * AudioPresenter in initData.
 */
public class AudioPlayDetailActivity extends BaseActivity implements AudioSearchContract.View, AudioContract.View {

    /**
     * Inflated in initBinding and also handed to baseBinding so the base activity uses the same
     * view tree.
     */
    ActivityAudioPlayDetailBinding binding;

    AudioPresenter audioPresenter;

    private AudioPlaylistAdapter adapter;

    private LinearLayoutManager layoutManager;

    /**
     * Page size used only to work out the next page number in the load-more listener.
     */
    private int pageSize = 20;

    /**
     * Looked up by id in initRecyclerView, so refreshAudioInfoUI can only write to these after
     * that method has run.
     */
    ImageView iv_song_cover;
    public TextView mSongAlbumName;


    @Override
    public void initBinding() {
        // Inflates with the activity's own LayoutInflater and no parent, so the binding root
        // becomes the content tree.
        binding = ActivityAudioPlayDetailBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public void initData(Bundle bundle) {
        try {
            audioPresenter = new AudioPresenter(this);
        } catch (Exception e) {
        }

    }

    @Override
    public void initView() {
        // Every header control routes through handleClick, which branches on the view id.
        binding.tvLeft.setOnClickListener(this::handleClick);
        binding.tvRight.setOnClickListener(this::handleClick);
        binding.linSleepView.setOnClickListener(this::handleClick);
        binding.tvPlayAll.setOnClickListener(this::handleClick);
        binding.ivIsPlay.setOnClickListener(this::handleClick);
        // Must run before refreshAudioInfoUI because it looks up the cover and album-name views
        // that refreshAudioInfoUI writes to.
        initRecyclerView();
        refreshAudioInfoUI();

        // Registered only after the adapter and views exist, because sticky events are delivered
        // during register and their handlers touch the adapter and binding.
        EventBus.getDefault().register(this);
        // Runs after refreshAudioInfoUI, since it returns early unless that method has made the
        // sleep entry visible.
        updateSleepView();
    }


    /**
     * Switches the sleep entry between plain text and a running countdown. Example: a 5400 s
     * setting with 1800 s played leaves diff 3600, which is not over an hour, so only minutes and
     * seconds show. At 3700 the hour field is added. The countdown view takes milliseconds, hence
     * diff * 1000.
     */
    private void updateSleepView() {
        if (binding.linSleepView == null || binding.tvSleepTime == null || binding.cvSleepTime == null) {
            return;
        }

        // The entry is visible only for display type 10, so other tracks never start a countdown.
        if (binding.linSleepView.getVisibility() != View.VISIBLE) {
            return;
        }

        if (SleepAudioTimeManager.getInstance().getIsOpenStime()) {
            binding.tvSleepTime.setVisibility(View.GONE);
            binding.cvSleepTime.setVisibility(View.VISIBLE);
            binding.linSleepView.setSelected(true);
            long allPlayTime = SleepAudioTimeManager.getInstance().getSettingSleepTSeconds();
            long playTime = SleepAudioTimeManager.getInstance().getSleepPLayTime();
            long diff = allPlayTime - playTime;
            // A remainder of one second or less, including a negative one, is treated like a
            // closed timer.
            if (diff > 1) {
                if (builder == null) {
                    builder = new DynamicConfig.Builder();
                }
                if (diff > 60 * 60) {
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

                // The config is rebuilt on each call because the hour field depends on the
                // remaining time.
                binding.cvSleepTime.dynamicShow(builder.build());
                binding.cvSleepTime.start(diff * 1000);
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

    /**
     * Shared builder reused across updateSleepView calls; that method recreates it if it is ever
     * null.
     */
    DynamicConfig.Builder builder = new DynamicConfig.Builder();


    /**
     * Sets up the playlist: layout, adapter, click toggling, tracking of user scrolling, the first
     * fill from PlayListDataSource and paged loading for source type 6.
     */
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(binding.recyclerview.getContext(), RecyclerView.VERTICAL, false);
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setNestedScrollingEnabled(false);
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setFocusable(false);
        binding.recyclerview.postInvalidate();


        adapter = new AudioPlaylistAdapter();
        binding.recyclerview.setAdapter(adapter);
        // Fetched by id rather than through the binding, and must happen before refreshAudioInfoUI
        // sets text and image on them.
        iv_song_cover = findViewById(R.id.ivAlbumCover);
        mSongAlbumName = findViewById(R.id.tvAlbumName);

        // Toggles the tapped track. A playing item is stopped. Any other item becomes the only
        // flagged item, the current playback is stopped and a play request is issued for it.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                AudioEntity item = adapter.getItem(position);

                // Only the local flag is used to decide, so the list must already be in sync with
                // the player for the toggle to be correct.
                if (item.isPlay) {
                    //停止播放
                    item.isPlay = false;
                    EventBus.getDefault().post(new AudioEvent(false));
                    adapter.notifyDataSetChanged();
                    updateAllBtnView(false);
                    EventBus.getDefault().post(new ClearTabSelectAnimEvent(-1, String.valueOf(-1)));

                } else {
                    // Clears the cached news data for this item before it is requested for play.
                    NewsCacheDataManager.getInstance().cleanCheckNewCacheData(item);
                    if (!item.isPlay) {

                        updateAllBtnView(false);
                        List<AudioEntity> datas = adapter.getData();
                        // Resets every flag so that exactly one row shows as playing after the
                        // next redraw.
                        for (AudioEntity audioEntity : datas) {
                            audioEntity.isPlay = false;
                        }
                        item.isPlay = true;
                        int displayType = item.getDisplayType();
                        // Stops the running playback before the new request so two sources do not
                        // overlap.
                        AudioPlayerManager.getInstance().stopPlay();
                        //通知主页签选状态
                        AudioTypeSelectedEvent event = new AudioTypeSelectedEvent(item.getDisplayType(), item.getDisplayName());
                        // Posted sticky so a subscriber that registers later still receives the
                        // latest selection.
                        EventBus.getDefault().postSticky(event);

                        AudioPlayerController.getInstance().requestPlay(item, false);

                        // Play info is built from the item's display type, read before the play
                        // request.
                        AudioPlayerManager.getInstance().syncPlayInfo(PlayInfo.buildPlayInfoByType(displayType));


                        // The header turns to the playing state once the request is issued, not
                        // when playback actually starts.
                        updateAllBtnView(true);

                    }
                }
            }
        });

        // Together with the touch listener, keeps isUserOperating true while the list is dragged
        // or settling, which blocks automatic scrolling.
        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isUserOperating = false;
                } else {
                    isUserOperating = true;
                }

                // newState. 空闲:SCROLL_STATE_IDLE = 0; 滚动:SCROLL_STATE_DRAGGING = 1;
                //              SCROLL_STATE_SETTLING = 2;
            }
        });
        // Returns false so the touch is not consumed and the RecyclerView still scrolls normally.
        binding.recyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        isUserOperating = true;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        isUserOperating = false;
                        break;
                }
                return false;
            }
        });
        // Fills the list and flags from the shared play list, then posts a scroll to the playing
        // row.
        mockData();


        // Only load-more is used; pull-to-refresh is turned off.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The first row supplies the source type, display type and album id for the whole
                // list.
                if (CollectionUtils.isNotEmpty(adapter.getData())) {
                    AudioEntity entity = adapter.getData().get(0);
                    if (entity.getSourceType() != 6) {//只有来源类型 6 支持分页加载
                        binding.refreshLayout.finishLoadMore(300);
                        return;
                    }
                    //加载下一页（加载中不再进行加载)
                    boolean processing = AudioResumeManager.getInstance().isProcessing();
                    if(processing){
                        return;
                    }
                    // Example: 20 rows give (20 + 19) / 20 + 1 = 2, and 25 rows give 44 / 20 + 1 =
                    // 3, so a partly filled last page still moves on to the next number.
                    int itemCount = adapter.getItemCount();
                    int page = (itemCount + pageSize - 1) / pageSize + 1;
                    loadMore(entity.getDisplayType(), entity.getSourceType(), entity.getAlbumId(), page);
                }
            }
        });

    }

    /**
     * Requests one page of album content. The footer is finished first on every successful
     * response. A page marked last disables further loading. Page 1 replaces the list and later
     * pages append only non-empty results.
     */
    private void loadMore(int displayType, int sourceType, String checkAbumId, int page) {
        ApiUtil.getApiInstance().getAlbumContentList(displayType, sourceType, checkAbumId,
                page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseResult -> {
                    binding.refreshLayout.finishLoadMore(300);
                    if (baseResult != null) {
                        if (baseResult.getD() != null && baseResult.getD().list != null) {
                            AudioAlbumContentPageResult pageResult = baseResult.getD();
                            boolean isLastPage = pageResult.list.lastPage;
                            binding.refreshLayout.setEnableLoadMore(!isLastPage);
                            // Converts the raw result to playable entities before it touches the
                            // adapter.
                            List<AudioEntity> audioEntities = AudioEntityConverter.getInstance().convert4PlatformCustom(pageResult.list.result);

                            if (pageResult.list.currentPage == 1) {
                                adapter.setList(audioEntities);
                            } else {
                                if (CollectionUtils.isNotEmpty(pageResult.list.result)) {
                                    adapter.addData(audioEntities);
                                }
                            }

                        }
                    }
                }, throwable -> {

                });
    }


    /**
     * Rebuilds the list from PlayListDataSource, flags the entry equal to the current track and
     * updates the header to match. If there is a current track, it also fetches that track's album
     * detail.
     */
    private void mockData() {
        AudioEntity playSong = PlayListDataSource.getInstance().getPlaySong();
        List<AudioEntity> audioEntities = PlayListDataSource.getInstance().getPlayList();
        if (CollectionUtils.isNotEmpty(audioEntities)) {
            updateAllBtnView(false);
            for (int i = 0; i < audioEntities.size(); i++) {
                AudioEntity audioEntity = audioEntities.get(i);
                audioEntity.isPlay = false;
                // Equality goes through ObjectUtils.equals, so it relies on AudioEntity's equals,
                // not on identity.
                if (playSong != null && ObjectUtils.equals(playSong, audioEntity)) {
                    audioEntity.isPlay = true;
                    updateAllBtnView(true);
                }
            }
        }
        adapter.setList(audioEntities);
        // Posted so the scroll runs after the adapter has laid out the new list. It jumps to the
        // adapter's play position first, and scrollToPlayPosition may then adjust it.
        binding.recyclerview.post(new Runnable() {
            @Override
            public void run() {
                binding.recyclerview.scrollToPosition(adapter.getPlayPosition());
                scrollToPlayPosition();
            }
        });
        if (playSong != null) {
            loadAlbumDetail(playSong.getDisplayType(), playSong.getSourceType(), playSong.getAlbumId());
        }
    }


    /**
     * Closes the screen, opens the sleep dialog, or toggles playback from the header. Any toggle
     * is first checked by VipAudioTimeManager, and nothing happens if that check fails.
     */
    public void handleClick(View v) {
        if (v.getId() == R.id.tvRight) {
            finish();
        } else if (v.getId() == R.id.linSleepView) {
            showDia();
        } else if (v.getId() == R.id.tvPlayAll || v.getId() == R.id.ivIsPlay) {
            //处理播放逻辑
            boolean result = VipAudioTimeManager.getInstance().checkClickAudition();
            if (!result) {
                return;
            }
            // isPlayThisAlbum mirrors the header button as last set by updateAllBtnView, so it
            // decides play against stop.
            if (!isPlayThisAlbum) {

                AudioEntity playSong = PlayListDataSource.getInstance().getPlaySong();
                if (playSong == null) {
                    return;
                }
                updateAllBtnView(true);

                // Resumes by display type of the current track rather than by a single entry.
                AudioPlayerManager.getInstance().typeClickPlayer(playSong.getDisplayType());
            } else {
                //关闭播放
                stopPlayer();
            }
        }
    }

    /**
     * Clears every row flag, stops the player and posts events with -1 to clear the tab selection
     * and report that audio has stopped.
     */
    private void stopPlayer() {
        updateAllBtnView(false);
        List<AudioEntity> datas = adapter.getData();
        for (AudioEntity audioEntity : datas) {
            audioEntity.isPlay = false;
        }
        adapter.notifyDataSetChanged();
        AudioPlayerManager.getInstance().stopPlay();
        EventBus.getDefault().post(new ClearTabSelectAnimEvent(-1, String.valueOf(-1)));
        EventBus.getDefault().post(new AudioEvent(false));
    }

    /**
     * Skips the redraw when the adapter's playing item equals the current track and its isCheck
     * matches. Otherwise it re-flags every row, redraws and scrolls to the playing row.
     */
    private void refreshAudioListUI() {

        AudioEntity playSong = PlayListDataSource.getInstance().getPlaySong();
        AudioEntity adapterPlayAudio = adapter.getPlayAudio();
        if (adapterPlayAudio != null && playSong != null && ObjectUtils.equals(playSong, adapterPlayAudio) && playSong.isCheck == adapterPlayAudio.isCheck) {
            QLogUtil.logD(TAG, "忽略数据刷新...");
        } else {
            List<AudioEntity> audioEntities = adapter.getData();
            if (CollectionUtils.isNotEmpty(audioEntities)) {

                for (int i = 0; i < audioEntities.size(); i++) {
                    AudioEntity audioEntity = audioEntities.get(i);
                    // The header is reset for each row and set again only at the matching row, so
                    // it ends in the playing state if any row matched.
                    updateAllBtnView(false);
                    audioEntity.isPlay = false;
                    if (playSong != null && ObjectUtils.equals(playSong, audioEntity)) {
                        audioEntity.isPlay = true;
                        updateAllBtnView(true);
                    }
                }
            }
            adapter.notifyDataSetChanged();
            scrollToPlayPosition();
        }
    }


    /**
     * Writes the current track's album name and cover, shows the sleep entry only for display type
     * 10, then rebuilds the list through mockData.
     */
    private void refreshAudioInfoUI() {
        AudioEntity audioEntity = PlayListDataSource.getInstance().getPlaySong();
        if (audioEntity != null) {
            binding.linSleepView.setVisibility(audioEntity.getDisplayType() == 10 ? View.VISIBLE : View.GONE);
            binding.tvAlbumDesc.setSelected(true);
            binding.tvAlbumDesc.setFocusable(true);
            binding.tvAlbumDesc.setFocusableInTouchMode(true);
            mSongAlbumName.setText(audioEntity.getAlbumName());

            // Falls back to the default cover resource when the image has no usable source.
            GlideUtils.setImage(mActivity, iv_song_cover, audioEntity.getCover(), R.mipmap.ic_default_cover);
        }

        // Runs even without a current track, so the list and header are still rebuilt from the
        // shared play list.
        mockData();


    }

    /**
     * Sticky main-thread handler that waits 600 ms before refreshing. Because the activity can
     * close during that delay, it checks for finishing or destroyed first.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventAudioInfo(AudioInfoEvent infoEvent) {
        ThreadUtils.getMainHandler().postDelayed(() -> {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            refreshAudioInfoUI();
            refreshAudioListUI();

        }, 600);

    }


    /**
     * Clears all play flags and the header without scrolling, since pausing does not change the
     * current track.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventAudioPause(AudioPauseEvent audioPauseEvent) {
        List<AudioEntity> audioEntities = adapter.getData();
        if (CollectionUtils.isNotEmpty(audioEntities)) {
            updateAllBtnView(false);
            for (int i = 0; i < audioEntities.size(); i++) {
                AudioEntity audioEntity = audioEntities.get(i);
                audioEntity.isPlay = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that the posted and sticky events stop reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_play_detail;
    }

    /**
     * Uses light status-bar text and offsets the layout root below the status bar.
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .titleBarMarginTop(R.id.play_detailroot)
                .init();
    }

    @Subscribe(sticky = true)
    public void handleBlurBackground(BlurBackgroundEvent blurBackgroundEvent) {

    }

    /**
     * Finishes any pending load-more, then re-flags rows against the current track and scrolls.
     * Unlike refreshAudioListUI, it never skips the redraw.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventAudioPlaylist(AudioPlaylistEvent audioPlaylistEvent) {
        binding.refreshLayout.finishLoadMore(300);
        AudioEntity playSong = PlayListDataSource.getInstance().getPlaySong();
        List<AudioEntity> audioEntities = adapter.getData();
        if (CollectionUtils.isNotEmpty(audioEntities)) {
            updateAllBtnView(false);
            for (int i = 0; i < audioEntities.size(); i++) {
                AudioEntity audioEntity = audioEntities.get(i);
                audioEntity.isPlay = false;
                if (playSong != null && ObjectUtils.equals(playSong, audioEntity)) {
                    audioEntity.isPlay = true;
                    updateAllBtnView(true);
                }
            }
        }
        adapter.notifyDataSetChanged();
        scrollToPlayPosition();
    }

    @Override
    public IPresent createPresenter() {
        return null;
    }


    /**
     * Only redraws, because the rows already hold the changed data.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventAudioAlbumMorelist(AudioAlbumMoreEvent albumMoreEvent) {
        this.adapter.notifyDataSetChanged();
    }

    /**
     * SleepTimeSettingEvent is compared by identity with its STATUS_CHANGE constant, so other
     * values are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void sleepTimeAudioUpdate(SleepTimeSettingEvent event) {
        if (event == SleepTimeSettingEvent.STATUS_CHANGE) {
            updateSleepView();
        }
    }


    /**
     * Written by the touch and scroll listeners and read only in scrollToPlayPosition.
     */
    private boolean isUserOperating = false;

    /**
     * Posts the scroll so it runs after the pending layout. The target is the play-song position
     * plus any header rows, and out-of-range targets, including negative ones, are skipped.
     * Example: first fully visible row 5 and target 250 differ by 245, over 100, so it jumps; a
     * target of 40 scrolls smoothly.
     */
    private void scrollToPlayPosition() {
        binding.recyclerview.post(new Runnable() {

            @Override
            public void run() {

                try {
                    //用户正在操作列表时不自动滚动
                    if (isUserOperating) {
                        return;
                    }

                    int currPos = layoutManager.findFirstCompletelyVisibleItemPosition();
                    int tagPos = PlayListDataSource.getInstance().getPlaySongPos() + adapter.getHeaderLayoutCount();

                    if (tagPos >= 0 && tagPos < adapter.getItemCount()) {
                        if (Math.abs(currPos - tagPos) > 100) {
                            binding.recyclerview.scrollToPosition(tagPos);
                        } else {
                            binding.recyclerview.smoothScrollToPosition(tagPos);
                        }
                    }
                } catch (Exception ignored) {
                }

            }
        });
    }

    /**
     * Kept only so a dialog that is already showing is not opened again.
     */
    private InputSleepTimeDialog mInputSleepTimeDialog;

    /**
     * Creates a fresh dialog each time unless one is already showing. Picking a duration dismisses
     * it.
     */
    private void showDia() {
        if (mInputSleepTimeDialog == null || !mInputSleepTimeDialog.isShowing()) {
            mInputSleepTimeDialog = new InputSleepTimeDialog(this, new InputSleepTimeDialog.ConfirmMoneyListener() {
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

    /**
     * Written only by updateAllBtnView and read by handleClick.
     */
    private boolean isPlayThisAlbum = false;

    /**
     * Fills the description and episode count for the given album. Example: a count of 12 shows
     * "共12集", and a count of 0 hides the label.
     */
    private void loadAlbumDetail(int displayType, int sourceType, String checkAbumId) {
        ApiUtil.getApiInstance().getYunTingAlbumDetail(displayType, sourceType, checkAbumId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseResult -> {
                    if (baseResult != null) {
                        if (baseResult.getD() != null) {
                            AudioAlbumDetailBean response = baseResult.getD();
                            binding.tvAlbumDesc.setText(response.content + "");
                            binding.tvAllCount.setVisibility(response.getEpisodeCount() > 0 ? View.VISIBLE : View.GONE);
                            binding.tvAllCount.setText(String.format("%s%s%s", "共", response.getEpisodeCount(), "集"));
                        }
                    }
                }, throwable -> {
                    //do nothing
                });
    }

    /**
     * Keeps the button's selected state, isPlayThisAlbum and the state label in step. Every
     * play-state change on this screen goes through here.
     */
    private void updateAllBtnView(boolean isPlaying) {
        binding.ivIsPlay.setSelected(isPlaying);
        this.isPlayThisAlbum = isPlaying;
        binding.tvPlayState.setText(isPlaying ? "暂停播放" : "继续播放");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Starts page timing for analytics under the class's simple name; onPause ends it with the
        // same name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}

/*
 * Shows one album's episode list and lets the user play a single episode, or the whole album, from
 * it. initData reads the album bean and creates the presenter. initView, which needs both,
 * resolves the album id, asks the presenter for the first page and fills the list through
 * onAlbumContentListResult. Later pages are fetched directly through ApiUtil. Each row's isPlay
 * flag, the isPlayThisAlbum field and the play-all button are kept in step with
 * PlayListDataSource, both by the local click handlers and by the sticky EventBus subscribers.
 * Playback itself is handed to AudioPlayerManager, AudioPlayerController and further EventBus
 * posts.
 */
package com.sylera.her.audio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylera.her.audio.R;
import com.sylera.her.audio.controller.AudioEntityConverter;
import com.sylera.her.audio.controller.AudioPlayerController;
import com.sylera.her.audio.databinding.ActivityAlbumDetailBinding;
import com.sylera.her.audio.event.AudioAlbumEvent;
import com.sylera.her.audio.event.AudioAlbumMoreEvent;
import com.sylera.her.audio.event.AudioFmSearchEvent;
import com.sylera.her.audio.event.AudioInfoEvent;
import com.sylera.her.audio.event.AudioPauseEvent;
import com.sylera.her.audio.event.AudioPlaylistEvent;
import com.sylera.her.audio.event.AudioTypeSelectedEvent;
import com.sylera.her.audio.event.ClearTabSelectAnimEvent;
import com.sylera.her.audio.http.ApiUtil;
import com.sylera.her.audio.manager.AudioHistoryManager;
import com.sylera.her.audio.manager.AudioPlayerManager;
import com.sylera.her.audio.manager.AudioResumeManager;
import com.sylera.her.audio.manager.NewsCacheDataManager;
import com.sylera.her.audio.manager.VipAudioTimeManager;
import com.sylera.her.audio.model.AudioAlbumContentInfoBean;
import com.sylera.her.audio.model.AudioAlbumContentPageResult;
import com.sylera.her.audio.model.AudioAlbumContentResult;
import com.sylera.her.audio.model.AudioAlbumInfoBean;
import com.sylera.her.audio.model.PlayInfo;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.sylera.her.audio.player.data.model.PlayListDataSource;
import com.sylera.her.audio.presenter.AudioContract;
import com.sylera.her.audio.presenter.AudioPresenter;
import com.sylera.her.audio.ui.adapter.AudioAlbumDetaillistAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.event.AudioEvent;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;
import com.ixrotec.common.util.GlideUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AudioAlbumDetailActivity extends BaseActivity implements AudioContract.View {
    /**
     * View binding for this screen; it is also handed to the base class as baseBinding in
     * initBinding.
     */
    ActivityAlbumDetailBinding binding;
    AudioPresenter audioPresenter;
    AudioAlbumInfoBean albumInfoBean;

    private AudioAlbumDetaillistAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Page size used only to work out the next page number in the load-more listener.
     */
    private int pageSize = 20;
    /**
     * Mirrors the selected state of ivIsPlay and is written only by updateAllBtnView; handleClick
     * reads it to decide whether play-all starts playback or stops it.
     */
    private boolean isPlayThisAlbum = false;
    /**
     * Album id resolved in mockData from the bean's id or sourceId; updateAllBtnView and
     * firstUpdateBtnText compare it with the current song's album id.
     */
    String albumId = "";
    /**
     * Raw content beans from the last non-empty presenter result; for display type 6 they are
     * posted as an AudioFmSearchEvent instead of starting playback directly.
     */
    List<AudioAlbumContentInfoBean> contentInfoBeans;

    /**
     * Starts this screen for an album; initData reads the bean back with getSerializableExtra
     * under the same "albumInfoBean" key.
     */
    public static void jumpTo(Context context, AudioAlbumInfoBean infoBean) {
        Intent intent = new Intent(context, AudioAlbumDetailActivity.class);
        intent.putExtra("albumInfoBean", infoBean);
        context.startActivity(intent);
    }

    @Override
    public void initBinding() {
        binding = ActivityAlbumDetailBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public void initData(Bundle bundle) {
        // Registered here and unregistered in onDestroy; every subscriber below is sticky, so
        // EventBus also delivers an already posted event of their types as soon as the screen
        // registers.
        EventBus.getDefault().register(this);
        audioPresenter = new AudioPresenter(this);
        // Without the extra, albumInfoBean stays null and initView sets up only the empty list.
        if (getIntent().hasExtra("albumInfoBean")) {
            albumInfoBean = (AudioAlbumInfoBean) getIntent().getSerializableExtra("albumInfoBean");
        }
    }

    @Override
    public void initView() {
        binding.tvLeft.setOnClickListener(this::handleClick);
        binding.tvPlayAll.setOnClickListener(this::handleClick);
        binding.ivIsPlay.setOnClickListener(this::handleClick);
        initRecyclerView();
        if (albumInfoBean != null) {
            GlideUtils.setImage(binding.ivAlbumCover.getContext(), binding.ivAlbumCover, albumInfoBean.imgUrl, R.mipmap.ic_default_cover);
            binding.tvAlbumName.setText(albumInfoBean.title + "");
            binding.tvAlbumDesc.setText(albumInfoBean.content + "");
            mockData();
            // The count label is hidden for zero or negative counts; for 12 episodes it reads
            // 共12集.
            binding.tvAllCount.setVisibility(albumInfoBean.getEpisodeCount() > 0 ? View.VISIBLE : View.GONE);
            binding.tvAllCount.setText(String.format("%s%s%s", "共", albumInfoBean.getEpisodeCount(), "集"));
        }
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(binding.recyclerview.getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setNestedScrollingEnabled(false);
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setFocusable(false);
        binding.recyclerview.postInvalidate();
        adapter = new AudioAlbumDetaillistAdapter();
        binding.recyclerview.setAdapter(adapter);
        // Pull-to-refresh is off, so the only paging gesture is load-more at the bottom.
        binding.refreshLayout.setEnableRefresh(false);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the activity's adapter field rather than the listener parameter; both
                // refer to the same list adapter.
                AudioEntity entity = AudioAlbumDetailActivity.this.adapter.getItem(position);
                // The VIP audition check can veto the tap, in which case nothing changes.
                if (!VipAudioTimeManager.getInstance().checkClickAudition()) {
                    return;
                }
                itemPlayer(entity);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (CollectionUtils.isNotEmpty(adapter.getData())) {
                    AudioEntity firstEntity = adapter.getData().get(0);
                    // Only source type 6 pages further from here; for any other type the load-more
                    // indicator is just closed after 300 ms.
                    if (firstEntity.getSourceType() != 6) {
                        binding.refreshLayout.finishLoadMore(300);
                    } else {
                        // While AudioResumeManager is processing, the request is skipped and the
                        // indicator is left as it is.
                        if (AudioResumeManager.getInstance().isProcessing()) {
                            return;
                        }
                        // next page: loaded items rounded up to whole pages, plus one
                        int nextPage = (adapter.getItemCount() + pageSize - 1) / pageSize + 1;
                        // With 40 loaded items, (40 + 19) / 20 + 1 = 3; with 25 items it gives (25
                        // + 19) / 20 + 1 = 3 as well. The album id, display type and source type
                        // are taken from the first row.
                        loadMore(firstEntity.getDisplayType(), firstEntity.getSourceType(), firstEntity.getAlbumId(), nextPage);
                    }
                }
            }
        });
    }

    /**
     * Toggles a tapped row. A row that is already playing pauses everything; any other row becomes
     * the only playing row and starts playback.
     */
    private void itemPlayer(AudioEntity entity) {
        NewsCacheDataManager.getInstance().cleanCheckNewCacheData(entity);
        // Pausing clears just this row, broadcasts AudioEvent(false) and a ClearTabSelectAnimEvent
        // with -1 / "-1", then returns before any player call.
        if (entity.isPlay) {
            entity.isPlay = false;
            EventBus.getDefault().post(new AudioEvent(false));
            adapter.notifyDataSetChanged();
            updateAllBtnView(false);
            EventBus.getDefault().post(new ClearTabSelectAnimEvent(-1, "-1"));
            return;
        }
        if (entity.isPlay == false) {
            // Every other row is cleared first, so at most one row shows as playing after the tap.
            for (AudioEntity item : adapter.getData()) {
                item.isPlay = false;
            }
            entity.isPlay = true;
            updateAllBtnView(true);
        }
        adapter.notifyDataSetChanged();
        int playType = entity.getDisplayType();
        // The current playback is stopped before the new type is announced through a sticky
        // AudioTypeSelectedEvent.
        AudioPlayerManager.getInstance().stopPlay();
        AudioTypeSelectedEvent typeSelectedEvent = new AudioTypeSelectedEvent(entity.getDisplayType(), entity.getDisplayName());
        EventBus.getDefault().postSticky(typeSelectedEvent);
        // Display type 6 hands the whole raw content list to subscribers through
        // AudioFmSearchEvent. If no content has been loaded yet, no play request is made.
        if (playType == 6) {
            if (!CollectionUtils.isEmpty(contentInfoBeans)) {
                AudioAlbumContentResult data = new AudioAlbumContentResult();
                data.list = contentInfoBeans;
                EventBus.getDefault().postSticky(new AudioFmSearchEvent(data));
                AudioPlayerManager.getInstance().syncPlayInfo(PlayInfo.buildPlayInfoByType(playType));
            }
        } else {
            // For other types, the tapped entity is requested and the playlist is replaced with
            // the rows currently in the adapter.
            AudioPlayerController.getInstance().requestPlay(entity, false);
            PlayListDataSource.getInstance().setNewData(adapter.getData());
            AudioPlayerManager.getInstance().syncPlayInfo(PlayInfo.buildPlayInfoByType(playType));
        }
        EventBus.getDefault().post(new ClearTabSelectAnimEvent(albumInfoBean.id, albumInfoBean.sourceId));
        updateAllBtnView(true);
    }

    /**
     * Presenter callback for the first request made in mockData. Loading indicators are closed
     * before the result is checked, so an empty result still stops them.
     */
    @Override
    public void onAlbumContentListResult(AudioAlbumContentPageResult result) {
        binding.refreshLayout.finishLoadMore(300);
        binding.refreshLayout.finishRefresh();
        // A null or empty result returns here, leaving the adapter's current rows untouched.
        if (result == null || result.list == null || CollectionUtils.isEmpty(result.list.result)) {
            return;
        }
        // Load-more stays enabled until the server marks the page as the last one.
        binding.refreshLayout.setEnableLoadMore(!result.list.lastPage);
        List<AudioEntity> list = AudioEntityConverter.getInstance().convert4PlatformCustom(result.list.result);
        if (CollectionUtils.isNotEmpty(list)) {
            contentInfoBeans = result.list.result;
            // Rows are matched against the song currently in the playlist, which may be null. A
            // match is marked as playing and also switches the play-all button to its playing
            // state.
            AudioEntity currPlaySong = PlayListDataSource.getInstance().getCurrPlaySongCanNullInfo();
            for (int i = 0; i < list.size(); i++) {
                AudioEntity entity = list.get(i);
                entity.isPlay = false;
                if (currPlaySong != null && ObjectUtils.equals(currPlaySong, entity)) {
                    entity.isPlay = true;
                    updateAllBtnView(true);
                }
            }
        }
        // Page 1 replaces the list; any later non-empty page is appended.
        if (result.list.currentPage == 1) {
            adapter.setList(list);
        } else if (CollectionUtils.isNotEmpty(result.list.result)) {
            adapter.addData(list);
        }
    }

    /**
     * Fetches a page on the IO scheduler and applies it on the main thread, using the same page-1
     * replace or append rule as onAlbumContentListResult.
     */
    private void loadMore(int displayType, int sourceType, String albumId, int currentPage) {
        ApiUtil.getApiInstance().getAlbumContentList(displayType, sourceType, albumId, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    binding.refreshLayout.finishLoadMore(300);
                    if (result == null || result.getD() == null || result.getD().list == null) {
                        return;
                    }
                    AudioAlbumContentPageResult data = result.getD();
                    binding.refreshLayout.setEnableLoadMore(!data.list.lastPage);
                    List<AudioEntity> list = AudioEntityConverter.getInstance().convert4PlatformCustom(data.list.result);
                    if (data.list.currentPage == 1) {
                        adapter.setList(list);
                    } else if (CollectionUtils.isNotEmpty(data.list.result)) {
                        adapter.addData(list);
                    }
                }, e -> {
                    // On failure the indicator is closed with the failed state and the error is
                    // only logged.
                    binding.refreshLayout.finishLoadMore(false);
                    QLogUtil.logD(TAG, "loadMore failed: " + e);
                });
    }

    /**
     * Builds a placeholder entity carrying the album id, display type and source type, then asks
     * the presenter to load the album.
     */
    private void mockData() {
        AudioEntity placeholderEntity = new AudioEntity();
        AudioEntity currPlaySong = PlayListDataSource.getInstance().getCurrPlaySongCanNullInfo();
        // Source types 1, 2 and 5 use the bean's id; 3, 4 and 6 use its sourceId; any other type
        // leaves albumId as "".
        switch (albumInfoBean.sourceType) {
            case 1:
            case 2:
            case 5:
                albumId = albumInfoBean.id + "";
                break;
            case 3:
            case 4:
            case 6:
                albumId = albumInfoBean.sourceId + "";
                break;
            default:
                break;
        }
        placeholderEntity.setAlbumId(albumId);
        placeholderEntity.setDisplayType(albumInfoBean.typeId);
        placeholderEntity.setSourceType(albumInfoBean.sourceType);
        // When the current song belongs to this album, that song is passed to the presenter
        // instead of the placeholder.
        AudioEntity entity = currPlaySong != null && TextUtils.equals(albumId, currPlaySong.getAlbumId()) ? currPlaySong : placeholderEntity;
        audioPresenter.handleYuntingAlbum(entity, null);
        // Sets the initial button text without touching isPlayThisAlbum or the icon state.
        firstUpdateBtnText();
    }

    public void handleClick(View view) {
        if (view.getId() == R.id.tvLeft) {
            finish();
        } else if (view.getId() == R.id.tvPlayAll || view.getId() == R.id.ivIsPlay) {
            if (!VipAudioTimeManager.getInstance().checkClickAudition()) {
                return;
            }
            // When this album is not marked as playing, the tap starts playback; otherwise it
            // stops it.
            if (!isPlayThisAlbum) {
                updateAllBtnView(true);
                // Local id, resolved with the same source-type mapping as mockData, used for the
                // history lookup.
                String albumId = "";
                switch (albumInfoBean.sourceType) {
                    case 1:
                    case 2:
                    case 5:
                        albumId = albumInfoBean.id + "";
                        break;
                    case 3:
                    case 4:
                    case 6:
                        albumId = albumInfoBean.sourceId + "";
                        break;
                    default:
                        break;
                }
                // Playback resumes from the last history entry for this album. Without one, it
                // falls back to the first row, or shows a toast and returns when the list is
                // empty.
                AudioEntity lastAudioEntity = AudioHistoryManager.getInstance().getLastAudioEntity(albumInfoBean.typeId, albumId, albumInfoBean.sourceType);
                if (lastAudioEntity == null) {
                    if (CollectionUtils.isEmpty(adapter.getData())) {
                        ToastUtils.showShort("暂无有效资源，请稍后重试");
                        return;
                    }
                    lastAudioEntity = adapter.getData().get(0);
                }
                // For type id 3 the album is handed to subscribers through a sticky
                // AudioAlbumEvent instead of being played here.
                if (albumInfoBean.typeId == 3) {
                    EventBus.getDefault().post(new ClearTabSelectAnimEvent(albumInfoBean.id, albumInfoBean.sourceId));
                    EventBus.getDefault().postSticky(new AudioAlbumEvent(albumInfoBean));
                } else {
                    playAudioEntity(lastAudioEntity);
                }
            } else {
                stopPlayer();
            }
        }
    }

    /**
     * Marks the entity as the only playing row and starts it. Unlike itemPlayer, non-type-6
     * entities go through preparePlay4ResumeByEntity, and play info is synced in both branches.
     */
    private void playAudioEntity(AudioEntity audioEntity) {
        NewsCacheDataManager.getInstance().cleanCheckNewCacheData(audioEntity);
        for (AudioEntity item : adapter.getData()) {
            item.isPlay = false;
        }
        audioEntity.isPlay = true;
        adapter.notifyDataSetChanged();
        int playType = audioEntity.getDisplayType();
        AudioPlayerManager.getInstance().stopPlay();
        AudioTypeSelectedEvent typeSelectedEvent = new AudioTypeSelectedEvent(audioEntity.getDisplayType(), audioEntity.getDisplayName());
        EventBus.getDefault().postSticky(typeSelectedEvent);
        if (playType == 6) {
            if (!CollectionUtils.isEmpty(contentInfoBeans)) {
                AudioAlbumContentResult data = new AudioAlbumContentResult();
                data.list = contentInfoBeans;
                EventBus.getDefault().postSticky(new AudioFmSearchEvent(data));
            }
        } else {
            AudioPlayerManager.getInstance().preparePlay4ResumeByEntity(audioEntity);
        }
        AudioPlayerManager.getInstance().syncPlayInfo(PlayInfo.buildPlayInfoByType(playType));
    }

    /**
     * Clears every row and the button, stops the player, then broadcasts the same clear-tab and
     * AudioEvent(false) events as pausing a single row.
     */
    private void stopPlayer() {
        updateAllBtnView(false);
        for (AudioEntity item : adapter.getData()) {
            item.isPlay = false;
        }
        adapter.notifyDataSetChanged();
        AudioPlayerManager.getInstance().stopPlay();
        EventBus.getDefault().post(new ClearTabSelectAnimEvent(-1, "-1"));
        EventBus.getDefault().post(new AudioEvent(false));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventAudioPause(AudioPauseEvent event) {
        // A pause event clears every row's flag and resets the play-all button.
        List<AudioEntity> list = adapter.getData();
        if (CollectionUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                AudioEntity audioEntity = list.get(i);
                audioEntity.isPlay = false;
                updateAllBtnView(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_album_detail;
    }

    @Override
    public IPresent createPresenter() {
        return null;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).titleBarMarginTop(R.id.play_detailroot).init();
    }

    /**
     * Closes any pending load-more indicator and re-marks the row that equals the playlist's
     * current song.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventAudioPlaylist(AudioPlaylistEvent event) {
        binding.refreshLayout.finishLoadMore(300);
        AudioEntity currPlaySong = PlayListDataSource.getInstance().getPlaySong();
        List<AudioEntity> list = adapter.getData();
        if (CollectionUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                AudioEntity audioEntity = list.get(i);
                audioEntity.isPlay = false;
                if (currPlaySong != null && ObjectUtils.equals(currPlaySong, audioEntity)) {
                    audioEntity.isPlay = true;
                    updateAllBtnView(true);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets the icon and isPlayThisAlbum together. The label reads 暂停播放 while playing; otherwise it
     * reads 继续播放 if the current song is from this album, or 播放全部 if not.
     */
    private void updateAllBtnView(boolean isPlaying) {
        binding.ivIsPlay.setSelected(isPlaying);
        this.isPlayThisAlbum = isPlaying;
        AudioEntity currPlaySong = PlayListDataSource.getInstance().getPlaySong();
        String defText = currPlaySong != null && StringUtils.equals(currPlaySong.getAlbumId(), albumId) ? "继续播放" : "播放全部";
        binding.tvPlayState.setText(isPlayThisAlbum ? "暂停播放" : defText);
    }

    /**
     * Same default label rule as updateAllBtnView, but the icon and isPlayThisAlbum are left
     * unchanged.
     */
    private void firstUpdateBtnText() {
        AudioEntity currPlaySong = PlayListDataSource.getInstance().getPlaySong();
        String defText = currPlaySong != null && StringUtils.equals(currPlaySong.getAlbumId(), albumId) ? "继续播放" : "播放全部";
        binding.tvPlayState.setText(defText);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventAudioInfo(AudioInfoEvent event) {
        refreshAudioListUI();
    }

    /**
     * Rebuilds the rows' play flags from the playlist's current song and scrolls to it.
     */
    private void refreshAudioListUI() {
        AudioEntity currPlaySong = PlayListDataSource.getInstance().getPlaySong();
        AudioEntity adapterPlayAudio = adapter.getPlayAudio();
        // The refresh is skipped when the adapter's playing entry already equals the current song
        // and both have the same isCheck value.
        if (adapterPlayAudio != null && currPlaySong != null && ObjectUtils.equals(currPlaySong, adapterPlayAudio) && currPlaySong.isCheck == adapterPlayAudio.isCheck) {
            QLogUtil.logD(TAG, "忽略数据刷新...");
        } else {
            List<AudioEntity> list = adapter.getData();
            if (CollectionUtils.isNotEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    AudioEntity audioEntity = list.get(i);
                    audioEntity.isPlay = false;
                    if (currPlaySong != null && ObjectUtils.equals(currPlaySong, audioEntity)) {
                        audioEntity.isPlay = true;
                    }
                }
            }
            adapter.notifyDataSetChanged();
            scrollToPlayPosition();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventAudioAlbumMorelist(AudioAlbumMoreEvent event) {
        // More-album events only redraw the list from the adapter's existing data.
        adapter.notifyDataSetChanged();
    }

    private void scrollToPlayPosition() {
        // Posted to the list so the position is computed after any pending layout.
        binding.recyclerview.post(() -> {
            try {
                int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                // Target row is the playlist position plus the adapter's header count;
                // out-of-range targets are ignored.
                int currentPos = PlayListDataSource.getInstance().getPlaySongPos() + adapter.getHeaderLayoutCount();
                if (currentPos < 0 || currentPos >= adapter.getItemCount()) {
                    return;
                }
                // Far targets jump instantly and near ones scroll smoothly. With the first visible
                // row at 0 and a target of 150, the difference of 150 exceeds 100, so the list
                // jumps.
                if (Math.abs(firstVisibleItem - currentPos) > 100) {
                    binding.recyclerview.scrollToPosition(currentPos);
                } else {
                    binding.recyclerview.smoothScrollToPosition(currentPos);
                }
            } catch (Exception unused) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing is paired with onPageEnd in onPause, keyed by the activity's simple class
        // name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}

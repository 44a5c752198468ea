/*
 * Shows one album group's albums in a six-column grid, loads them through the presenter, and
 * tracks which album is selected for playback. onViewCreated reads the group from the arguments,
 * builds the grid and asks the presenter for the list. musicTemplateListResult turns the reply
 * into title rows and album rows and marks the album that matches the current song. Selection
 * lives in each album's isCheck flag and is shared over EventBus: taps post
 * ClearTabSelectAnimEvent and a sticky AudioAlbumEvent, and notifyTabSelect re-marks rows from
 * incoming events. The EventBus registration made in onViewCreated is removed in onDestroyView.
 */
package com.sylera.pocketradio.ui.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.sylera.her.audio.controller.AudioEntityConverter;
import com.sylera.her.audio.controller.AudioPlayerController;
import com.sylera.her.audio.event.AudioAlbumEvent;
import com.sylera.her.audio.event.AudioTypeSelectedEvent;
import com.sylera.her.audio.event.ClearTabSelectAnimEvent;
import com.sylera.her.audio.http.ApiUtil;
import com.sylera.her.audio.manager.AudioPlayerManager;
import com.sylera.her.audio.manager.VipAudioTimeManager;
import com.sylera.her.audio.model.AudioAlbumContentPageResult;
import com.sylera.her.audio.model.AudioAlbumGroupResult;
import com.sylera.her.audio.model.AudioAlbumGroupTagResult;
import com.sylera.her.audio.model.AudioAlbumInfoBean;
import com.sylera.her.audio.model.AudioAlbumListBean;
import com.sylera.her.audio.model.AudioAlbumListResult;
import com.sylera.her.audio.model.MusicSectionEntity;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.sylera.her.audio.player.data.model.PlayListDataSource;
import com.sylera.her.audio.ui.activity.AudioAlbumDetailActivity;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentMoreitemBinding;
import com.sylera.pocketradio.presenter.AudioMoreContract;
import com.sylera.pocketradio.presenter.AudioMorePresenter;
import com.sylera.pocketradio.ui.adapter.MoreItemListAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixrotec.common.event.AudioEvent;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.mvp.BaseFragment;
import com.ixrotec.common.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MoreItemFragment extends BaseFragment<AudioMoreContract.Presenter> implements AudioMoreContract.View {

    private FragmentMoreitemBinding binding;
    View tagView;
    View historyView;
    private AudioAlbumGroupResult.AudioAlbumGroupBean groupBean;
    /**
     * Stores the group as a Serializable under "groupBean", the same key onViewCreated reads back,
     * so the two strings must stay equal.
     */
    public static MoreItemFragment getInstance(AudioAlbumGroupResult.AudioAlbumGroupBean groupBean){
        MoreItemFragment moreItemFragment = new MoreItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("groupBean",groupBean);
        moreItemFragment.setArguments(bundle);
        return moreItemFragment;
    }
    @Override
    public AudioMoreContract.Presenter createPresenter() {
        return new AudioMorePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_moreitem;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Group ids already set up during the current view's lifetime; the value just repeats the key.
     * It is cleared in onDestroyView, so a recreated view builds its grid again.
     */
    private Map<Integer, Integer> pIds = new ConcurrentHashMap<>();
    private Map<Integer, List<AudioAlbumGroupTagResult.AudioAlbumGroupTagBean>> mTags = new ConcurrentHashMap<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding=FragmentMoreitemBinding.bind(view);
        // Must stay paired with the unregister in onDestroyView, because EventBus refuses to
        // register the same subscriber twice.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            groupBean = (AudioAlbumGroupResult.AudioAlbumGroupBean) getArguments().getSerializable("groupBean");
        }
        // Without a group nothing is built and adapter stays null, which is why the event handlers
        // and clearCheckStatus check adapter for null first.
        if (groupBean == null) {return;}
        if (pIds.containsKey(groupBean.id)) {
        } else {
            // The adapter has to exist before the request goes out, because
            // musicTemplateListResult calls adapter.setList with no null check.
            initRecyclerView();
            getPresenter().musicTemplateList(groupBean.id);
            binding.tvMsg.setText(groupBean.groupName + "-----");
        }
        pIds.put(groupBean.id, groupBean.id);
    }
    MoreItemListAdapter adapter;
    private void initRecyclerView() {
        // Six columns let rows take 3 spans (two per row), 6 spans (a full row) or 2 spans (three
        // per row).
        GridLayoutManager  gridLayoutManager = new GridLayoutManager(getContext(), 6);
        binding.recyclerview.setLayoutManager(gridLayoutManager);
        binding.recyclerview.setNestedScrollingEnabled(false);
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setFocusable(false);
        binding.recyclerview.postInvalidate();
        adapter = new MoreItemListAdapter();
        adapter.addChildClickViewIds(R.id.iv_albumlist);
        binding.recyclerview.setAdapter(adapter);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                MusicSectionEntity item = adapter.getItem(position);
                int itemType = item.getItemType();
                // For example, an item of type 1 or 2 returns 3 of 6 spans and sits beside one
                // other item, type 3 fills the whole row, and every other type returns 2 so three
                // fit in a row.
                if (itemType == 1 || itemType == 2) {
                    return 3;
                } else if (itemType == 3) {
                    return 6;
                }
                return 2;
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!CommonUtils.checkClick()) {
                    return;
                }
                MusicSectionEntity data = MoreItemFragment.this.adapter.getItem(position);
                // Rows without an infoBean ignore taps.
                if (data.infoBean == null) {
                    return;
                }
                // Tapping the selected album deselects it. The event with id -1 and sourceId "-1"
                // makes notifyTabSelect clear rows here unless an album really has that id pair,
                // and AudioEvent(false) is posted with it.
                if (data.infoBean.isCheck) {
                    data.infoBean.isCheck = false;
                    EventBus.getDefault().post(new ClearTabSelectAnimEvent(-1, "-1"));
                    EventBus.getDefault().post(new AudioEvent(false));
                    MoreItemFragment.this.adapter.notifyDataSetChanged();
                    return;
                }
                // Deselecting happens before this audition check, so stopping is never blocked;
                // only selecting a new album can be refused here.
                if(!VipAudioTimeManager.getInstance().checkClickAudition()){
                    return;
                }
                if (!data.infoBean.isCheck) {
                    // Keeps one selection at a time: every flag is cleared, then only the tapped
                    // album is set. The ClearTabSelectAnimEvent posted next also reaches
                    // notifyTabSelect in this fragment, which marks the same row by id and
                    // sourceId.
                    for (MusicSectionEntity entity : MoreItemFragment.this.adapter.getData()) {
                        if (entity == null || entity.infoBean == null) {
                            continue;
                        }
                        entity.infoBean.isCheck = false;
                    }
                    data.infoBean.isCheck = true;
                    MoreItemFragment.this.adapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new ClearTabSelectAnimEvent(
                            data.infoBean.id,
                            data.infoBean.sourceId));
                    // Sticky, so a subscriber that registers later still receives the most
                    // recently selected album.
                    EventBus.getDefault().postSticky(new AudioAlbumEvent(data.infoBean));
                    SPUtils.getInstance().put("cacheSourceId","2");//保存前一个soourceid
                }
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only iv_albumlist was registered as a child click view, so this opens the album
                // detail screen without changing the selection or running the audition check.
                MusicSectionEntity data = MoreItemFragment.this.adapter.getItem(position);
                if (data.infoBean == null) {
                    return;
                }
                AudioAlbumInfoBean infoBean = data.infoBean;
                if (view.getId() == R.id.iv_albumlist) {
                    SPUtils.getInstance().put("cacheSourceId","2");
                    AudioAlbumDetailActivity.jumpTo(getActivity(), infoBean);
                }
            }
        });
    }

    @Override
    public void musicTemplateListResult(boolean result, AudioAlbumListResult obj) {
        // Builds a flat list: for each block with a non-empty contentList, one title row and then
        // one row per album. Blocks without content add nothing, not even a title. A null reply or
        // empty list yields an empty list, which clears the grid, and the result flag is not
        // consulted.
        List<MusicSectionEntity> datas = new ArrayList<>();
        if (obj != null && CollectionUtils.isNotEmpty(obj.list)) {
            for (AudioAlbumListBean albumListBean : obj.list) {
                if (CollectionUtils.isNotEmpty(albumListBean.contentList)) {
                    datas.add(new MusicSectionEntity(true, albumListBean.title));
                    for (AudioAlbumInfoBean albumInfoBean : albumListBean.contentList) {
                        // While playing, an album is marked when the current song's album id
                        // equals resourceId. Appending to "" turns a numeric id into text, so an
                        // album of sourceType 2 with id 15 compares against "15". Types 3, 4 and 6
                        // compare against sourceId instead.
                        if (AudioPlayerController.getInstance().isPlaying()) {
                            AudioEntity curSongInfo = AudioPlayerController.getInstance().getCurSongInfo();
                            String resourceId = "";
                            // the album id to compare depends on the source type
                            switch (albumInfoBean.sourceType) {
                                case 1:
                                case 2:
                                case 5:
                                    resourceId += albumInfoBean.id;
                                    break;
                                case 3:
                                case 4:
                                case 6:
                                    resourceId += albumInfoBean.sourceId;
                                    break;
                                default:
                                    break;
                            }
                            if (curSongInfo != null && TextUtils.equals(curSongInfo.getAlbumId(), resourceId)) {
                                albumInfoBean.isCheck = true;
                            } else {
                                albumInfoBean.isCheck = false;
                            }
                        } else {
                            albumInfoBean.isCheck = false;
                        }
                        // An album with typeId 10 is forced to item type 3 and fills a whole row;
                        // otherwise the block's type decides its span.
                        datas.add(new MusicSectionEntity(albumInfoBean,
                                albumInfoBean.typeId == 10 ?  3 : albumListBean.type));
                    }
                }
            }
        }
        // Replaces all rows, dropping any earlier selection state held in the adapter.
        adapter.setList(datas);
    }

    @Override
    public void onAlbumGroupTagListResult(boolean result, AudioAlbumGroupTagResult obj) { }

    @Override
    public void onDestroyView() {
        // Clearing pIds lets the next onViewCreated rebuild the grid, and unregistering before
        // super stops events from reaching views that are being torn down.
        pIds.clear();
        clearCheckStatus();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    //主界面的Tab页切换时通知列表是否需要停止播放状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyTabSelect(ClearTabSelectAnimEvent event) {
        // Runs on the main thread.
        if (adapter == null) { return; }
        for (MusicSectionEntity entity : adapter.getData()) {
            AudioAlbumInfoBean resultInfoBean = entity.infoBean;
            if (resultInfoBean == null) {
                continue;
            }
            // A row matches only when both id and sourceId are equal, so the (-1, "-1") event
            // posted on deselect clears every row.
            if (resultInfoBean.id == event.id && TextUtils.equals(event.sourceId, resultInfoBean.sourceId)) {
                resultInfoBean.isCheck = true;
            } else {
                resultInfoBean.isCheck = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Resets every flag without posting any event, unlike the deselect tap, so other subscribers
     * are not told.
     */
    public void clearCheckStatus() {
        if (adapter == null) { return; }
        for (MusicSectionEntity entity : adapter.getData()) {
            if (entity == null || entity.infoBean == null) {
                continue;
            }
            entity.infoBean.isCheck = false;
        }
        adapter.notifyDataSetChanged();
    }






    /**
     * Marks the entry as playing, hands it to AudioPlayerManager, posts a sticky type event for
     * later subscribers, then loads page 1 of the entry's album so its tracks replace the play
     * list data.
     */
    private void playHistory(AudioEntity databean) {
        databean.isPlay = true;
        adapter.notifyDataSetChanged();
        AudioPlayerManager.getInstance().preparePlay4History(databean);
         QLogUtil.logD("testsss", "history");
        AudioTypeSelectedEvent event = new AudioTypeSelectedEvent(databean.getDisplayType() , databean.getDisplayName());
        EventBus.getDefault().postSticky(event);
        getAlbumContentList(databean.getDisplayType() , databean.getSourceType() , databean.getAlbumId() , 1);
    }

    private void stopHistory(AudioEntity databean) {
        // Does nothing unless the entry is checked; otherwise it sends the same reset events as
        // deselecting a tapped album.
        if (databean.isCheck) {
            databean.isCheck = false;
            EventBus.getDefault().post(new ClearTabSelectAnimEvent(-1, -1 + ""));
            EventBus.getDefault().post(new AudioEvent(false));
            adapter.notifyDataSetChanged();
        }
    }

    private void startAnimal(LottieAnimationView lottieAnimationView) {
        // Posted to the UI thread so callers on any thread can start the animation.
        ThreadUtils.runOnUiThread(() -> {
            // Returns early so a loop that is already running is not restarted from the beginning.
            if (lottieAnimationView.getVisibility() == View.VISIBLE && lottieAnimationView.isAnimating()) {
                return;
            }
            lottieAnimationView.setVisibility(View.VISIBLE);
            //重置
            lottieAnimationView.cancelAnimation();
            //设置动画名
            lottieAnimationView.setAnimation("anim_audio_play" + "/data.json");
            lottieAnimationView.setImageAssetsFolder(null);
            //播放模式
            lottieAnimationView.setRepeatMode(ValueAnimator.REVERSE);
            //播放次数 -1位无限循环
            lottieAnimationView.setRepeatCount(-1);
            //播放动画
            lottieAnimationView.playAnimation();
        });
    }

    public void stopAnimal(LottieAnimationView lottieAnimationView) {
        // Posted to the UI thread like startAnimal; it hides the view after stopping it.
        ThreadUtils.runOnUiThread(() -> {
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.setVisibility(View.GONE);
        });
    }

    private void getAlbumContentList(int displayType, int sourceType, String albumId, int pageNum) {
        // The request runs on an io thread and the result arrives on the main thread.
        ApiUtil.getApiInstance().getAlbumContentList(displayType, sourceType, albumId, pageNum) .subscribeOn(Schedulers.io()) .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResult -> {
                    // The play list is replaced only when the reply, its payload and its list are
                    // all non-null. Errors are swallowed, so a failed request leaves the current
                    // play list unchanged.
                    if (baseResult != null && baseResult.getD() != null) {
                        if (baseResult.getD().list != null) {
                            AudioAlbumContentPageResult data = baseResult.getD();
                            List<AudioEntity> audios = AudioEntityConverter.getInstance().convert4PlatformCustom(data.list.result);
                            PlayListDataSource.getInstance().setNewData(audios);
                        }
                    }
                }, throwable -> {
                });
    }
}

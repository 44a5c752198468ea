/*
 * Shows the albums of one tag in a six-column grid and keeps track of which album is selected.
 * onViewCreated reads the tag bean from the arguments, builds the adapter and asks the presenter
 * for page 1 of that tag's albums. The presenter's result callbacks then replace the adapter's
 * list. Selection is stored as the isCheck flag on each album bean. A click sets that flag and
 * posts a ClearTabSelectAnimEvent plus a sticky AudioAlbumEvent, and notifyTabSelect applies
 * incoming ClearTabSelectAnimEvents to the list. onDestroyView undoes the EventBus registration
 * made in onViewCreated and resets the loaded-tag record and the flags.
 */
package com.sylera.pocketradio.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.sylera.her.audio.controller.AudioEntityConverter;
import com.sylera.her.audio.controller.AudioPlayerController;
import com.sylera.her.audio.event.AudioAlbumEvent;
import com.sylera.her.audio.event.ClearTabSelectAnimEvent;
import com.sylera.her.audio.http.ApiUtil;
import com.sylera.her.audio.manager.VipAudioTimeManager;
import com.sylera.her.audio.model.AudioAlbumContentPageResult;
import com.sylera.her.audio.model.AudioAlbumGroupTagResult;
import com.sylera.her.audio.model.AudioAlbumGroupTagSearchResult;
import com.sylera.her.audio.model.AudioAlbumInfoBean;
import com.sylera.her.audio.model.AudioAlbumListBean;
import com.sylera.her.audio.model.AudioAlbumListResult;
import com.sylera.her.audio.model.MusicSectionEntity;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.sylera.her.audio.player.data.model.PlayListDataSource;
import com.sylera.her.audio.ui.activity.AudioAlbumDetailActivity;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentMoreitemtagBinding;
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

public class MoreItemTagFragment extends BaseFragment<AudioMoreContract.Presenter> implements AudioMoreContract.View {

    private FragmentMoreitemtagBinding binding;
    /**
     * Used as a set of tag ids already loaded into this view (key and value are both the id).
     * onViewCreated skips building the list for an id already present, and onDestroyView empties
     * it so a recreated view loads again.
     */
    private Map<Integer,Integer> pIds = new ConcurrentHashMap<>();
    private AudioAlbumGroupTagResult.AudioAlbumGroupTagBean tagBean;
    MoreItemListAdapter adapter;
    View historyView;
    View tagView;
    private Map<Integer, List<AudioAlbumGroupTagResult.AudioAlbumGroupTagBean>> mTags = new ConcurrentHashMap<>();
    /**
     * Stores the tag bean under the "tagBean" key, which onViewCreated reads back; putSerializable
     * needs the bean to be Serializable.
     */
    public static MoreItemTagFragment getInstance(AudioAlbumGroupTagResult.AudioAlbumGroupTagBean groupBean){
        MoreItemTagFragment fragment = new MoreItemTagFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tagBean",groupBean);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public AudioMoreContract.Presenter createPresenter() {
        return new AudioMorePresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentMoreitemtagBinding.bind(view);
        // Registration happens before the early return below, so the unconditional unregister in
        // onDestroyView always has a matching register.
        EventBus.getDefault().register(this);
        if(getArguments()!=null){
            tagBean = (AudioAlbumGroupTagResult.AudioAlbumGroupTagBean)getArguments().getSerializable("tagBean");
        }
        // Without a tag bean nothing is requested and initRecyclerView never runs, so adapter
        // stays null; clearCheckStatus guards against that.
        if(tagBean == null) return;
        if(!pIds.containsKey(tagBean.id)) {
            initRecyclerView();
            // Requests page 1 of the tag's albums using the bean's outTagId and typeId; the reply
            // arrives in onAlbumListByTagResult.
            getPresenter().getAlbumListByTag(tagBean.outTagId,tagBean.typeId,1);
        }

        pIds.put(tagBean.id,tagBean.id);
    }

    private void initRecyclerView() {
        // Six spans divide evenly into both halves (3 spans) and thirds (2 spans), which the span
        // lookup below relies on.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 6, RecyclerView.VERTICAL, false);
        binding.recyclerview.setLayoutManager(manager);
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
                // Item types 1 and 2 take 6/2 = 3 spans, so two fit per row. Every other type
                // takes 6/3 = 2 spans, so three fit per row.
                switch (adapter.getItem(position).getItemType()){

                    case 1:
                    case 2:
                        return gridLayoutManager.getSpanCount()/2;
                    default:
                        return gridLayoutManager.getSpanCount()/3;
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!CommonUtils.checkClick()) return;

                MusicSectionEntity entity = MoreItemTagFragment.this.adapter.getItem(position);

                // Rows without an album bean do not react to clicks.
                if (entity.t == null)return;

                // Clicking the album that is already selected turns it off. The posted event with
                // id -1 and sourceId "-1" reaches notifyTabSelect, which clears every item whose
                // id and sourceId don't match that pair. AudioEvent(false) is posted as well.
                if (entity.t.isCheck) {
                    entity.t.isCheck = false;
                    EventBus.getDefault().post(new ClearTabSelectAnimEvent(-1, "-1"));
                    EventBus.getDefault().post(new AudioEvent(false));
                    MoreItemTagFragment.this.adapter.notifyDataSetChanged();
                    return;
                }

                // The audition check is made only for a new selection, so deselecting is never
                // blocked by it.
                if (!VipAudioTimeManager.getInstance().checkClickAudition()) return;

                //清楚其它item 的选中状态
                if (!entity.t.isCheck) {
                    // Every other flag is cleared before this one is set, so at most one album in
                    // the list is checked.
                    for (MusicSectionEntity updateBean : MoreItemTagFragment.this.adapter.getData()) {
                        if(updateBean == null || updateBean.t == null){
                            continue;
                        }
                        updateBean.t.isCheck = false;
                    }
                    entity.t.isCheck = true;
                    MoreItemTagFragment.this.adapter.notifyDataSetChanged();
                    //选中实现
                    EventBus.getDefault().post(new ClearTabSelectAnimEvent(entity.t.id, entity.t.sourceId));
                    //播放音频
                    EventBus.getDefault().postSticky(new AudioAlbumEvent(entity.t));
                    // cacheSourceId is written only when there is no tag bean or the tag has no
                    // positive groupId.
                    if (tagBean == null || tagBean.groupId<=0) {
                        SPUtils.getInstance().put("cacheSourceId", "2");
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MusicSectionEntity sectionEntity = MoreItemTagFragment.this.adapter.getItem(position);
                // A tap on the iv_albumlist child opens the album detail screen instead of
                // starting playback.
                if (sectionEntity.t == null)return;
                AudioAlbumInfoBean item = sectionEntity.t;
                if (view.getId() == R.id.iv_albumlist) {
                    if (tagBean == null || tagBean.groupId<=0) {
                        SPUtils.getInstance().put("cacheSourceId", "2");
                    }
                    AudioAlbumDetailActivity.jumpTo(getActivity(), item);
                }
            }
        });

    }

    @Override
    public void onAlbumGroupTagListResult(boolean success, AudioAlbumGroupTagResult result) {

    }

    @Override
    public void onAlbumListByTagResult(boolean success, AudioAlbumGroupTagSearchResult result) {

        // Each call builds a new list, so an empty or null result clears the grid. Every album
        // gets type 2, which makes it half-width in the span lookup.
        List<MusicSectionEntity> data = new ArrayList<>();
        if (result != null && CollectionUtils.isNotEmpty(result.list.result)) {
            for (AudioAlbumInfoBean item : result.list.result) {
                // While audio is playing, an album is pre-checked when its id string equals the
                // current song's album id. Source types 1, 2 and 5 compare item.id, and 3, 4 and 6
                // compare sourceId. For example, an album with sourceType 1 and id 42 is checked
                // when getAlbumId() returns "42". When nothing is playing, every flag is cleared.
                if(AudioPlayerController.getInstance().isPlaying()){
                    String albumId = "";
                    AudioEntity data1 = AudioPlayerController.getInstance().getCurSongInfo();
                    switch (item.sourceType){
                        case 1:
                        case 2:
                        case 5:
                            albumId = item.id +"";
                            break;
                        case 3:
                        case 4:
                        case 6:
                            albumId = item.sourceId +"";
                            break;
                    }
                    if(data1!=null&& TextUtils.equals(data1.getAlbumId(),albumId)){
                        item.isCheck = true;
                    }else{
                        item.isCheck = false;
                    }
                }else{
                    item.isCheck = false;
                }

                data.add(new MusicSectionEntity(item, 2));
            }
        }
        adapter.setList(data);
    }

    @Override
    public void musicTemplateListResult(boolean success, AudioAlbumListResult result) {
        // A group with an empty content list is skipped completely, header included. Every other
        // group becomes a header entry followed by its albums, typed with the group's type so the
        // span lookup can size them.
        List<MusicSectionEntity> data = new ArrayList<>();
        if (result != null && CollectionUtils.isNotEmpty(result.list)) {
            for (AudioAlbumListBean item : result.list) {
                if (CollectionUtils.isNotEmpty(item.contentList)) {
                    data.add(new MusicSectionEntity(true, item.title));
                    for (AudioAlbumInfoBean contentItem : item.contentList) {
                        // The same selection rule as in onAlbumListByTagResult: the album id is
                        // taken from id or sourceId depending on sourceType and compared with the
                        // playing song's album id.
                        if(AudioPlayerController.getInstance().isPlaying()){
                            String albumId = "";
                            AudioEntity data1 = AudioPlayerController.getInstance().getCurSongInfo();
                            switch (contentItem.sourceType){
                                case 1:
                                case 2:
                                case 5:
                                    albumId = contentItem.id +"";
                                    break;
                                case 3:
                                case 4:
                                case 6:
                                    albumId = contentItem.sourceId +"";
                                    break;
                            }
                            if(data1!=null&& TextUtils.equals(data1.getAlbumId(),albumId)){
                                contentItem.isCheck = true;
                            }else{
                                contentItem.isCheck = false;
                            }
                        }else{
                            contentItem.isCheck = false;
                        }

                        data.add(new MusicSectionEntity(contentItem, item.type));
                    }
                }
            }
        }
        adapter.setList(data);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyTabSelect(ClearTabSelectAnimEvent animEvent) {
        List<MusicSectionEntity> data = adapter.getData();
        for (MusicSectionEntity entity : data) {
            AudioAlbumInfoBean item = entity.t;
            if (item == null)continue;
            if (item.id == animEvent.id && TextUtils.equals(animEvent.sourceId, item.sourceId)) {
                item.isCheck = true;
            } else {
                item.isCheck = false;
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * adapter exists only after initRecyclerView, so this can be called safely on a view whose tag
     * bean was missing.
     */
    public void clearCheckStatus() {
        if (adapter == null) return;

        for (MusicSectionEntity updateBean : adapter.getData()) {
            if(updateBean == null || updateBean.t == null){
                continue;
            }
            updateBean.t.isCheck = false;
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroyView() {
        // Clearing pIds first means the next onViewCreated reloads the list. Unregistering before
        // super.onDestroyView stops events from reaching a view that is being torn down.
        pIds.clear();
        clearCheckStatus();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    /**
     * Returns early when the animation is already visible and running, so repeated calls don't
     * restart it. Otherwise it loads the play animation asset and loops it forever in reverse
     * mode, all on the UI thread.
     */
    private void startAnimal(final LottieAnimationView animateView) {
        ThreadUtils.runOnUiThread(() -> {
            if (animateView.getVisibility() == View.VISIBLE && animateView.isAnimating()) {
                return;
            }
            animateView.setVisibility(View.VISIBLE);
            animateView.cancelAnimation();
            animateView.setAnimation("anim_audio_play/data.json");
            animateView.setImageAssetsFolder(null);
            animateView.setRepeatMode(LottieDrawable.REVERSE);
            animateView.setRepeatCount(LottieDrawable.INFINITE);
            animateView.playAnimation();

        });

    }

    /**
     * Cancels the animation and hides the view on the UI thread, undoing startAnimal.
     */
    public void stopAnimal(final LottieAnimationView animateView) {
        ThreadUtils.runOnUiThread(() -> {
            animateView.cancelAnimation();
            animateView.setVisibility(View.GONE);
        });
    }


    /**
     * Fetches one page of album content on the io scheduler and delivers it on the main thread.
     * The entries are converted and replace the play list data. The error handler does nothing, so
     * a failed request leaves the play list unchanged.
     */
    private void getAlbumContentList(int pageNum, int nextPage, String albumId, int sourceType) {
        ApiUtil.getApiInstance().getAlbumContentList(pageNum, nextPage, albumId, sourceType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            if (response != null && response.getD() != null && response.getD().list != null) {
                AudioAlbumContentPageResult result = response.getD();
                List<AudioEntity> audioEntities = AudioEntityConverter.getInstance().convert4PlatformCustom(result.list.result);
                PlayListDataSource.getInstance().setNewData(audioEntities);
            }
        }, throwable -> {
        });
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

}

/*
 * Shows one album group as a vertical list of sections. onViewCreated reads the group bean, builds
 * the adapter and requests the group's template list. musicTemplateListResult turns each non-empty
 * sub-group into a header entry plus one entry that wraps the whole sub-group. Selection flags are
 * stored on the album beans inside each entry's contentList, so itemClick, notifyTabSelect and
 * clearCheckStatus all walk those nested lists. Header and group-list clicks open
 * AlbumListContentActivity with a tag id and title, and the EventBus registration made in
 * onViewCreated is removed in onDestroyView.
 */
package com.sylera.pocketradio.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylera.her.audio.controller.AudioPlayerController;
import com.sylera.her.audio.event.AudioAlbumEvent;
import com.sylera.her.audio.event.ClearTabSelectAnimEvent;
import com.sylera.her.audio.manager.VipAudioTimeManager;
import com.sylera.her.audio.model.AudioAlbumGroupResult;
import com.sylera.her.audio.model.AudioAlbumInfoBean;
import com.sylera.her.audio.model.AudioAlbumListBean;
import com.sylera.her.audio.model.AudioAlbumListResult;
import com.sylera.her.audio.model.MusicNewSectionEntity;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.sylera.her.audio.ui.activity.AudioAlbumDetailActivity;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentMorenewitemBinding;
import com.sylera.pocketradio.presenter.AudioMoreContract;
import com.sylera.pocketradio.presenter.AudioMorePresenter;
import com.sylera.pocketradio.ui.activity.AlbumListContentActivity;
import com.sylera.pocketradio.ui.adapter.MoreNewItemListAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixrotec.common.event.AudioEvent;
import com.ixrotec.common.mvp.BaseFragment;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.CountlyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreNewItemFragment extends BaseFragment<AudioMoreContract.Presenter> implements AudioMoreContract.View {

    private FragmentMorenewitemBinding binding;
    /**
     * Used as a set of group ids already loaded into this view; it is emptied in onDestroyView so
     * a recreated view requests its data again.
     */
    private Map<Integer, Integer> pIds = new ConcurrentHashMap<>();
    private AudioAlbumGroupResult.AudioAlbumGroupBean groupBean;
    MoreNewItemListAdapter adapter;

    /**
     * Stores the group bean under the "groupBean" key, which onViewCreated reads back.
     */
    public static MoreNewItemFragment getInstance(AudioAlbumGroupResult.AudioAlbumGroupBean groupBean) {
        MoreNewItemFragment fragment = new MoreNewItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("groupBean", groupBean);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public AudioMoreContract.Presenter createPresenter() {
        return new AudioMorePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_morenewitem;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentMorenewitemBinding.bind(view);
        // Registered before the early return so that the unregister in onDestroyView always has a
        // matching register.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            groupBean = (AudioAlbumGroupResult.AudioAlbumGroupBean) getArguments().getSerializable("groupBean");
        }
        // Without a group bean, adapter stays null; notifyTabSelect and clearCheckStatus both
        // check for that.
        if (groupBean == null) return;
        if (!pIds.containsKey(groupBean.id)) {
            initRecyclerView();
            // The template list for the group id comes back through musicTemplateListResult.
            getPresenter().musicTemplateList(groupBean.id);
            binding.tvMsg.setText(groupBean.groupName+"-----");
        }

        pIds.put(groupBean.id, groupBean.id);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.recyclerview.setLayoutManager(manager);
        binding.recyclerview.setNestedScrollingEnabled(false);
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setFocusable(false);
        binding.recyclerview.postInvalidate();
        adapter = new MoreNewItemListAdapter();
        binding.recyclerview.setAdapter(adapter);

        // The adapter's own listener handles clicks inside a section entry. Album taps go to
        // itemClick. The album-list icon writes cacheSourceId "2" every time and opens the detail
        // screen. Group-list clicks are ignored on header entries and on entries without a group
        // bean.
        adapter.setOnAdapterItemClickListener(new MoreNewItemListAdapter.OnAdapterItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, AudioAlbumInfoBean bean, MusicNewSectionEntity info) {
                itemClick(bean);
            }

            @Override
            public void onToAlbumListClick(BaseQuickAdapter adapter, AudioAlbumInfoBean bean, MusicNewSectionEntity info) {
                SPUtils.getInstance().put("cacheSourceId", "2");
                AudioAlbumDetailActivity.jumpTo(getActivity(), bean);
            }

            @Override
            public void onToGroupListClick(BaseQuickAdapter adapter, MusicNewSectionEntity info) {
                if (info.isHeader) return;

                if (info.t == null)return;
                AlbumListContentActivity.actionStart(binding.recyclerview.getContext(),info.t.tagId,info.t.title);
            }
        });

        // The plain item click only acts on header entries: it reports the header's tag id through
        // CountlyUtil and opens the list for that tag.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MusicNewSectionEntity entity = MoreNewItemFragment.this.adapter.getItem(position);

                if (!entity.isHeader) return;
                if (entity.headBean == null)return;

                CountlyUtil.clickListnerChannelTag(entity.headBean.tagId+"");

                AlbumListContentActivity.actionStart(binding.recyclerview.getContext(),entity.headBean.tagId,entity.headBean.title);

            }
        });

    }

    /**
     * Works as a toggle. Tapping the checked album clears it and posts the -1/"-1" event, which
     * clears every non-matching flag, followed by AudioEvent(false). Tapping another album first
     * passes the audition check, then becomes the only checked album.
     */
    private void itemClick(AudioAlbumInfoBean itemInfo) {
        if (!CommonUtils.checkClick()) return;


        if (itemInfo == null)return;

        if (itemInfo.isCheck) {
            itemInfo.isCheck = false;
            EventBus.getDefault().post(new ClearTabSelectAnimEvent(-1, "-1"));
            EventBus.getDefault().post(new AudioEvent(false));
            adapter.notifyDataSetChanged();
            return;
        }

        if (!VipAudioTimeManager.getInstance().checkClickAudition()) return;

        //清楚其它item 的选中状态
        if (!itemInfo.isCheck) {
            for (MusicNewSectionEntity entity : adapter.getData()) {
                // Header entries and entries without albums are skipped; only the nested
                // contentList beans carry flags.
                if (entity == null || entity.t==null || CollectionUtils.isEmpty(entity.t.contentList))continue;
                for (AudioAlbumInfoBean updateBean : entity.t.contentList) {
                    updateBean.isCheck = false;
                }
            }

            itemInfo.isCheck = true;
            adapter.adapterNotifyDataSetChanged();

            //选中实现
            EventBus.getDefault().post(new ClearTabSelectAnimEvent(itemInfo.id, itemInfo.sourceId));
            //播放音频
            EventBus.getDefault().postSticky(new AudioAlbumEvent(itemInfo));

            // Unlike the tag screen, cacheSourceId is written on every new selection, with no
            // groupId condition.
            SPUtils.getInstance().put("cacheSourceId", "2");
        }
    }

    @Override
    public void musicTemplateListResult(boolean success, AudioAlbumListResult result) {
        List<MusicNewSectionEntity> data = new ArrayList<>();
        if (result != null && CollectionUtils.isNotEmpty(result.list)) {
            for (AudioAlbumListBean item : result.list) {
                if (CollectionUtils.isNotEmpty(item.contentList)) {
                    // The header keeps the whole group bean as headBean, which the plain item
                    // click uses to get tagId and title.
                    data.add(new MusicNewSectionEntity(true, item.title,item));
                    for (AudioAlbumInfoBean contentItem : item.contentList) {
                        // An album is pre-checked while playing when its id (source types 1, 2, 5)
                        // or sourceId (3, 4, 6), as a string, equals the current song's album id.
                        if (AudioPlayerController.getInstance().isPlaying()) {
                            String albumId = "";
                            AudioEntity data1 = AudioPlayerController.getInstance().getCurSongInfo();
                            switch (contentItem.sourceType) {
                                case 1:
                                case 2:
                                case 5:
                                    albumId = contentItem.id + "";
                                    break;
                                case 3:
                                case 4:
                                case 6:
                                    albumId = contentItem.sourceId + "";
                                    break;
                            }
                            if (data1 != null && TextUtils.equals(data1.getAlbumId(), albumId)) {
                                contentItem.isCheck = true;
                            } else {
                                contentItem.isCheck = false;
                            }
                        } else {
                            contentItem.isCheck = false;
                        }

                    }

                    // One entry wraps the whole sub-group, with its type, after its header, so
                    // each section contributes exactly two entries to the list.
                    data.add(new MusicNewSectionEntity(item, item.type));



                }
            }
        }
        adapter.setList(data);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyTabSelect(ClearTabSelectAnimEvent animEvent) {
        // The event can arrive before any adapter exists if the group bean was missing.
        if(adapter == null)return;
        List<MusicNewSectionEntity> data = adapter.getData();
        for (MusicNewSectionEntity entity : data) {
            if(entity == null || entity.t==null || CollectionUtils.isEmpty(entity.t.contentList))continue;
            for (AudioAlbumInfoBean item : entity.t.contentList) {
                if (item == null) continue;
                // An album is checked only when both id and sourceId match the event, so the
                // -1/"-1" deselect event clears every album that doesn't carry that pair.
                if (item.id == animEvent.id && TextUtils.equals(animEvent.sourceId, item.sourceId)) {
                    item.isCheck = true;
                } else {
                    item.isCheck = false;
                }
            }
        }
        adapter.adapterNotifyDataSetChanged();
    }


    /**
     * Clears the flag on every nested album and refreshes the list; it does nothing before the
     * adapter is built.
     */
    public void clearCheckStatus() {
        if (adapter == null) return;

        for (MusicNewSectionEntity updateBean : adapter.getData()) {
            if(updateBean == null || updateBean.t==null || CollectionUtils.isEmpty(updateBean.t.contentList))continue;
            for (AudioAlbumInfoBean updateChindBean : updateBean.t.contentList) {
                updateChindBean.isCheck = false;
            }
        }
        adapter.adapterNotifyDataSetChanged();
    }


    @Override
    public void onDestroyView() {
        // pIds is emptied first so a recreated view reloads. Unregistering happens before
        // super.onDestroyView so no event reaches a destroyed view.
        pIds.clear();
        clearCheckStatus();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

}

/*
 * Lists the audio play history and lets the user delete an entry, or start and stop playback from
 * it. mockData rebuilds the list from AudioHistoryManager on every call, copying saved progress
 * and checking entries whose album is currently playing; it runs at setup and after each delete.
 * Starting an entry posts a sticky AudioTypeSelectedEvent, and stopping one posts
 * ClearTabSelectAnimEvent and AudioEvent. Incoming ClearTabSelectAnimEvent events move the checked
 * mark to the matching album. The event registration in onViewCreated is paired with the
 * unregister call in onDestroyView.
 */
package com.sylera.pocketradio.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylera.her.audio.controller.AudioPlayerController;
import com.sylera.her.audio.event.AudioTypeSelectedEvent;
import com.sylera.her.audio.event.ClearTabSelectAnimEvent;
import com.sylera.her.audio.manager.AudioHistoryManager;
import com.sylera.her.audio.manager.AudioPlayerManager;
import com.sylera.her.audio.manager.VipAudioTimeManager;
import com.sylera.her.audio.model.AudioAlbumGroupResult;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentAudiohistoryBinding;
import com.sylera.pocketradio.presenter.AudioMoreContract;
import com.sylera.pocketradio.presenter.AudioMorePresenter;
import com.sylera.pocketradio.ui.adapter.AudioNewHistoryAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixrotec.common.event.AudioEvent;
import com.ixrotec.common.logger.QLogUtil;
import com.ixrotec.common.mvp.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioHistoryFragment extends BaseFragment<AudioMoreContract.Presenter> implements AudioMoreContract.View {
    private FragmentAudiohistoryBinding binding;
    private AudioNewHistoryAdapter adapter;

    private AudioAlbumGroupResult.AudioAlbumGroupBean groupBean;

    public static AudioHistoryFragment getInstance() {
        return new AudioHistoryFragment();
    }

    @Override
    public AudioMoreContract.Presenter createPresenter() {
        return new AudioMorePresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentAudiohistoryBinding.bind(view);
        baseBinding = binding;
        EventBus.getDefault().register(this);
        initRecyclerView();

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audiohistory;
    }


    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(binding.recyclerview.getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setNestedScrollingEnabled(false);
        binding.recyclerview.setHasFixedSize(true);

        binding.recyclerview.setFocusable(false);
        binding.recyclerview.postInvalidate();

        adapter = new AudioNewHistoryAdapter();
        // Only taps on ivDel and relImg reach the child click listener below.
        adapter.addChildClickViewIds(R.id.ivDel, R.id.relImg);
        binding.recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ivDel) {
                    List<AudioEntity> list = new ArrayList<>();
                    // Deletes only the tapped entry, then reloads the whole list from the manager
                    // instead of removing the row in place, so check and progress state are
                    // recomputed.
                    list.add(AudioHistoryFragment.this.adapter.getItem(position));
                    AudioHistoryManager.getInstance().deleteByList(list);
                    mockData();

                } else if (view.getId() == R.id.relImg) {
                    // Playback actions stop here when checkClickAudition returns false, leaving
                    // the selection unchanged.
                    if (!VipAudioTimeManager.getInstance().checkClickAudition()) {
                        return;
                    }
                    AudioEntity item = AudioHistoryFragment.this.adapter.getItem(position);
                    // Tapping the entry that is already checked unchecks it and posts a clear
                    // event with id -1 plus an AudioEvent(false). This fragment also receives that
                    // clear event, and its handler then keeps isCheck only on entries whose
                    // albumId is "-1".
                    if (item.isCheck) {

                        item.isCheck = false;
                        EventBus.getDefault().post(new ClearTabSelectAnimEvent(-1, "-1"));
                        EventBus.getDefault().post(new AudioEvent(false));
                        AudioHistoryFragment.this.adapter.notifyDataSetChanged();
                        return;
                    }
                    // resetPlayState runs before the tapped entry is checked and the list is
                    // redrawn.
                    AudioHistoryFragment.this.adapter.resetPlayState();
                    item.isCheck = true;
                    AudioHistoryFragment.this.adapter.notifyDataSetChanged();

                    // Stores source id "5" under cacheSourceId before history playback is
                    // prepared. The selected type and name go out as a sticky event, so
                    // subscribers that register later still receive the latest one.
                    SPUtils.getInstance().put("cacheSourceId", "5");
                    AudioPlayerManager.getInstance().preparePlay4History(item);
                    QLogUtil.logD("testsss", "history");
                    AudioTypeSelectedEvent audioTypeSelectedEvent = new AudioTypeSelectedEvent(item.getDisplayType(), item.getDisplayName());
                    EventBus.getDefault().postSticky(audioTypeSelectedEvent);
                    System.out.println("itemclick.position=" + position + " | selected=" + item.isCheck);

                }
            }
        });
        mockData();
    }

    private void mockData() {
        // For each history entry, progress is copied from the manager's stored entity when one
        // exists. isCheck is true only while the player is playing and its current song has the
        // same albumId, so two entries from the playing album would both be checked.
        List<AudioEntity> list = AudioHistoryManager.getInstance().getHistoryList();
        if (!CollectionUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                AudioEntity entity = list.get(i);
                AudioEntity audioEntity = AudioHistoryManager.getInstance().getAudioEntity(entity);
                if (audioEntity != null) {
                    entity.setProgress(audioEntity.getProgress());
                }
                if (AudioPlayerController.getInstance().isPlaying()) {
                    AudioEntity playingUrlAlbumId = AudioPlayerController.getInstance().getCurSongInfo();
                    if (playingUrlAlbumId != null && TextUtils.equals(playingUrlAlbumId.getAlbumId(), entity.getAlbumId())) {
                        entity.isCheck = true;
                    } else {
                        entity.isCheck = false;
                    }
                } else {
                    entity.isCheck = false;
                }

            }
        }
        // The list and the empty layout are set on every rebuild, including when the history is
        // empty.
        adapter.setList(list);
        adapter.setEmptyView(R.layout.item_audio_history_empty);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyTabSelect(ClearTabSelectAnimEvent clearTabSelectAnimEvent) {
        // Null entries are skipped. The event's numeric id is turned into a string for comparison,
        // so id 42 checks only entries with albumId "42" and unchecks every other entry.
        for (AudioEntity item : adapter.getData()) {
            if (item == null) {
                continue;
            } else if (StringUtils.equals(item.getAlbumId(), clearTabSelectAnimEvent.id + "")) {
                item.isCheck = true;
            } else {
                item.isCheck = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, undoing the register call in onViewCreated.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}

/*
 * Shows one category of albums as a four-column grid of titled sections. The albums are loaded by
 * an AudioPresenter that the fragment creates itself, for the type passed in its arguments.
 * initData reads the type; initView then builds the grid, requests the album list and registers
 * with EventBus; musicTemplateListResult fills the adapter. Tapping an album makes it the only
 * checked one, posts ClearTabSelectAnimEvent so other listeners follow, and posts a sticky
 * AudioAlbumEvent with the chosen album.
 */
package com.sylera.her.audio.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sylera.her.audio.R;
import com.sylera.her.audio.databinding.FragmentMusicBinding;
import com.sylera.her.audio.event.AudioAlbumEvent;
import com.sylera.her.audio.event.ClearTabSelectAnimEvent;
import com.sylera.her.audio.model.AudioAlbumInfoBean;
import com.sylera.her.audio.model.AudioAlbumListBean;
import com.sylera.her.audio.model.AudioAlbumListResult;
import com.sylera.her.audio.model.MusicSectionEntity;
import com.sylera.her.audio.presenter.AudioContract;
import com.sylera.her.audio.presenter.AudioPresenter;
import com.sylera.her.audio.ui.adapter.MusicListAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixrotec.common.mvp.BaseFragment;
import com.ixrotec.common.mvp.IPresent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 有声  每个模型
 */
public class MusicFragment extends BaseFragment implements AudioContract.View {

    private static String TAG = MusicFragment.class.getSimpleName();
    FragmentMusicBinding binding;
    /**
     * Album category read from the "type" argument in initData, defaulting to 0. It is used for
     * the list request in initView.
     */
    int type;
    AudioPresenter audioPresenter;
    MusicListAdapter adapter;

    public MusicFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentMusicBinding.bind(view);
    }

    @Override
    public void initView() {
        initRecyclerView();
        // createPresenter returns null, so this presenter is built here with the view passed in
        // and kept in its own field.
        audioPresenter = new AudioPresenter(this);
        // Uses type, so it relies on initData having run first. initRecyclerView likewise relies
        // on the binding set in onViewCreated.
        audioPresenter.getAlbumInfoList(type);
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_music;
    }

    @Override
    public void initData(Bundle bundle) {
        type = getArguments().getInt("type", 0);
    }

    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        binding.recyclerview.setLayoutManager(gridLayoutManager);
        binding.recyclerview.setNestedScrollingEnabled(false);
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setFocusable(false);
        binding.recyclerview.postInvalidate();
        adapter = new MusicListAdapter();
        // Items of type TEMPLATE_TYPE_1 take 2 of the 4 columns, so two fit in a row. Every other
        // item type takes one column, so four fit in a row.
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                if(adapter.getItem(position).getItemType() == MusicSectionEntity.TEMPLATE_TYPE_1){
                    return 2;
                }
                return 1;
            }
        });
        binding.recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MusicSectionEntity item = MusicFragment.this.adapter.getItem(position);
                if(item.t == null){
                    return;
                }
                // Tapping the album that is already checked does nothing. Otherwise every album is
                // unchecked before this one is checked and announced.
                if(!item.t.isCheck){
                    for(MusicSectionEntity row : MusicFragment.this.adapter.getData()){
                        if(row == null || row.t == null){
                            continue;
                        }
                        row.t.isCheck = false;
                    }
                    item.t.isCheck = true;
                    MusicFragment.this.adapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new ClearTabSelectAnimEvent(item.t.id, item.t.sourceId));
                    AudioAlbumEvent event = new AudioAlbumEvent(item.t);
                    // Sticky so that a subscriber registering later still receives the last chosen
                    // album.
                    EventBus.getDefault().postSticky(event);
                }

            }
        });
    }

    @Override
    public void musicTemplateListResult(boolean isSuccess, AudioAlbumListResult model) {
        List<MusicSectionEntity> list = new ArrayList<>();
        if(model != null && CollectionUtils.isNotEmpty(model.list)){
            for(int i = 0;i < model.list.size(); i++){
                AudioAlbumListBean item = model.list.get(i);
                if(CollectionUtils.isNotEmpty(item.contentList)){
                    list.add(new MusicSectionEntity(true,item.title));
                    for(int j = 0; j < item.contentList.size(); j++){
                        list.add(new MusicSectionEntity(item.contentList.get(j),item.type));
                    }
                }
            }
        }
        adapter.setList(list);
    }

    @Override
    public IPresent createPresenter() {
        return null;
    }

    @Override
    public void onDestroyView() {
        clearCheckStatus();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyTabSelect(final ClearTabSelectAnimEvent event) {
        for(int i=0;i<adapter.getData().size();i++) {
            MusicSectionEntity item = adapter.getData().get(i);
            if(item == null || item.t == null){
                continue;
            }
            if(item.t.id == event.id && TextUtils.equals(event.sourceId,item.t.sourceId)){
                item.t.isCheck = true;
            }else{
                item.t.isCheck = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Called from onDestroyView before unregistering, so no album stays marked when the view is
     * rebuilt.
     */
    public void clearCheckStatus(){
        for(int i = 0; i < adapter.getData().size(); i++){
            MusicSectionEntity item = adapter.getData().get(i);
            if(item != null && item.t != null){
                item.t.isCheck = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}

/*
 * Shows one tab of radio stations for a city entity passed in the arguments. An id of "-1" loads
 * the user's collected stations, and any other id loads the station groups of the entity's
 * province through the presenter. Results come back through the view callbacks, are flattened into
 * header and station rows, and are handed to the sectioned adapter. Tapping a station stops
 * current playback, marks it checked and posts a sticky AudioFmEvent carrying the playable
 * stations. ClearTabSelectAnimEvent keeps the checked mark in step across every fragment listening
 * on the EventBus while its view exists.
 */
package com.sylera.her.audio.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylera.her.audio.R;
import com.sylera.her.audio.databinding.FragmentFmmoreitemBinding;
import com.sylera.her.audio.event.AudioFmEvent;
import com.sylera.her.audio.event.ClearTabSelectAnimEvent;
import com.sylera.her.audio.manager.AudioPlayerManager;
import com.sylera.her.audio.manager.FmCollectManager;
import com.sylera.her.audio.manager.VipAudioTimeManager;
import com.sylera.her.audio.model.AudioAlbumContentGroupResult;
import com.sylera.her.audio.model.AudioAlbumContentInfoBean;
import com.sylera.her.audio.model.AudioAlbumContentResult;
import com.sylera.her.audio.model.FmCityResult;
import com.sylera.her.audio.model.FmSectionEntity;
import com.sylera.her.audio.presenter.FmContract;
import com.sylera.her.audio.presenter.FmPresenter;
import com.sylera.her.audio.ui.adapter.FmNewItemListAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixrotec.common.event.AudioEvent;
import com.ixrotec.common.manager.FmLastCityCacheDataManager;
import com.ixrotec.common.mvp.BaseFragment;
import com.ixrotec.common.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电台列表，包含 收藏信息
 */
public class FmItemFragment extends BaseFragment<FmContract.Presenter> implements FmContract.View  {

    FragmentFmmoreitemBinding binding;
    FmNewItemListAdapter adapter;
    private FmCityResult.FmCityEntity groupBean;
    /**
     * Ids of the city entities already loaded into this view. It is cleared in onDestroyView, so a
     * recreated view requests its list again instead of being skipped.
     */
    private Map<String, String> pIds = new ConcurrentHashMap<>();

    /**
     * Stores the city entity as a serializable argument under "groupBean", which onViewCreated
     * reads back. Without it the view stays empty and nothing is requested.
     */
    public static FmItemFragment getInstance(FmCityResult.FmCityEntity item) {
        FmItemFragment fragment = new FmItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("groupBean", item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FmContract.Presenter createPresenter() {
        return new FmPresenter();
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fmmoreitem;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so notifyTabSelect only runs while a
        // view exists.
        EventBus.getDefault().register(this);
        binding = FragmentFmmoreitemBinding.bind(view);
        if (getArguments() != null) {
            groupBean = (FmCityResult.FmCityEntity) getArguments().getSerializable("groupBean");
        }
        // With no city entity there is no id or province to query, so neither the adapter nor a
        // request is set up.
        if(groupBean == null){
            return;
        }
        // The adapter must be built before the request is sent, because both result callbacks
        // write into it.
        if (!pIds.containsKey(groupBean.id)) {
            initRecyclerView();
            // An id of "-1" selects the collected-stations list. The comparison ignores case.
            if(StringUtils.equalsIgnoreCase(groupBean.id,"-1")){
                getPresenter().getCollectLsit();
            }else{
                getPresenter().radioList(groupBean.province);
            }
        }
        pIds.put(groupBean.id, groupBean.id);
    }

    @Override
    public void initData(Bundle bundle) {

    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new FmNewItemListAdapter();
        adapter.addChildClickViewIds(R.id.tvCollect);
        binding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Section header rows carry only a city name and cannot be played.
                if(FmItemFragment.this.adapter.getItem(position).isHeader){
                    return;
                }
                AudioAlbumContentInfoBean infoBean = FmItemFragment.this.adapter.getItem(position).t;
                if(infoBean == null){
                    return;
                }
                //记录最后一次播放所在的socity
                FmLastCityCacheDataManager.getInstance().setFmCityData(groupBean.province);
                // Tapping the station that is already checked stops it. The mark is cleared, and
                // ClearTabSelectAnimEvent(-1, "-1") is posted together with AudioEvent(false) so
                // that listeners re-evaluate their checked rows.
                if (infoBean.isCheck) {
                    infoBean.isCheck = false;
                    EventBus.getDefault().post(new ClearTabSelectAnimEvent(-1, "-1"));
                    EventBus.getDefault().post(new AudioEvent(false));
                    FmItemFragment.this.adapter.notifyDataSetChanged();
                } else {
                    // Playback only starts when VipAudioTimeManager.checkClickAudition returns
                    // true; otherwise the tap changes nothing.
                    if (VipAudioTimeManager.getInstance().checkClickAudition()) {
                        if(!infoBean.isCheck){
                            // Collects every station row, skipping headers, and clears all checked
                            // marks. index becomes the tapped station's position in this
                            // header-free list. Example: rows [header, A, B, header, C] with C
                            // tapped give items [A, B, C] and index 2.
                            List<AudioAlbumContentInfoBean> items = new ArrayList<>();
                            int index =0;
                            for(FmSectionEntity item : FmItemFragment.this.adapter.getData()){
                                if(!item.isHeader && item.t != null){
                                    item.t.isCheck = false;
                                    items.add(item.t);
                                    if(infoBean.id == item.t.id){
                                        index = items.indexOf(infoBean);
                                    }
                                }
                            }
                            // Current playback is stopped before the new station is marked and
                            // announced.
                            AudioPlayerManager.getInstance().stopPlay();
                            infoBean.isCheck = true;
                            FmItemFragment.this.adapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new ClearTabSelectAnimEvent(infoBean.id, infoBean.sourceId));
                            AudioFmEvent event = new AudioFmEvent(items,index);
                            // Posted sticky so that a subscriber registering after this point
                            // still receives the latest station list and index.
                            EventBus.getDefault().postSticky(event);
                        }
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // When CommonUtils.checkClick returns false, the tap is dropped before any row is
                // read.
                if(!CommonUtils.checkClick()){
                    return;
                }
                int viewId = view.getId();
                if(((FmSectionEntity)adapter.getItem(position)).isHeader){
                    return;
                }
                AudioAlbumContentInfoBean infoBean = ((FmSectionEntity)adapter.getItem(position)).t;
                // tvCollect is the only view registered through addChildClickViewIds. The
                // station's isCollect flag chooses between cancelCollectRadio and collectRadio,
                // and the row is flipped and redrawn only when the callback reports true.
                if(viewId == R.id.tvCollect){
                    if(!infoBean.isCollect){
                        FmCollectManager.getInstance().cancelCollectRadio(infoBean.sourceId, isCollect -> {
                            if(isCollect){
                                infoBean.isCollect = true;
                                FmItemFragment.this.adapter.notifyItemChanged(position);
                                ToastUtils.showShort("已取消收藏");
                            }
                        });
                    }else{
                        FmCollectManager.getInstance().collectRadio(infoBean.sourceId, isCollect -> {
                            if(isCollect){
                                infoBean.isCollect = false;
                                FmItemFragment.this.adapter.notifyItemChanged(position);
                                FmCollectManager.getInstance().showCollectSuccess();
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void getCollectLsitResult(boolean isSuccess, List<AudioAlbumContentInfoBean> result) {
        // On failure the current list is left as it is. Each collected station becomes one row,
        // with no section headers.
        if(isSuccess){
            adapter.setItemCityEntity(groupBean);
            List<FmSectionEntity> items =new ArrayList<>();
            for(int position = 0; position < result.size(); position++){
                final AudioAlbumContentInfoBean item = result.get(position);
                items.add(new FmSectionEntity(item,FmSectionEntity.TEMPLATE_TYPE_1));
            }
            adapter.setList(items);
        }
    }

    @Override
    public void onRadioListResult(boolean isSuccess, AudioAlbumContentGroupResult model) {
        // A failed or null response leaves the current list unchanged.
        if(isSuccess && model != null ){
            setDatas(model);
        }
    }

    @Override
    public void onYunTingRadioLisResult(boolean isSuccess, AudioAlbumContentResult model) {

    }

    /**
     * Flattens the province response into rows. Each group that has stations contributes a header
     * with its city name (when that name is not empty), followed by one row per station. Example:
     * groups [city A with 2 stations, city B with none, unnamed group with 1] give [header A,
     * station, station, station], and B is dropped entirely.
     */
    public void setDatas(AudioAlbumContentGroupResult model) {
        if (!CollectionUtils.isEmpty(model.list)) {
            adapter.setItemCityEntity(groupBean);
            List<FmSectionEntity> items =new ArrayList<>();

            for(int i = 0; i < model.list.size(); i++){
                AudioAlbumContentResult item = model.list.get(i);
                if(CollectionUtils.isEmpty(item.radioList))
                    continue;
                if(!StringUtils.isEmpty(item.city)){
                    items.add(new FmSectionEntity(true,item.city));
                }
                for(int position = 0; position < item.radioList.size(); position++){
                    final AudioAlbumContentInfoBean infoBean = item.radioList.get(position);
                    items.add(new FmSectionEntity(infoBean,FmSectionEntity.TEMPLATE_TYPE_1));
                }
            }
            adapter.setList(items);
            // After the rows are replaced, the adapter's refreshCheckeds supplies a position, and
            // the list scrolls to it.
            int checkindex = adapter.refreshCheckeds();
            binding.recyclerview.scrollToPosition(checkindex);

        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the loaded ids lets the next view of this fragment request its list again.
        // Checked marks are reset before the EventBus registration ends.
        pIds.clear();
        clearCheckStatus();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Runs on the main thread for every ClearTabSelectAnimEvent, including the ones this fragment
     * posts itself. A station is checked only when both its id and its sourceId equal the event's,
     * and every other station is unchecked. A (-1, "-1") event therefore unchecks every station
     * unless one carries exactly those values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyTabSelect(final ClearTabSelectAnimEvent event) {
        // The adapter exists only after initRecyclerView, which is skipped when no city entity was
        // given.
        if(adapter == null){
            return;
        }
        for(int i = 0; i < adapter.getData().size(); i++){
            FmSectionEntity item = adapter.getData().get(i);
            if(item.isHeader || item.t == null){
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
     * Unchecks every station row, leaves headers alone, and redraws the list. It does nothing
     * before the adapter is built.
     */
    public void clearCheckStatus(){
        if(adapter == null){
            return;
        }
        for(int i = 0; i < adapter.getData().size(); i++){
            FmSectionEntity item = adapter.getData().get(i);
            if(item.isHeader || item.t == null){
                continue;
            }else{
                item.t.isCheck = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

}

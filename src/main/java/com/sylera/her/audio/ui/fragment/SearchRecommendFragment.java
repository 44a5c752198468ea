/*
 * Shows recommended albums for the category given in the "type" argument as a five-column grid.
 * The albums are fetched through AudioSearchPresenter and written into
 * AudioSearchRecommendAdapter. initData builds the grid and then issues the request, and the
 * result replaces the adapter's list. Tapping an item passes its position to the adapter's
 * setSelect.
 */
package com.sylera.her.audio.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylera.her.audio.R;
import com.sylera.her.audio.databinding.FragmentSearchresultaudioBinding;
import com.sylera.her.audio.model.AudioAlbumRecommendResult;
import com.sylera.her.audio.presenter.AudioSearchContract;
import com.sylera.her.audio.presenter.AudioSearchPresenter;
import com.sylera.her.audio.ui.adapter.AudioSearchRecommendAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixrotec.common.mvp.BaseFragment;

public class SearchRecommendFragment extends BaseFragment<AudioSearchPresenter> implements AudioSearchContract.View{

    private static String TAG = SearchRecommendFragment.class.getSimpleName();
    FragmentSearchresultaudioBinding binding;
    /**
     * Category read from the "type" argument, defaulting to 0, and sent with the recommendation
     * request.
     */
    int type;

    AudioSearchRecommendAdapter adapter;

    public SearchRecommendFragment(){
    }

    @Override
    public AudioSearchPresenter createPresenter() {
        return new AudioSearchPresenter();
    }

    @Override
    public void initView() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentSearchresultaudioBinding.bind(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_searchresultaudio;
    }

    @Override
    public void initData(Bundle bundle) {
        // The grid is built before the request so the result callback has an adapter to fill. This
        // needs the binding from onViewCreated, so initData has to run after it.
        initRecyclerView();
        type = getArguments().getInt("type",0);
        getPresenter().getRecommendList(type);
    }

    private void initRecyclerView() {
        //设置布局管理器
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext,5);
        binding.recyclerview.setLayoutManager(mLayoutManager);
        binding.recyclerview.setNestedScrollingEnabled(false);
        adapter = new AudioSearchRecommendAdapter();
        binding.recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection state is kept by the adapter; the fragment only forwards the tapped
                // position.
                SearchRecommendFragment.this.adapter.setSelect(position);
            }
        });
        // This listener only forwards to the base callbacks and changes no state.
        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    @Override
    public void getRecommendListResult(boolean isSuccess, AudioAlbumRecommendResult model) {
        // A failed, null or empty response keeps whatever list is already shown.
        if(isSuccess && model != null && !CollectionUtils.isEmpty(model.list)){
            adapter.setList(model.list);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

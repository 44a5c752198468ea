/*
 * Lists the user's exercise records in a vertical RecyclerView. initData binds the layout, asks
 * the presenter for the first page, then builds the adapter. The presenter answers through
 * sportPageListResult, which puts the returned rows in the adapter and sets the empty-state
 * layout. Only page 1 is requested, with 100 rows per page, and tapping an item does nothing.
 */
package com.sylera.pocketradio.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylera.her.audio.model.FmCityResult;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentExercisehlBinding;
import com.sylera.pocketradio.model.result.SportListResult;
import com.sylera.pocketradio.presenter.ExerciseContract;
import com.sylera.pocketradio.presenter.ExercisePresenter;
import com.sylera.pocketradio.ui.adapter.ExerciseHlItemAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixrotec.common.mvp.BaseFragment;

/**
 * 列表页
 */
public class ExerciseHistoryListFragment extends BaseFragment<ExerciseContract.Presenter> implements ExerciseContract.View {
    private FragmentExercisehlBinding binding;
    ExerciseHlItemAdapter adapter;
    /**
     * Page numbers start at 1 when passed to sportPageList.
     */
    private int currentPage = 1;
    /**
     * Number of rows requested in the single page that is loaded.
     */
    private int pageCount = 100;

    public static ExerciseHistoryListFragment getInstance(FmCityResult.FmCityEntity groupBean){
        ExerciseHistoryListFragment fragment  = new ExerciseHistoryListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("groupBean", groupBean);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public ExerciseContract.Presenter createPresenter() {
        return new ExercisePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exercisehl;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = FragmentExercisehlBinding.bind(mRootView);
        baseBinding = binding;
        // Reset on each initData so a recreated view asks for the first page again instead of
        // carrying over earlier values.
        currentPage = 1;
        pageCount = 100;
        getPresenter().sportPageList(currentPage, pageCount);
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.recyclerview.setLayoutManager(layoutManager);
        adapter = new ExerciseHlItemAdapter();
        binding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            }
        });
    }

    @Override
    public void sportPageListResult(boolean succ, SportListResult sportListResult) {
        // A failed call, a null result, a null list or an empty result set each leave the
        // adapter's current rows unchanged.
        if (succ && sportListResult != null) {
            if ((sportListResult.list != null) && !CollectionUtils.isEmpty(sportListResult.list.result)) {
                adapter.setList(sportListResult.list.result);
            }
        }
        // Set after every response, so the empty layout shows whenever the adapter holds no rows,
        // including after a failure.
        adapter.setEmptyView(R.layout.item_sport_history_empty);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

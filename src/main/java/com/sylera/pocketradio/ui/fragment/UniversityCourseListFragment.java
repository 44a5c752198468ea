/*
 * Shows the courses of one tag in a two-column grid and opens the video player when a course is
 * tapped. The tag id travels in the fragment arguments: getInstance stores it, initData reads it
 * into tagId, and initView asks the presenter for that tag's courses. onGetCourseListResult then
 * hands the returned list to the adapter built in onViewCreated.
 */
package com.sylera.pocketradio.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentUniversityCourseListBinding;
import com.sylera.pocketradio.model.bean.UniversityCourseListBean;
import com.sylera.pocketradio.presenter.UniversityContract;
import com.sylera.pocketradio.presenter.UniversityPresenter;
import com.sylera.pocketradio.ui.activity.UniversityVideoPlayActivity;
import com.sylera.pocketradio.ui.adapter.UniversityCourseListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixrotec.common.mvp.BaseFragment;

import java.util.List;

public class UniversityCourseListFragment extends BaseFragment<UniversityContract.Presenter>
        implements UniversityContract.View {
    private FragmentUniversityCourseListBinding binding;
    private String tagId;

    /**
     * The id is saved under the "tagId" argument key so it is restored with the fragment's
     * arguments, and initData reads the same key back.
     */
    public static UniversityCourseListFragment getInstance(String courseId) {
        UniversityCourseListFragment instance = new UniversityCourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tagId", courseId);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public UniversityContract.Presenter createPresenter() {
        return new UniversityPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_university_course_list;
    }

    @Override
    public void initView() {
        // Relies on initData having filled tagId first; without arguments tagId stays null and
        // that null is passed to the presenter.
        getPresenter().getCourseList(tagId);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // If arguments exist but lack the key, tagId becomes the empty string rather than
            // null.
            tagId = getArguments().getString("tagId", "");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentUniversityCourseListBinding.bind(view);
        baseBinding = binding;
        initRecyclerView();

    }

    private UniversityCourseListAdapter adapter;

    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(binding.recyclerview.getContext(), 2);
        binding.recyclerview.setLayoutManager(gridLayoutManager);
        // Nested scrolling is off, so the grid does not take part in a parent's nested scrolling.
        binding.recyclerview.setNestedScrollingEnabled(false);
        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setFocusable(false);
        binding.recyclerview.postInvalidate();
        adapter = new UniversityCourseListAdapter();
        adapter.addChildClickViewIds(R.id.ivDel, R.id.relImg);
        binding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the item through this fragment's adapter field, not the callback
                // parameter; the tag id and the tapped course's sequenceNumber are passed to the
                // player activity.
                UniversityCourseListBean item = UniversityCourseListFragment.this.adapter.getItem(position);
                UniversityVideoPlayActivity.actionStart(getContext(),tagId,item.sequenceNumber);
            }
        });
    }

    @Override
    public void onGetCourseListResult(boolean suc, List<UniversityCourseListBean> list) {

        // suc is not checked, and the list replaces whatever the adapter held. adapter is created
        // in onViewCreated, so the result must arrive after that has run.
        adapter.setList(list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}

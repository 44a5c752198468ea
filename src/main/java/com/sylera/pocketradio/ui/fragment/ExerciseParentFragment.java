/*
 * Builds a two-tab pager for the exercise screen with a pill-style tab strip above it. initView
 * creates two hard-coded FmCityEntity titles and makes one FmItemFragment per title. It places
 * them in the ViewPager through CustomFragmentPagerAdapter, using the child fragment manager. A
 * MagicIndicator CommonNavigator draws one FmTitleView per title plus a rounded
 * LinePagerIndicator. ViewPagerHelper ties the strip to the pager so swipes and tab taps stay in
 * step. initView reads binding, which initData assigns, so binding must be set before initView
 * builds the pager.
 */
package com.sylera.pocketradio.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sylera.her.audio.model.FmCityResult;
import com.sylera.her.audio.ui.adapter.CustomFragmentPagerAdapter;
import com.sylera.her.audio.ui.fragment.FmItemFragment;
import com.sylera.her.audio.ui.titles.FmTitleView;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentExerciseParentBinding;
import com.sylera.pocketradio.presenter.ContactsContract;
import com.sylera.pocketradio.presenter.ContactsPresenter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.ixrotec.common.mvp.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ExerciseParentFragment extends BaseFragment<ContactsContract.Presenter> {
    private FragmentExerciseParentBinding binding;

    /**
     * The argument bundle is empty and nothing in this class reads from it.
     */
    public static ExerciseParentFragment newInstance() {
        ExerciseParentFragment fragment = new ExerciseParentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ContactsContract.Presenter createPresenter() {
        return new ContactsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exercise_parent;
    }

    @Override
    public void initView() {
        List<Fragment> fragments = new ArrayList<>();
        List<FmCityResult.FmCityEntity> titleList = new ArrayList<>();
        // Tab order follows titleList, with id 1 first and id 2 second. The province field
        // supplies the tab text.
        FmCityResult.FmCityEntity fmCityEntity = new FmCityResult.FmCityEntity();
        fmCityEntity.id="1";
        fmCityEntity.province="北京";
        FmCityResult.FmCityEntity fmCityEntity1 = new FmCityResult.FmCityEntity();
        fmCityEntity1.province="中央";
        fmCityEntity1.id="2";

        titleList.add(fmCityEntity);
        titleList.add(fmCityEntity1);

        // The list is filled just above, so this always holds. Each title produces the fragment at
        // the same index, and the tab click handler depends on that match.
        if (!CollectionUtils.isEmpty(titleList)) {
            int size = titleList.size();
            for (int i = 0; i < size; i++) {
                fragments.add(FmItemFragment.getInstance(titleList.get( i)));
            }
        }
        // Using the child fragment manager ties the pages' lifecycle to this fragment. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED and
        // off-screen pages stop at STARTED.
        CustomFragmentPagerAdapter mAdapter = new CustomFragmentPagerAdapter(
                getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments);
        //设置总的背景颜色
        binding.mViewPager.setAdapter(mAdapter);
        // The colour is fully transparent, so the layout's background shows behind the tabs.
        binding.magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // With adjust mode off, titles keep their natural width and the strip can scroll instead
        // of splitting the width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titleList is the same list used to build the fragments, so the tab count matches
                // the page count (two).
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                FmTitleView simplePagerTitleView = new FmTitleView(context);
                // Appending "" turns a null province into the text "null" rather than throwing.
                simplePagerTitleView.setText(titleList.get(index).province + "");
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setmSelectedBg(R.drawable.shape_title_sebg);
                simplePagerTitleView.setmNormalBg(R.drawable.shape_title_nobg);
                // Text is white when a tab is unselected and black when selected, on the matching
                // normal or selected background.
                simplePagerTitleView.setNormalColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the title's position, which equals the page index because both
                        // lists were filled in the same order.
                        binding.mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The bar is 56dp tall minus a 3dp inset at top and bottom. At density 2 that is
                // 112 - 2*6 = 100 px high with radius 50, giving a fully rounded pill offset 6 px
                // from the edges.
                float height = SizeUtils.dp2px(56);
                float margin = SizeUtils.dp2px(3);
                height = height - margin * 2;//减去margin的高度

                indicator.setLineHeight(height);
                indicator.setRoundRadius(height / 2);
                indicator.setXOffset(margin);
                indicator.setYOffset(margin);
                indicator.setColors(Color.parseColor("#FFC000"));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection to the navigator so the indicator follows
        // swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.mViewPager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Binds the already inflated root view. binding and baseBinding stay null until this runs.
        binding = FragmentExerciseParentBinding.bind(mRootView);
        baseBinding = binding;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}

/*
 * Shows one album group as a row of tag titles over a pager, where the first page covers the whole
 * group and each later page covers one tag. The factory stores the group in the arguments, and
 * onViewCreated reads it back and calls initMagicIndicator7, which builds the pages once and then
 * links the title strip and the pager to the same tag list. Because tag titles and pages are both
 * indexed into groupBean.tagList, that list must stay the same size as the page list.
 */
package com.sylera.pocketradio.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sylera.her.audio.model.AudioAlbumGroupResult;
import com.sylera.her.audio.model.AudioAlbumGroupTagResult;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentMoretag2Binding;
import com.sylera.pocketradio.presenter.AudioMoreContract;
import com.sylera.pocketradio.presenter.AudioMorePresenter;
import com.sylera.pocketradio.ui.adapter.CustomFragmentPagerAdapter;
import com.sylera.pocketradio.ui.titles.ColorFlipPagerTitleView;
import com.blankj.utilcode.util.CollectionUtils;
import com.ixrotec.common.mvp.BaseFragment;
import com.ixrotec.common.util.CountlyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MoreTag2Fragment extends BaseFragment<AudioMoreContract.Presenter> implements AudioMoreContract.View {
    private AudioAlbumGroupResult.AudioAlbumGroupBean groupBean;
    private FragmentMoretag2Binding binding;

    /**
     * The group is put in the arguments under the key "groupBean", which onViewCreated reads back,
     * so both places must use the same key.
     */
    public static MoreTag2Fragment getInstance(AudioAlbumGroupResult.AudioAlbumGroupBean groupBean) {
        MoreTag2Fragment fg = new MoreTag2Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("groupBean", groupBean);
        fg.setArguments(bundle);
        return fg;
    }

    @Override
    public AudioMoreContract.Presenter createPresenter() {
        return new AudioMorePresenter();
    }

    @Override
    public int getLayoutId() {
        // The view passed to onViewCreated must come from this layout, since
        // FragmentMoretag2Binding.bind looks up magicIndicatorTag and mViewPagerTag in it.
        return R.layout.fragment_moretag2;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentMoretag2Binding.bind(view);
        if (getArguments() != null) {
            groupBean = (AudioAlbumGroupResult.AudioAlbumGroupBean) getArguments().getSerializable("groupBean");
        }
        // Without a group the view is left empty: no adapter, no titles.
        if (groupBean == null)
            return;
        // Pages and tags are built only the first time a group id is seen by this fragment instance.
        // A later onViewCreated on the same instance reuses them, so the tag list is not prefixed
        // twice, but the new view still gets its adapter and navigator.
        initMagicIndicator7();
        // This is recorded only after initMagicIndicator7 runs, so the first call still sees the
        // id as new and builds the pages.
        pIds.put(groupBean.id, groupBean.id);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    /**
     * Holds the group ids whose pages and tags have been built; only the keys are checked, and the
     * value repeats the key.
     */
    private Map<Integer, Integer> pIds = new ConcurrentHashMap<>();


    private CustomFragmentPagerAdapter mExamplePagerAdapter;

    /**
     * Page fragments are kept across view recreations, and their order matches groupBean.tagList
     * one to one.
     */
    List<Fragment> mFragmetnList = new ArrayList<>();


    private void initMagicIndicator7() {
        if (groupBean == null)
            return;
        // The group's tag list is changed in place here, so this must run once per id, as the map
        // check ensures.
        if (!pIds.containsKey(groupBean.id)) {
            if (!CollectionUtils.isEmpty(groupBean.tagList)) {
                binding.magicIndicatorTag.setVisibility(View.VISIBLE);
                AudioAlbumGroupTagResult.AudioAlbumGroupTagBean tagBean = new AudioAlbumGroupTagResult.AudioAlbumGroupTagBean();
                tagBean.groupId = -1;
                tagBean.tagName = "推荐";
                // Inserting at index 0 makes the synthetic tag the first title. For example, 3
                // real tags become 4 entries and 4 pages, and page 0 is the whole group.
                groupBean.tagList.add(0, tagBean);
                for (int i = 0; i < groupBean.tagList.size(); i++) {
                    if (groupBean.tagList.get(i).groupId == -1) {
                        mFragmetnList.add(MoreItemFragment.getInstance(groupBean));
                    } else {
                        mFragmetnList.add(MoreItemTagFragment.getInstance(groupBean.tagList.get(i)));
                    }
                }
            } else {
                binding.magicIndicatorTag.setVisibility(View.GONE);
                if (groupBean.tagList == null) {
                    groupBean.tagList = new ArrayList<>();
                }
                AudioAlbumGroupTagResult.AudioAlbumGroupTagBean tagBean = new AudioAlbumGroupTagResult.AudioAlbumGroupTagBean();
                tagBean.groupId = -1;
                tagBean.tagName = "推荐";
                // With no real tags, one synthetic entry is still added so the list has size 1,
                // matching the single MoreItemFragment page, even though the title strip is
                // hidden.
                groupBean.tagList.add(tagBean);
                mFragmetnList.add(MoreItemFragment.getInstance(groupBean));
            }
        } else {
            // The tag list already starts with the synthetic tag, so real tags exist only when it
            // has more than one entry.
            binding.magicIndicatorTag.setVisibility(groupBean.tagList.size() > 1 ? View.VISIBLE : View.GONE);
        }
        // With this behavior, only the visible page's fragment is moved to the resumed state.
        mExamplePagerAdapter = new CustomFragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragmetnList);
        binding.mViewPagerTag.setAdapter(mExamplePagerAdapter);
        // Fully transparent, so the indicator shows the background behind it.
        binding.magicIndicatorTag.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Places the selected title at 65 percent of the strip's width when the strip scrolls.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The title count comes from the same list as the pages, so titles and pages line
                // up.
                return groupBean.tagList == null ? 0 : groupBean.tagList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView CommonTitleView = new ColorFlipPagerTitleView(context);
                CommonTitleView.setText(groupBean.tagList.get(index).tagName);
                CommonTitleView.setNormalColor(Color.parseColor("#99FFFFFF"));
                CommonTitleView.setSelectedColor(Color.parseColor("#FFC000"));
                CommonTitleView.setTextSize(18);
                CommonTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports "0" for the synthetic tag and the tag's outTagId for any other,
                        // then switches to that page.
                        CountlyUtil.clickListnerChannelTag(groupBean.tagList.get(index).groupId == -1 ? "0" : (groupBean.tagList.get(index).outTagId + ""));
                        binding.mViewPagerTag.setCurrentItem(index);
                    }
                });
                return CommonTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30dp width set below, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FFC000"));
                return indicator;
            }
        });
        binding.magicIndicatorTag.setNavigator(commonNavigator);
        // Passes the pager's scroll and selection events to the strip, so the underline and title
        // colors follow swipes.
        ViewPagerHelper.bind(binding.magicIndicatorTag, binding.mViewPagerTag);
        // Each view creation builds a new pager, so this listener is added once per pager.
        binding.mViewPagerTag.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                //统计切换tag数
                CountlyUtil.clickListnerChannelTag(groupBean.tagList.get(position).groupId == -1 ? "0" : (groupBean.tagList.get(position).outTagId + ""));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}

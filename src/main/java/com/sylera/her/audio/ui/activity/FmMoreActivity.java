/*
 * Shows a swipeable set of FM region pages under a scrolling title strip. initData asks
 * FmPresenter for the province list and turns on the blur background; the presenter reports back
 * through getRadioProvinceListResult. A non-empty result rebuilds titleList with a synthetic first
 * entry, then initMagicIndicator7 creates one FmItemFragment per entry, binds the title strip to
 * the ViewPager and jumps to the page whose province matches the cached last city.
 */
package com.sylera.her.audio.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.sylera.her.audio.R;
import com.sylera.her.audio.databinding.ActivityFmmoreBinding;
import com.sylera.her.audio.model.FmCityResult;
import com.sylera.her.audio.presenter.FmContract;
import com.sylera.her.audio.presenter.FmPresenter;
import com.sylera.her.audio.ui.adapter.CustomFragmentPagerAdapter;
import com.sylera.her.audio.ui.fragment.FmItemFragment;
import com.sylera.her.audio.ui.titles.FmTitleView;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.manager.FmLastCityCacheDataManager;
import com.ixrotec.common.mvp.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class FmMoreActivity extends BaseActivity<FmContract.Presenter> implements FmContract.View {

    ActivityFmmoreBinding binding;
    /**
     * Blur strength handed to the blur view; set to 50 in initBlurView.
     */
    private int initLevel;

    private CustomFragmentPagerAdapter mExamplePagerAdapter;
    /**
     * Filled in titleList order, so page index and title index refer to the same entry.
     */
    List<Fragment> mFragmetnList = new ArrayList<>();

    /**
     * Entry 0 is the synthetic entry added in getRadioProvinceListResult; provider entries follow
     * in their received order.
     */
    private List<FmCityResult.FmCityEntity> titleList = new ArrayList<>();

    @Override
    public FmContract.Presenter createPresenter() {
        return new FmPresenter();
    }

    @Override
    public void initBinding() {
        this.binding = ActivityFmmoreBinding.inflate(LayoutInflater.from(this));
        this.baseBinding = binding;
    }

    @Override
    public void initView() {
        binding.ivClose.setOnClickListener(this::onClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fmmore;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getPresenter().getRadioProvinceList();
        initBlurView();
    }

    private void initBlurView() {
        initLevel = 50;
        binding.bvFmcityBlur.setBlurredLevel(initLevel);//默认开启模糊效果
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivClose) {
            finish();
        }
    }

    @Override
    public void getRadioProvinceListResult(boolean isSuccess, FmCityResult resultBeanList) {
        // isSuccess is not consulted. Only a non-null result with a non-empty list rebuilds the
        // pages; otherwise the screen keeps whatever it already shows.
        if (resultBeanList != null && CollectionUtils.isNotEmpty(resultBeanList.list)) {
            if (titleList == null) {
                titleList = new ArrayList<>();
            } else {
                titleList.clear();
            }
            // The synthetic entry with id "-1" is always page 0, e.g. 3 provinces give 4 pages,
            // with province i on page i + 1.
            FmCityResult.FmCityEntity fmcollectEntity = new FmCityResult.FmCityEntity();
            fmcollectEntity.province = "我的收藏";
            fmcollectEntity.id = "-1";
            titleList.add(fmcollectEntity);
            titleList.addAll(resultBeanList.list);
            initMagicIndicator7();
        }
    }

    private void initMagicIndicator7() {  //自定义背景色和选中标签文字颜色
        if (!CollectionUtils.isEmpty(titleList)) {
            for (int i = 0, j = titleList.size(); i < j; i++) {
                mFragmetnList.add(FmItemFragment.getInstance(titleList.get(i)));
            }
        }
        // With this behavior, only the visible page's fragment is moved to RESUMED; the others
        // stop at STARTED.
        mExamplePagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragmetnList);
        binding.mViewPager.setAdapter(mExamplePagerAdapter);
        // Fully transparent, so the blurred background shows behind the titles.
        binding.magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator7 = new CommonNavigator(this);
        // With adjust mode off, titles keep their natural widths and the strip scrolls instead of
        // squeezing every title to fit the screen.
        commonNavigator7.setAdjustMode(false);
        commonNavigator7.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                FmTitleView colorTransitionPagerTitleView = new FmTitleView(context);
                // Appending "" turns a null province into the text "null" rather than throwing.
                colorTransitionPagerTitleView.setText(titleList.get(index).province + "");
                colorTransitionPagerTitleView.setTextSize(18);
                colorTransitionPagerTitleView.setmSelectedBg(R.drawable.shape_citytitle_sebg);
                colorTransitionPagerTitleView.setmNormalBg(R.drawable.shape_citytitle_nobg);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#FFFFFF"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects the page at the same index, which holds because
                        // both lists share titleList order.
                        binding.mViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn; selection shows only through the title views' selected
                // backgrounds.
                return null;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator7);
        // Keeps scrolling and selection in step between the title strip and the pager in both
        // directions.
        ViewPagerHelper.bind(binding.magicIndicator, binding.mViewPager);
        String lastCity = FmLastCityCacheDataManager.getInstance().getFmCityData();
        // Matches on province name and stops at the first hit; with no cached city or no match,
        // the pager stays on page 0.
        if (!StringUtils.isEmpty(lastCity) && !CollectionUtils.isEmpty(titleList)) {
            for (int i = 0, j = titleList.size(); i < j; i++) {
                if (StringUtils.equals(titleList.get(i).province, lastCity)) {
                    binding.mViewPager.setCurrentItem(i);
                    break;
                }
            }
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(R.id.rel_title).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}

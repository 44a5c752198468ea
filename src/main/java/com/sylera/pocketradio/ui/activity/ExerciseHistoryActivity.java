/*
 * Hosts a two-tab pager for step history, with a weekly chart fragment and a history list fragment
 * under a MagicIndicator tab strip bound to the ViewPager. initData builds everything in initTAb.
 * The navigator adapter creates each title view and the indicator on demand from titleList. Titles
 * and fragments share index order, so tab i shows fragment i, and the back button finishes the
 * activity.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.sylera.her.audio.model.FmCityResult;
import com.sylera.her.audio.ui.adapter.CustomFragmentPagerAdapter;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityExerciserHistoryBinding;
import com.sylera.pocketradio.presenter.ExerciseContract;
import com.sylera.pocketradio.presenter.ExercisePresenter;
import com.sylera.pocketradio.ui.fragment.ExerciseHistoryListFragment;
import com.sylera.pocketradio.ui.fragment.ExerciseStepChatFragment;
import com.sylera.pocketradio.ui.titles.ColorFlipPagerTitleView;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ExerciseHistoryActivity extends BaseActivity<ExerciseContract.Presenter> implements ExerciseContract.View {
    ActivityExerciserHistoryBinding binding;

    @Override
    public ExerciseContract.Presenter createPresenter() {
        return new ExercisePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBinding() {
        baseBinding = binding = ActivityExerciserHistoryBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initTAb();
    }

    @Override
    public void initView() {
        binding.relTitle.tvTitle.setText("历史数据");
        binding.relTitle.tvLeft.setOnClickListener(this::onClick);
        binding.relTitle.tvRight.setOnClickListener(this::onClick);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(R.id.rel_title).init();
    }

    @Override
    public void onClick(View view) {
        // When checkClick returns false the tap is ignored; only the left title button is handled.
        if (!CommonUtils.checkClick()) {
            return;
        }
        if (view.getId() == R.id.tvLeft) {
            finish();
        }
    }


    /**
     * Builds titles and fragments in matching order and attaches the fragments to the pager. It
     * then configures the navigator and binds it to the pager, so tab taps and swipes select the
     * same page.
     */
    private void initTAb() {
        List<Fragment> fragments = new ArrayList<>();
        final List<FmCityResult.FmCityEntity> titleList = new ArrayList<>();
        // FmCityEntity serves only as a title holder: province is the tab label, id tells the two
        // tabs apart, and each entity is also passed to its fragment.
        FmCityResult.FmCityEntity cityEntity1 = new FmCityResult.FmCityEntity();
        cityEntity1.id = "1";
        cityEntity1.province = "本周记录";

        FmCityResult.FmCityEntity cityEntity2 = new FmCityResult.FmCityEntity();
        cityEntity2.province = "历史数据";
        cityEntity2.id = "2";
        titleList.add(cityEntity1);
        titleList.add(cityEntity2);
        // Fragment order must match titleList order, because a title click selects the pager item
        // with the same index.
        fragments.add(ExerciseStepChatFragment.getInstance(titleList.get(0)));
        fragments.add(ExerciseHistoryListFragment.getInstance(titleList.get(1)));

        CustomFragmentPagerAdapter pagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(),
                1, fragments);

        binding.mViewPager.setAdapter(pagerAdapter);
        // The tab strip background is fully transparent, so the layout behind it shows through.
        binding.magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode off, titles keep their own widths instead of being spread across the
        // strip.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when there is no title list; here the list is final and filled, so the
                // count is 2.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // index is final and captured, so each title's click handler selects its own page.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index).province);
                // Unselected titles use the selected color with a translucent alpha prefix added.
                simplePagerTitleView.setNormalColor(Color.parseColor("#99361605"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#361605"));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding.mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // Line height, width and corner radius are given in dp and converted to pixels for
                // the screen density.
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 70));
                indicator.setRoundRadius(UIUtil.dip2px(context, 6));
                // The line's leading and trailing edges use different interpolators while it
                // slides between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#4AA3F9"));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection to the indicator so it follows swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.mViewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics page start here pairs with the page end in onPause, both keyed by the
        // class simple name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exerciser_history;
    }
}

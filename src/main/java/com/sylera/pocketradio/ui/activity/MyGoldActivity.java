/*
 * Shows the user's gold balances and a tabbed set of gold categories. initData asks the
 * GoldPresenter for the category list. getGoldServiceTypeResult copies a successful, non-empty
 * result into titleList and calls initMagicIndicator7, which builds one ActivityPointsFragment per
 * category plus a matching row of tab titles bound to the ViewPager. Each onResume separately asks
 * MyGoldManager for the current and soon-expiring balance and writes them into the two header
 * texts. The left header button closes the screen and the right one opens GoldRecordActivity.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sylera.her.audio.ui.titles.AudioMoreTitleView;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityMygoldBinding;
import com.sylera.pocketradio.model.bean.GoldTypeBean;
import com.sylera.pocketradio.presenter.GoldContract;
import com.sylera.pocketradio.presenter.GoldPresenter;
import com.sylera.pocketradio.ui.adapter.CustomFragmentPagerAdapter;
import com.sylera.pocketradio.ui.fragment.ActivityPointsFragment;
import com.blankj.utilcode.util.CollectionUtils;
import com.ixrotec.common.manager.MyGoldManager;
import com.ixrotec.common.mvp.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MyGoldActivity extends BaseActivity<GoldContract.Presenter> implements GoldContract.View {
    /**
     * Pages for the ViewPager, added in the same order as titleList, so tab index i and page i
     * refer to the same category; only initMagicIndicator7 adds to it.
     */
    List<Fragment> mFragmetnList = new ArrayList<>();

    /**
     * Value of sId that hides the tab strip even though the pages are still built.
     */
    public static final int TABVALUE_NOMORE = -11;
    private CustomFragmentPagerAdapter mExamplePagerAdapter;
    ActivityMygoldBinding binding;
    /**
     * Categories from the presenter and the single source for both the fragments and the tab
     * titles, so both read the same list state.
     */
    private List<GoldTypeBean> titleList = new ArrayList<>();
    int sId;

    public static void jumpToMyGold(Context context) {
        Intent intent = new Intent(context, MyGoldActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initBinding() {
        binding = ActivityMygoldBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mygold;
    }

    @Override
    public GoldContract.Presenter createPresenter() {
        return new GoldPresenter();
    }

    @Override
    public void initView() {
        // Both header buttons go to this activity's onClick, which tells them apart by view id.
        binding.tvLeft.setOnClickListener(this);
        binding.tvRight.setOnClickListener(this);
        binding.mViewPager.setNoScroll(true);

        binding.tvTitle.setText("养老金币");
        binding.tvRight.setText("金币记录");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only the category list is requested here; tabs are built later, when the presenter
        // answers through getGoldServiceTypeResult.
        getPresenter().getGoldServiceType();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so the balances refresh when the user returns from
        // another screen; a null bean leaves the previous texts in place.
        MyGoldManager.getInstance().getUserAssetGold(bean -> {
            if (bean != null) {
                binding.tvMygold.setText(bean.getGold() + "养老金\n余额");
                binding.tvExpiredGold.setText(bean.getSoonExpireGold() + "养老金\n即将过期");
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvLeft) {
            finish();
        } else if (id == R.id.tvRight) {
            GoldRecordActivity.actionStart(this);
        }
    }

    private void initMagicIndicator7() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);
        // An empty titleList adds no pages and leaves the indicator's visibility unchanged, but
        // the adapter and navigator below are still set up, with zero items.
        if (!CollectionUtils.isEmpty(titleList)) {
            int size = titleList.size();
            for (int i = 0; i < size; i++) {
                GoldTypeBean type = titleList.get(i);
                // label + "" turns the label into a String; a null reference becomes the text
                // "null" rather than passing null.
                mFragmetnList.add(ActivityPointsFragment.getInstance(type.value, type.label + ""));
            }
            magicIndicator.setVisibility(sId == TABVALUE_NOMORE ? View.GONE : View.VISIBLE);
        }

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state; the other pages stay started but not resumed.
        mExamplePagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragmetnList);
        binding.mViewPager.setAdapter(mExamplePagerAdapter);
        // An offscreen limit equal to the page count keeps every page's fragment alive once it is
        // created, instead of destroying it and building it again when tabs switch.
        binding.mViewPager.setOffscreenPageLimit(mFragmetnList.size());

        // Fully transparent ARGB, so the layout's own background shows behind the tabs.
        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Pivot fraction CommonNavigator uses when it scrolls the tab row to bring the selected
        // title into view.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                AudioMoreTitleView simplePagerTitleView = new AudioMoreTitleView(context);
                simplePagerTitleView.setText(titleList.get(index).label + "");
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setmSelectedBg(R.drawable.shape_title_sebg);
                simplePagerTitleView.setmNormalBg(R.drawable.shape_title_nobg);
                simplePagerTitleView.setNormalColor(Color.parseColor("#CC361605"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false switches pages without the slide animation.
                        binding.mViewPager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no underline indicator; the selected tab is marked only by
                // the selected background and white text set on each title view.
                return null;
            }

        });
        magicIndicator.setNavigator(commonNavigator);

        // Forwards the pager's scroll and selection events to the indicator, so the highlighted
        // title follows the current page.
        ViewPagerHelper.bind(magicIndicator, binding.mViewPager);
        // All callbacks are empty, so page changes do nothing beyond what ViewPagerHelper.bind
        // already does.
        binding.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
            }

        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void getGoldServiceTypeResult(boolean success, List<GoldTypeBean> data) {
        // A failed or empty response keeps the previous titleList and builds nothing, so on first
        // load the screen stays without tabs.
        if (success && !CollectionUtils.isEmpty(data)) {
            // Clearing first makes titleList match the latest response instead of adding to
            // earlier entries.
            titleList.clear();
            for (GoldTypeBean bean : data) {
                titleList.add(bean);
            }
            if (!CollectionUtils.isEmpty(titleList)) {
                initMagicIndicator7();
            }
        }
    }
}

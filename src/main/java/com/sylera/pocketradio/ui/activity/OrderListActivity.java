/*
 * Hosts a two-tab pager of purchase records, gift cards and memberships, with a title strip above
 * it. setList fills titles and fragments as parallel lists, so title i labels fragment i; initData
 * then builds the pager adapter from the fragments and binds the MagicIndicator strip to the pager
 * so swipes and title taps stay in step. The presenter comes from OnSiteMainPresenter, and the
 * back arrow in the title bar finishes the activity.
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

import com.sylera.her.audio.ui.titles.OrderTitleView;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityOrderlistBinding;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.sylera.pocketradio.ui.adapter.CustomFragmentPagerAdapter;
import com.sylera.pocketradio.ui.fragment.BuyGiftCardListFragment;
import com.sylera.pocketradio.ui.fragment.BuyVipRecordFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.mvp.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class OrderListActivity extends BaseActivity<OnSiteContract.Presenter> implements OnSiteContract.View {
    /**
     * Set in initBinding and shared with the base class through baseBinding.
     */
    ActivityOrderlistBinding binding;
    //    类似viewpager 配合使用
    private CustomFragmentPagerAdapter mExamplePagerAdapter;
    //    title
    List<String> mDataList = new ArrayList<>();
    //    滑块
    List<Fragment> mFragmetnList = new ArrayList<>();

    /**
     * Starts the screen with no extras; both tabs are fixed in setList.
     */
    public static void jumpTo(Context context) {
        Intent intent = new Intent(context, OrderListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public OnSiteContract.Presenter createPresenter() {
        return new OnSiteMainPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBinding() {
        binding = ActivityOrderlistBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_orderlist;
    }

    @Override
    public void initView() {
        // Routes the back arrow to onClick, whose only handled id is tvLeft.
        binding.tvLeft.setOnClickListener(this::onClick);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setList();
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page and holds the other
        // at most started, so per-page work tied to onResume runs when that tab is shown.
        mExamplePagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragmetnList);
        binding.mViewPager.setAdapter(mExamplePagerAdapter);
        // Runs after the pager has its adapter so ViewPagerHelper.bind attaches to a pager that
        // already holds both pages.
        initMagicIndicator7();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvLeft) {
            finish();
        }
    }

    @Override
    protected void initImmersionBar() {
        // Dark status bar icons, with rel_title pushed down by the status bar height.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(R.id.rel_title).init();
    }

    //    magic_indicator
    private void initMagicIndicator7() {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        // A fully transparent background lets the layout behind show through the strip.
        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The title count comes from mDataList, which must match the fragment count so
                // each title index is a valid pager page.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                OrderTitleView simplePagerTitleView = new OrderTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(18);
                // Both background drawables are transparent, so the current tab shows only by its
                // text switching from the normal to the selected colour.
                simplePagerTitleView.setmSelectedBg(R.drawable.transparent);
                simplePagerTitleView.setmNormalBg(R.drawable.transparent);
                simplePagerTitleView.setNormalColor(Color.parseColor("#361605"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so a tap moves the pager to that title's
                        // page.
                        binding.mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no underline; only the title colours mark the current tab.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the strip's selection and scroll position in step with pager swipes.
        ViewPagerHelper.bind(magicIndicator, binding.mViewPager);
    }

    /**
     * Appends without clearing, so a second call would add duplicate tabs; titles and fragments
     * must be added in the same order.
     */
    private void setList() {
        mDataList.add("礼品卡");
        mDataList.add("会员");
        mFragmetnList.add(BuyGiftCardListFragment.getInstance());
        mFragmetnList.add(BuyVipRecordFragment.getInstance());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking uses the simple class name, started in onResume and ended in onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

}

/*
 * Pages through a list of membership benefit entries: the list and the starting index arrive as
 * intent extras, each entry gets its own VipDetailsFragment in a ViewPager, and a MagicIndicator
 * title strip bound to the pager shows one tab per entry. The two launchers differ only in the
 * title extra, which defaults to a generic heading when empty.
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

import com.sylera.her.audio.ui.titles.VipDetailsTitleView;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityVipDetailBinding;
import com.sylera.pocketradio.ui.adapter.CustomFragmentPagerAdapter;
import com.sylera.pocketradio.ui.fragment.VipDetailsFragment;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.bean.VipInfoBean;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class VipDetailsActivity extends BaseActivity {
    public static final String INTENT_LIST = "intent_list";
    public static final String INTENT_POSITION = "intent_position";
    ActivityVipDetailBinding binding;
    List<Fragment> mFragmetnList = new ArrayList<>();
    private CustomFragmentPagerAdapter mExamplePagerAdapter;
    /**
     * Copying into an ArrayList lets the list travel as a Serializable extra, which initData casts
     * back to ArrayList.
     */
    public static void actionStart(Context mContext, int position,List<VipInfoBean.ImgEquityListBean> list) {
        Intent intent = new Intent(mContext, VipDetailsActivity.class);
        intent.putExtra(INTENT_POSITION, position);
        intent.putExtra(INTENT_LIST, new ArrayList<>(list));
        intent.putExtra("title", "会员权益");
        mContext.startActivity(intent);
    }

    public static void actionStartFromEq(Context mContext, int position, List<VipInfoBean.ImgEquityListBean> list) {
        Intent intent = new Intent(mContext, VipDetailsActivity.class);
        intent.putExtra(INTENT_POSITION, position);
        intent.putExtra(INTENT_LIST, new ArrayList<>(list));
        intent.putExtra("title", "权益详情");
        mContext.startActivity(intent);
    }

    @Override
    public void initBinding() {
        binding = ActivityVipDetailBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }
    int position;
    ArrayList<VipInfoBean.ImgEquityListBean> list;

    @Override
    public IPresent createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_detail;
    }


    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.tvBack.setOnClickListener(view -> finish());
        if (getIntent() != null) {
            // Index 0 is used when no position was passed; the pages are built before the title is
            // set.
            position = getIntent().getIntExtra(INTENT_POSITION, 0);
            list =(ArrayList<VipInfoBean.ImgEquityListBean>) getIntent().getSerializableExtra(INTENT_LIST);
            String title=getIntent().getStringExtra("title");
            initMagicIndicator7();
            binding.tvTitle.setText(StringUtils.isEmpty(title)?"详情":title);
        }
    }
    private void initMagicIndicator7() {

        // A null or empty list produces no pages and a tab count of 0.
        if (!CollectionUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                mFragmetnList.add(VipDetailsFragment.getInstance(list.get(i)));
            }
        }
        // Only the visible fragment is resumed, while the offscreen limit equal to the page count
        // keeps every page created once it has been loaded.
        mExamplePagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragmetnList);
        binding.mViewPager.setAdapter(mExamplePagerAdapter);
        binding.mViewPager.setOffscreenPageLimit(mFragmetnList.size());

        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));


        final CommonNavigator commonNavigator = new CommonNavigator(this);
        // Keeps the selected tab at 65% of the strip width while the strip scrolls.
        commonNavigator.setScrollPivotX(0.65F);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return null == list ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                VipDetailsTitleView simplePagerTitleView = new VipDetailsTitleView(context);
                // Concatenating with "" turns the entry title into text even when it is not a
                // String.
                simplePagerTitleView.setText(""+list.get(index).title);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setmSelectedBg(R.drawable.shape_title_vip_sebg);
                simplePagerTitleView.setmNormalBg(R.drawable.shape_vip_title_nobg);

                // Unselected tabs use semi-transparent brown text on the normal background; the
                // selected tab uses white text on the selected background.
                simplePagerTitleView.setNormalColor(Color.parseColor("#CC361605"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn; selection shows only through the tab backgrounds and
                // colours.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Binding happens before setCurrentItem, so the tab strip follows the jump to the starting
        // page.
        ViewPagerHelper.bind(magicIndicator, binding.mViewPager);
        binding.mViewPager.setCurrentItem(position);

    }
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(R.id.rel_title)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the analytics page timer here; onPause ends it under the same name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}

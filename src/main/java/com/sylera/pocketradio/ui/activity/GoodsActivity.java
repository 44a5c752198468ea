/*
 * Hosts one or more service-type pages in a non-swipeable ViewPager with a MagicIndicator tab bar.
 * The launch extras choose the tabs. An "id" extra makes the presenter fetch the types, which
 * arrive in serviceTypeListV2Result. A goodsTypeBean extra becomes the single tab. Otherwise a
 * type-1 coupon tab is built. initMagicIndicator7 maps each tab's type to a fragment, wires the
 * pager and tab titles, and reports type-1 page views through CountlyUtil. The marquee view mqview
 * flips only between onStart and onStop.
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
import com.sylera.pocketradio.databinding.ActivityGoodsBinding;
import com.sylera.pocketradio.model.bean.HomeServiceMainBean;
import com.sylera.pocketradio.presenter.GoodsContract;
import com.sylera.pocketradio.presenter.GoodsPresenter;
import com.sylera.pocketradio.ui.adapter.CustomFragmentPagerAdapter;
import com.sylera.pocketradio.ui.fragment.GoodsFragment;
import com.sylera.pocketradio.ui.fragment.ShopsFragment;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CountlyUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * @desc 居家服务 老年大学等
 */
public class GoodsActivity extends BaseActivity<GoodsContract.Presenter> implements GoodsContract.View {

    /**
     * Default for the "id" extra, meaning no id was passed. It also decides whether the tab bar is
     * shown.
     */
    public static final int TABVALUE_NOMORE = -11;
    ActivityGoodsBinding binding;
    List<Fragment> mFragmetnList = new ArrayList<>();
    private CustomFragmentPagerAdapter mExamplePagerAdapter;
    private List<HomeServiceMainBean> titleList = new ArrayList<>();
    HomeServiceMainBean goodsTypeBean;
    int sId;
    int  couponId;
    String title;


    /**
     * Builds a type-10 bean titled 营养助餐 and routes it through commonJumpTo, which opens a shops
     * page. A null context is ignored.
     */
    public static void commonJumptoShopList(Context context) {
        if (context == null) return;
        HomeServiceMainBean bean = new HomeServiceMainBean();
        bean.type = 10;
        bean.secondName = "营养助餐";
        commonJumpTo(context,bean);
    }

    /**
     * Types 1, 9 and 10 pass the whole bean. Type 11 passes only its id, so the page fetches its
     * own tabs. Any other type starts nothing.
     */
    public static void commonJumpTo(Context context, HomeServiceMainBean goodsTypeBean) {
        if (goodsTypeBean.getType() == 1 || goodsTypeBean.getType() == 9 || goodsTypeBean.getType() == 10) {
            jumpToServiceType1_9_10(context, goodsTypeBean, 0, goodsTypeBean.secondName);
        } else if (goodsTypeBean.getType() == 11) {
            jumpToServiceType11(context, goodsTypeBean.id, 0, goodsTypeBean.secondName);
        }

    }

    public static void couponJumpTo(Context context, int couponId) {
        jumpToCoupon(context, couponId, "");
    }


    private static void jumpToServiceType1_9_10(Context context, HomeServiceMainBean goodsTypeBean, int selectNum, String title) {
        context.startActivity(new Intent(context, GoodsActivity.class).putExtra("goodsTypeBean", goodsTypeBean).putExtra("title", title));
    }

    private static void jumpToServiceType11(Context context, int id, int selectNum, String title) {
        context.startActivity(new Intent(context, GoodsActivity.class).putExtra("id", id).putExtra("title", title));
    }

    private static void jumpToCoupon(Context context, int couponId, String title) {
        context.startActivity(new Intent(context, GoodsActivity.class).putExtra("couponId", couponId).putExtra("title", title));
    }

    @Override
    public void initBinding() {
        binding = ActivityGoodsBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public GoodsContract.Presenter createPresenter() {
        return new GoodsPresenter();
    }

    @Override
    public void initView() {

        binding.tvLeft.setOnClickListener(this::onClick);
        binding.tvHistory.setOnClickListener(this::onClick);
        binding.tvSearch.setOnClickListener(this::onClick);
        binding.mViewPager.setNoScroll(true);
        binding.tvTitle.setText("" + title);

        binding.ivSrc.setImageResource(R.mipmap.no_address);
        binding.tvDesc.setText("你附近暂时没有可提供的服务");
        binding.tvToOther.setText("看看其他服务");
        binding.tvToOther.setOnClickListener(v->{
            finish();
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A couponId of 0 means no coupon.
        couponId = getIntent().getIntExtra("couponId", 0);
        sId = getIntent().getIntExtra("id", TABVALUE_NOMORE);
        title = getIntent().getStringExtra("title");

        goodsTypeBean = (HomeServiceMainBean) getIntent().getSerializableExtra("goodsTypeBean");

        // An id without a coupon takes priority, then a bean without a coupon, and everything else
        // falls to the coupon tab. Example: couponJumpTo(ctx, 5) gives couponId 5 and sId -11, so
        // only the last branch matches and builds one type-1 bean carrying coupon 5.
        if (sId != TABVALUE_NOMORE && couponId == 0) {
            getPresenter().serviceTypeListV2(String.valueOf(sId));
        } else if (goodsTypeBean != null && couponId == 0) {
            titleList.clear();
            titleList.add(goodsTypeBean);
            if (!CollectionUtils.isEmpty(titleList)) {
                initMagicIndicator7();
            }
        } else {
            //进行优惠券的跳转
            titleList.clear();
            HomeServiceMainBean bean = new HomeServiceMainBean();
            bean.couponId = couponId;
            bean.type = 1;
            titleList.add(bean);
            if (!CollectionUtils.isEmpty(titleList)) {
                initMagicIndicator7();
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvLeft) {
            finish();
        } else if (id == R.id.tvHistory) {
            ActivityUtils.startActivity(AudioHistoryListActivity.class);
        } else if (id == R.id.tvSearch) {
            ActivityUtils.startActivity(AudioSearchActivity.class);
        }
    }

    private void initMagicIndicator7() {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);

        if (!CollectionUtils.isEmpty(titleList)) {
            for (int i = 0; i < titleList.size(); i++) {
                HomeServiceMainBean bean = titleList.get(i);
                // Type 10 gets a shops page, type 1 a goods list that receives couponId, and type
                // 9 a goods-type page.
                if (bean.type == 10) {
                    mFragmetnList.add(ShopsFragment.getInstance(bean));
                } else if (bean.type == 1) {
                    mFragmetnList.add(GoodsFragment.getInstance(bean.id, couponId, bean.secondName + ""));
                } else if (bean.type == 9) {
                    mFragmetnList.add(GoodsTypeFragment.getInstance(bean));
                }
            }
            // The tab bar is shown only on the id path. The single-bean and coupon paths show one
            // page with no tabs.
            magicIndicator.setVisibility(sId == TABVALUE_NOMORE ? View.GONE : View.VISIBLE);
        }

        // The page listener is added at the end of this method and only reports later page
        // changes, so page 0 is reported here.
        countly(0);

        // Only the visible fragment reaches the resumed state. The offscreen limit equals the
        // fragment count, so every page stays alive once created.
        mExamplePagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragmetnList);
        binding.mViewPager.setAdapter(mExamplePagerAdapter);
        binding.mViewPager.setOffscreenPageLimit(mFragmetnList.size());

        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                AudioMoreTitleView simplePagerTitleView = new AudioMoreTitleView(context);
                simplePagerTitleView.setText("" + titleList.get(index).secondName);
                simplePagerTitleView.setTextSize(18);

                simplePagerTitleView.setmSelectedBg(R.drawable.shape_title_sebg);
                simplePagerTitleView.setmNormalBg(R.drawable.shape_title_nobg);

                simplePagerTitleView.setNormalColor(Color.parseColor("#CC361605"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // false jumps without a scroll animation, in line with the pager's swiping
                        // being disabled.
                        binding.mViewPager.setCurrentItem(index,false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator line, so the selection shows only through the
                // title backgrounds and colors.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the selected tab in step with the pager's current page.
        ViewPagerHelper.bind(magicIndicator, binding.mViewPager);




        binding.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                countly(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

    }

    /**
     * Positions index titleList in the same order as the pager pages. Only type-1 tabs are
     * reported, using their id.
     */
    private void countly(int position) {
        if (!CollectionUtils.isEmpty(titleList)) {
            HomeServiceMainBean bean = titleList.get(position);
            if (bean.type == 1) {
                CountlyUtil.serviceListEventEvent("" + bean.id);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.mqview.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.mqview.stopFlipping();
    }


    @Override
    public void serviceTypeListV2Result(boolean success, List<HomeServiceMainBean> result) {
        // A failed or empty result shows the empty view, whose "看看其他服务" button finishes the page.
        if (success && !CollectionUtils.isEmpty(result)) {
            binding.linEmpty.setVisibility(View.GONE);
            titleList.clear();
            for (HomeServiceMainBean bean : result) {
                titleList.add(bean);
            }
            if (!CollectionUtils.isEmpty(titleList)) {
                initMagicIndicator7();
            }
        } else {
            binding.linEmpty.setVisibility(View.VISIBLE);
        }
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

/*
 * Shows the exchange service categories for one "type" as a row of tabs over a pager that holds
 * one LoveExServiceFragment per category. initData reads the type from the launch intent and asks
 * the GoldPresenter for categories. The presenter answers through getLoveServiceTypeResult, which
 * copies the list into titleList and then builds the pages and the tab strip in
 * initMagicIndicator7. titleList and mFragmetnList are shared by these steps and are kept in the
 * same order, so tab i always selects page i.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.sylera.her.audio.ui.titles.AudioMoreTitleView;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityLoveexservicesBinding;
import com.sylera.pocketradio.model.bean.LoveTypeBean;
import com.sylera.pocketradio.presenter.GoldContract;
import com.sylera.pocketradio.presenter.GoldPresenter;
import com.sylera.pocketradio.ui.adapter.CustomFragmentPagerAdapter;
import com.sylera.pocketradio.ui.fragment.LoveExServiceFragment;
import com.blankj.utilcode.util.CollectionUtils;
import com.ixrotec.common.mvp.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class LoveExServicesActivity extends BaseActivity<GoldContract.Presenter> implements GoldContract.View {
    ActivityLoveexservicesBinding binding;
    /**
     * Pages in the same order as titleList; the pager adapter and the tab click handler both rely
     * on index i meaning the same category in both lists.
     */
    List<Fragment> mFragmetnList = new ArrayList<>();

    private CustomFragmentPagerAdapter mExamplePagerAdapter;
    private List<LoveTypeBean> titleList = new ArrayList<>();
    /**
     * When sId equals this value, the tab strip is hidden instead of shown.
     */
    public static final int TABVALUE_NOMORE = -11;
    int sId;

    int type;


    /**
     * The type travels as the int extra "type"; initData falls back to 1 when it is absent.
     */
    public static void jumpToMyGold(Context context, int type){
        Intent intent = new Intent(context, LoveExServicesActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loveexservices;
    }

    @Override
    public void initBinding() {
        binding = ActivityLoveexservicesBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public GoldContract.Presenter createPresenter() {
        return new GoldPresenter();
    }

    @Override
    public void initView() {
        binding.tvLeft.setOnClickListener(this::onClick);
        binding.tvRight.setOnClickListener(this::onClick);
        binding.mViewPager.setNoScroll(true);
        binding.tvTitle.setText("爱心兑换");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must be read before the presenter call, because each fragment built later receives this
        // same type.
        type = getIntent().getIntExtra("type",1);
        getPresenter().getLoveServiceType(type);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.tvLeft){
            finish();
        }

    }

    /**
     * 设置导航栏
     */
    private void initMagicIndicator7() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);
        int size = 0;
        if(!CollectionUtils.isEmpty(titleList)) {
            size = titleList.size();
            for (int i = 0; i < size; i++) {
                LoveTypeBean adviserListBean = titleList.get(i);
                // Id and name are turned into strings by concatenation, so id 5 becomes "5" and a
                // null name becomes "null".
                mFragmetnList.add(LoveExServiceFragment.getInstance("" + adviserListBean.id, "" + adviserListBean.name, type));
            }

            // Runs only when there is at least one category, so an empty list leaves the
            // indicator's visibility as the layout defines it.
            int visibility = sId == TABVALUE_NOMORE ? View.GONE : View.VISIBLE;
            magicIndicator.setVisibility(visibility);
        }
        mExamplePagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), 1, mFragmetnList);
        binding.mViewPager.setAdapter(mExamplePagerAdapter);
        // The limit equals the page count, so every page stays alive while switching; for 4
        // categories the limit is 4 and no page is rebuilt on return.
        binding.mViewPager.setOffscreenPageLimit(mFragmetnList.size());

        //对MagicIndicator设置一些属性
        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count comes from titleList, which must hold as many entries as mFragmetnList
                // or a tab would point at a missing page.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                AudioMoreTitleView simplePagerTitleView = new AudioMoreTitleView(context);
                simplePagerTitleView.setText("" + titleList.get(index).name);
                simplePagerTitleView.setTextSize(18);

                simplePagerTitleView.setmSelectedBg(R.drawable.shape_title_sebg);
                simplePagerTitleView.setmNormalBg(R.drawable.shape_title_nobg);
                simplePagerTitleView.setNormalColor(Color.parseColor("#CC361605"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Switches pages without the slide animation when a tab is tapped.
                        binding.mViewPager.setCurrentItem(index,false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn; the selected tab is marked only by its selected
                // background and text color.
                return null;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Keeps the tab strip's selection and scroll position in step with the pager.
        ViewPagerHelper.bind(magicIndicator, binding.mViewPager);

        binding.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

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
    public void getLoveServiceTypeResult(boolean flag, List<LoveTypeBean> list) {
        // A failed call or an empty list leaves the current tabs and pages untouched; only a
        // successful, non-empty result replaces titleList and rebuilds the UI.
        if(flag && !CollectionUtils.isEmpty(list)){
            titleList.clear();
            for (LoveTypeBean loveTypeBean:list) {
                titleList.add(loveTypeBean);
            }
            if(!CollectionUtils.isEmpty(titleList))
                initMagicIndicator7();
        }
    }
}

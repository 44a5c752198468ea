/*
 * Shows a shop's menu as a pager with one page per catering category. initData reads the two beans
 * from the intent and asks the presenter for the category tags of the shop's tenant id.
 * getCateringTagResult then either shows the empty layout or fills titleList and calls
 * initMagicIndicator7, which builds one GoodsCateringFragment per category and binds a tab strip
 * to the pager. Separately, checkService may show a single-button dialog whose OK closes this
 * screen, depending on the shop's serviceStatus. Tab clicks and page selections report the
 * category id to CountlyUtil.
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
import com.sylera.pocketradio.databinding.ActivityGoodscateringBinding;
import com.sylera.pocketradio.model.bean.CateringTypeBean;
import com.sylera.pocketradio.model.bean.HomeServiceMainBean;
import com.sylera.pocketradio.model.bean.ShopBean;
import com.sylera.pocketradio.presenter.GoodsContract;
import com.sylera.pocketradio.presenter.GoodsPresenter;
import com.sylera.pocketradio.ui.adapter.CustomFragmentPagerAdapter;
import com.sylera.pocketradio.ui.fragment.GoodsCateringFragment;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.umeng.analytics.MobclickAgent;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.util.CountlyUtil;
import com.ixrotec.common.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class GoodsCateringActivity extends BaseActivity<GoodsContract.Presenter> implements GoodsContract.View {
    ActivityGoodscateringBinding binding;
    /**
     * Filled by initMagicIndicator7 with one fragment per titleList entry, in the same order, so
     * pager page i matches tab i.
     */
    List<Fragment> mFragmetnList = new ArrayList<>();
    private CustomFragmentPagerAdapter mExamplePagerAdapter;
    /**
     * Refilled from each successful tag result; the navigator adapter and the page listener both
     * index into it by position.
     */
    private List<CateringTypeBean> titleList = new ArrayList<>();

    HomeServiceMainBean mainBean;
    ShopBean shopBean;

    int tenantId;
    String title;

    /**
     * Both beans travel as extras and are read back with getSerializableExtra, so they are passed
     * in serialized form.
     */
    public static void jumpTo(Context context, HomeServiceMainBean mainBean, ShopBean bean) {
        context.startActivity(new Intent(context, GoodsCateringActivity.class).putExtra("mainBean", mainBean).putExtra("shopBean", bean));
    }

    @Override
    public void initBinding() {
        binding = ActivityGoodscateringBinding.inflate(LayoutInflater.from(this));
        // The same binding is also handed to the base class through its baseBinding field.
        baseBinding = binding;
    }

    @Override
    public GoodsContract.Presenter createPresenter() {
        return new GoodsPresenter();
    }

    @Override
    public void initView() {
        // The empty-state content is set up front, but the layout holding it is only made visible
        // by getCateringTagResult when the tag request fails or returns nothing.
        binding.ivSrc.setImageResource(R.drawable.no_menu);
        binding.tvDesc.setText("商家暂未上传餐品");
        binding.tvToOther.setText("查看其他餐馆");
        binding.tvToOther.setOnClickListener(v -> finish());
        binding.tvLeft.setOnClickListener(this::onClick);
        binding.tvHistory.setOnClickListener(this::onClick);
        binding.tvSearch.setOnClickListener(this::onClick);
        // With scrolling turned off on this pager, pages change through tab clicks that call
        // setCurrentItem.
        binding.mViewPager.setNoScroll(true);
        binding.tvTitle.setText(title + "");
        checkService();
    }

    @Override
    public void initData(Bundle bundle) {
        mainBean = (HomeServiceMainBean) getIntent().getSerializableExtra("mainBean");
        shopBean = (ShopBean) getIntent().getSerializableExtra("shopBean");
        tenantId = shopBean.id;
        title = shopBean.tenantName;
        getPresenter().getCateringTag(tenantId + "");
    }

    /**
     * A null shop and serviceStatus 0 both get the same dialog, status 2 gets a different one, and
     * any other status shows no dialog. Each OK button calls ActivityUtils.finishActivity with
     * this class, closing the screen.
     */
    private void checkService() {
        if (shopBean == null) {
            DialogUtils.generalSingleDialogCommon(GoodsCateringActivity.this, "该餐厅送餐服务即将开通，可前往餐厅用餐", "提示", "好的", new DialogUtils.OnCancleOrOkClickListener() {
                @Override
                public void onOkClick(String authTip) {
                    ActivityUtils.finishActivity(GoodsCateringActivity.class);
                }
            });
        } else if (shopBean.serviceStatus == 0) {
            DialogUtils.generalSingleDialogCommon(GoodsCateringActivity.this, "该餐厅送餐服务即将开通，可前往餐厅用餐", "提示", "好的", new DialogUtils.OnCancleOrOkClickListener() {
                @Override
                public void onOkClick(String authTip) {
                    ActivityUtils.finishActivity(GoodsCateringActivity.class);
                }
            });
        } else if (shopBean.serviceStatus == 2) {
            DialogUtils.generalSingleDialogCommon(GoodsCateringActivity.this, "餐厅已经休息", "提示", "好的", new DialogUtils.OnCancleOrOkClickListener() {
                @Override
                public void onOkClick(String authTip) {
                    ActivityUtils.finishActivity(GoodsCateringActivity.class);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvLeft) {
            finish();
        } else if (id == R.id.tvHistory) {
            ActivityUtils.startActivity(AudioHistoryListActivity.class);
        } else if (id == R.id.tvSearch) {
            ActivityUtils.startActivity(AudioSearchActivity.class);
        }
    }

    /**
     * Runs once the category list is known. Example: three categories give three fragments, an
     * offscreen limit of 3 so every page stays alive, and a visible tab strip. A single category
     * keeps one page but hides the strip, since there is nothing to switch between.
     */
    private void initMagicIndicator7() {
        MagicIndicator magic_indicator = findViewById(R.id.magic_indicator);
        if (!CollectionUtils.isEmpty(titleList)) {
            for (int i = 0, size = titleList.size(); i < size; i++) {
                CateringTypeBean typeBean = titleList.get(i);
                mFragmetnList.add(GoodsCateringFragment.getInstance(mainBean, shopBean, typeBean));
            }
            magic_indicator.setVisibility(titleList.size() == 1 ? View.GONE : View.VISIBLE);
        }
        mExamplePagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), 1, mFragmetnList);
        binding.mViewPager.setAdapter(mExamplePagerAdapter);
        binding.mViewPager.setOffscreenPageLimit(mFragmetnList.size());
        // The tab strip itself gets a fully transparent background.
        magic_indicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The tab count comes from titleList, the same list the fragments were built from,
                // so it matches the pager's page count.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                AudioMoreTitleView commonPagerTitleView = new AudioMoreTitleView(context);
                commonPagerTitleView.setText(titleList.get(index).name + "");
                commonPagerTitleView.setTextSize(18);
                commonPagerTitleView.setmSelectedBg(R.drawable.shape_title_sebg);
                commonPagerTitleView.setmNormalBg(R.drawable.shape_title_nobg);
                commonPagerTitleView.setNormalColor(Color.parseColor("#CC361605"));
                commonPagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding.mViewPager.setCurrentItem(index);
                        // A category id of -1 is reported as "0", and any other id is reported as
                        // its own value. For example, -1 gives "0" and 12 gives "12".
                        CountlyUtil.clickListnerChannel(titleList.get(index).id == -1 ? 0 + "" : titleList.get(index).id + "");
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator line, so the selected tab is shown only by its
                // own selected background and text colour.
                return null;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // The helper forwards the pager's scroll and selection changes to the tab strip so the
        // highlighted tab follows the current page.
        ViewPagerHelper.bind(magic_indicator, binding.mViewPager);
        binding.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reports the selected category with the same -1 to "0" mapping used for tab
                // clicks.
                CountlyUtil.clickListnerChannel(titleList.get(position).id == -1 ? 0 + "" : titleList.get(position).id + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // The flipping view animates only while the activity is started; onStop halts it again.
        binding.mqview.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.mqview.stopFlipping();
    }

    @Override
    public void getCateringTagResult(List<CateringTypeBean> typeList, boolean result) {
        if (!result || CollectionUtils.isEmpty(typeList)) {
            binding.linEmpty.setVisibility(View.VISIBLE);
            return;
        }
        binding.linEmpty.setVisibility(View.GONE);
        titleList.clear();
        for (CateringTypeBean bean : typeList) {
            titleList.add(bean);
        }
        if (!CollectionUtils.isEmpty(titleList)) {
            initMagicIndicator7();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page-time analytics are paired, starting here and ending in onPause under the same class
        // name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goodscatering;
    }
}

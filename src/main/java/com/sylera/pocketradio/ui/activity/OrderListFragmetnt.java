/*
 * Shows an order list inside a fragment as a pager with a title strip and a sliding underline,
 * currently holding a single "all" tab. setList pairs each title in mDataList with a page in
 * mFragmetnList, initData builds the pager adapter on the child fragment manager, and
 * initMagicIndicator7 binds the strip to the pager so taps and swipes stay in step. The TABTYPE
 * constants are the tab codes passed to OrderTabFragment.getInstance; only TABTYPE_ALL is used
 * here.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentOrderlistBinding;
import com.sylera.pocketradio.presenter.OnSiteContract;
import com.sylera.pocketradio.presenter.OnSiteMainPresenter;
import com.sylera.pocketradio.ui.adapter.CustomFragmentPagerAdapter;
import com.sylera.pocketradio.ui.fragment.OrderTabFragment;
import com.sylera.pocketradio.ui.titles.ColorFlipPagerTitleView;
import com.ixrotec.common.mvp.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

//订单列表
public class OrderListFragmetnt extends BaseFragment<OnSiteContract.Presenter> implements OnSiteContract.View {
    /**
     * Bound from the fragment's view in onViewCreated and shared with the base class via
     * baseBinding.
     */
    FragmentOrderlistBinding binding;
    //    类似viewpager 配合使用
    private CustomFragmentPagerAdapter mExamplePagerAdapter;
    //    title
    List<String> mDataList = new ArrayList<>();
    //    滑块
    List<Fragment> mFragmetnList = new ArrayList<>();
    /**
     * Tab codes for OrderTabFragment; the trailing comments mark them as all, completed, awaiting
     * service, awaiting acceptance and cancelled.
     */
    public static final int TABTYPE_ALL = 0;//全部
    public static final int TABTYPE_END = 1;//已完成
    public static final int TABTYPE_WAITSERVICE = 2;//待服务
    public static final int TABTYPE_WAITTAKING = 3;//待接单
    public static final int TABTYPE_CANCLE = 4;//已取消

    /**
     * Attaches an empty Bundle as arguments; nothing is read from it in this class.
     */
    public static OrderListFragmetnt getInstance() {
        OrderListFragmetnt fragmetnt = new OrderListFragmetnt();
        Bundle bundle = new Bundle();
        fragmetnt.setArguments(bundle);
        return fragmetnt;
    }


    @Override
    public OnSiteContract.Presenter createPresenter() {
        return new OnSiteMainPresenter();
    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bind wraps the view already created for this fragment instead of inflating a new one.
        binding = FragmentOrderlistBinding.bind(view);
        baseBinding = binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_orderlist;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setList();
        // The child fragment manager is used because the pages live inside this fragment;
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page.
        mExamplePagerAdapter = new CustomFragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragmetnList);
        binding.mViewPager.setAdapter(mExamplePagerAdapter);
        initMagicIndicator7();
    }

    private void initMagicIndicator7() {
        // Reads the binding field, so this depends on onViewCreated having set binding first.
        MagicIndicator magicIndicator = binding.magicIndicator;
        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows mDataList, which must stay the same length as mFragmetnList
                // for each title to map to a page.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                // Unselected titles use the normal colour and the current title the selected
                // colour, the same colour the underline uses below.
                simplePagerTitleView.setNormalColor(Color.parseColor("#99FFFFFF"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFC000"));
                simplePagerTitleView.setTextSize(18);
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
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 40 dp line rather than one sized to the title text; a
                // 3 dp radius on a 6 dp high line rounds its ends fully.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setLineWidth(UIUtil.dip2px(context, 40));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The two interpolators move the line's start and end at different rates during a
                // swipe, so it stretches and then shrinks between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FFC000"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps selection and underline position in step with pager swipes.
        ViewPagerHelper.bind(magicIndicator, binding.mViewPager);
    }

    /**
     * Appends without clearing; to add a tab, add its title and its fragment together and in the
     * same order.
     */
    private void setList() {
        mDataList.add("全部");
        //0：全部，1：已完成，2：待服务，3：待接单，4：已取消
        mFragmetnList.add(OrderTabFragment.getInstance(TABTYPE_ALL));
    }
}

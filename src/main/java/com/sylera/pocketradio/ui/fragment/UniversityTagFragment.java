/*
 * Hosts the course tabs: once the presenter returns the tag list, it builds one course-list
 * fragment per tag, pages them in a ViewPager and keeps a MagicIndicator title strip in step with
 * it. It also drives an activity banner: MyActivityManager's activity list decides whether
 * ivActivity3 is shown, and a tap opens that activity's web page with the user's token and device
 * details. Whenever the fragment is shown again after being hidden, it uploads the watch time, may
 * post a reminder about the remaining viewing task, and refreshes the banner.
 */
package com.sylera.pocketradio.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sylera.her.audio.ui.titles.AudioMoreTitleView;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.FragmentOldstervideoBinding;
import com.sylera.pocketradio.model.bean.UniversityTagBean;
import com.sylera.pocketradio.presenter.UniversityContract;
import com.sylera.pocketradio.presenter.UniversityPresenter;
import com.sylera.pocketradio.ui.activity.WebAgentIntegralActivity;
import com.sylera.pocketradio.ui.adapter.CustomFragmentPagerAdapter;
import com.sylera.pocketradio.ui.view.AppNotificationUtils;
import com.sylera.pocketradio.util.FragmentHelper;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.utils.DensityUtil;
import com.ixrotec.common.bean.ActivityInfoBean;
import com.ixrotec.common.manager.MyActivityManager;
import com.ixrotec.common.manager.UniversityTimeManager;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.mvp.BaseFragment;
import com.ixrotec.common.util.CommonUtils;
import com.ixrotec.common.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class UniversityTagFragment extends BaseFragment<UniversityPresenter> implements UniversityContract.View {
    FragmentOldstervideoBinding binding;

    @Override
    public UniversityPresenter createPresenter() {
        return new UniversityPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_oldstervideo;
    }

    @Override
    public void initView() {
        // The tab pager is not built here but only when onGetTagListResult arrives.
        getPresenter().getTagList();
        binding.ivActivity3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // url stays empty unless an activity of type 3 is found, and in that case nothing
                // is opened.
                String url = "";
                List<ActivityInfoBean> activityInfoBeans = MyActivityManager.getInstance().getActivityInfoBeans();
                boolean state = false;
                if (!CollectionUtils.isEmpty(activityInfoBeans)) {
                    for (int i = 0; i < activityInfoBeans.size(); i++) {
                        ActivityInfoBean activityInfoBean = activityInfoBeans.get(i);
                        // Every type-3 entry overwrites url, so the last one in the list wins.
                        if (activityInfoBean.getType().intValue() == 3) {
                            state = true;
                            // The result has the form href?token=T&deviceId=D&statusHeight=H,
                            // where H is the status bar height converted from px to dp.
                            url = activityInfoBean.href
                                    + "?token="
                                    + UserManager.getInstance().getAccessToken()
                                    + "&deviceId="
                                    + CommonUtils.getDeviceUnStr()
                                    + "&statusHeight="
                                    + SizeUtils.px2dp(DensityUtil.getStatusBarHeight(getContext()));

                        }
                    }
                    // Visibility is refreshed only when the list is non-empty; an empty or null
                    // list leaves the banner as it was.
                    binding.ivActivity3.setVisibility(state ? View.VISIBLE : View.GONE);


                }
                if (!StringUtils.isEmpty(url)) {
                    WebAgentIntegralActivity.actionStart(UniversityTagFragment.this.getContext(), url);
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentOldstervideoBinding.bind(view);
        baseBinding = binding;
    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar icons, and lineTitle gets a top margin so it sits below the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(R.id.lineTitle)
                .init();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Work runs only when the fragment becomes visible; hiding it does nothing extra.
        if (!hidden) {
            updateActivityTask();
            // 切换回来需要更新
            MyActivityManager.getInstance().getActivityList(new MyActivityManager.ActivityListListener() {
                @Override
                public void onActivityList(List<ActivityInfoBean> beans) {
                    // Same type-3 check as the banner tap, but an empty result leaves the current
                    // visibility untouched.
                    if (!CollectionUtils.isEmpty(beans)) {
                        boolean state = false;
                        for (int i = 0; i < beans.size(); i++) {
                            ActivityInfoBean activityInfoBean = beans.get(i);
                            if (activityInfoBean.getType().intValue() == 3) {
                                state = true;
                            }
                        }
                        binding.ivActivity3.setVisibility(state ? View.VISIBLE : View.GONE);
                    }

                }
            });
        }
    }


    private void updateActivityTask() {
        long time = UniversityTimeManager.getInstance().getUniversityTime();
        // 上传观看时长，再检查任务进度并提示剩余时长
        MyActivityManager.getInstance().uploadTime(time, 18);
        // The upload above happens even when the university fragment is not current; only the task
        // check and reminder are gated.
        if (FragmentHelper.isInUniversityFragment()) {
            MyActivityManager.getInstance().checkActivity3ToTask(new MyActivityManager.ActivityTaskListener() {
                @Override
                public void onTaskState(Integer state, ActivityInfoBean.TaskListDTO taskListDTO, ActivityInfoBean infoBean) {
                    // Only state 0 leads to a reminder; null or any other state does nothing.
                    if (null != state && state.intValue() == 0) {
                        long targetDuration = DateUtils.getSec2Min(taskListDTO.getTargetDuration().intValue());
                        long watchDuration = UniversityTimeManager.getInstance().getUniversityTime();
                        // When nothing is tracked locally but the server reports used time, the
                        // local counter is seeded from useDuration, so this reminder and later
                        // uploads start from it.
                        if (watchDuration == 0 && taskListDTO.getUseDuration().intValue() != 0) {
                            UniversityTimeManager.getInstance().setUniversityTime(taskListDTO.getUseDuration().intValue());
                            watchDuration = taskListDTO.getUseDuration().intValue();
                        }
                        // The comparison uses the raw durations, while the remaining amount is the
                        // difference of the two getSec2Min results: getSec2Min values 30 and 10
                        // give remainMinutes 20, formatted from 1200. Once watchDuration reaches
                        // the target, nothing is shown.
                        if (watchDuration < taskListDTO.getTargetDuration().intValue()) {
                            long remainMinutes = targetDuration - DateUtils.getSec2Min(watchDuration);
                            String timeStr = DateUtils.formatSeconds(remainMinutes * 60);
                            // The message gives the formatted remaining time and infoBean's
                            // check-in coin count.
                            AppNotificationUtils.showPointNotification("观看" + timeStr + "老年大学课程,可领取" + infoBean.getCheckInCoin() + "金币", 18);
                        }
                    }

                }
            }, 18);
        }
    }


    private void initMagicIndicator() {
        // Pages and titles both follow titleList order, so title index i selects page i; a null or
        // empty list gives an empty pager and no titles.
        if (!CollectionUtils.isEmpty(titleList)) {
            for (int i = 0, len = titleList.size(); i < len; i++) {
                UniversityTagBean tagBean = titleList.get(i);
                mFragmetnList.add(UniversityCourseListFragment.getInstance(tagBean.id));
            }
        }
        // With this behavior only the visible page's fragment is resumed; the others are kept but
        // not resumed.
        mExamplePagerAdapter = new CustomFragmentPagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragmetnList);
        binding.mViewPager.setAdapter(mExamplePagerAdapter);
        // A limit equal to the page count keeps every page alive, so switching tabs does not tear
        // down their views; ViewPager raises a value below 1 to 1.
        binding.mViewPager.setOffscreenPageLimit(mFragmetnList.size());

        MagicIndicator magicIndicator = binding.magicIndicator;
        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Sets where in the strip the selected title is scrolled to, as a fraction of the strip's
        // width.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titleList is null until the first tag-list result, hence the guard.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                AudioMoreTitleView simplePagerTitleView = new AudioMoreTitleView(context);
                // String concatenation means a null tagTitle is shown as the text "null".
                simplePagerTitleView.setText("" + titleList.get(index).tagTitle);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setmSelectedBg(R.drawable.shape_title_sebg);
                simplePagerTitleView.setmNormalBg(R.drawable.shape_title_nobg);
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
                // No indicator line is drawn; the selected and normal backgrounds set on each
                // title mark the current tab.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the title strip's selection and scrolling in step with the pager's swipes.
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

    /**
     * Holds the pages in tag order; only initMagicIndicator adds to it.
     */
    private List<Fragment> mFragmetnList = new ArrayList<>();
    /**
     * Set from the presenter's result and null until then.
     */
    private List<UniversityTagBean> titleList;
    private CustomFragmentPagerAdapter mExamplePagerAdapter;

    @Override
    public void onGetTagListResult(boolean suc, List<UniversityTagBean> list) {
        // The incoming list is kept as is and the whole tab setup runs from it, so binding must
        // already exist when the result arrives.
        titleList = list;
        initMagicIndicator();
    }
}

/*
 * Builds the channel browser: a ViewPager of channel pages with a MagicIndicator tab bar, a
 * flipping banner of search hot words, and buttons for history and search. initView asks
 * AudioMorePresenter for hot words and initData asks it for the album groups. The answers come
 * back through getAudioHotWordResult and onAlbumGroupListResult. When history exists, a "just
 * listened" page with id -1 is put first. initMagicIndicator7 then creates one fragment per title
 * in the same order, so a title's index is also its page index. Finally the pager jumps to the tab
 * whose typeId matches the playing entry.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.sylera.her.audio.manager.AudioHistoryManager;
import com.sylera.her.audio.model.AudioAlbumGroupResult;
import com.sylera.her.audio.model.AudioHotWordResult;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.sylera.her.audio.player.data.model.PlayListDataSource;
import com.sylera.her.audio.ui.titles.AudioMoreTitleView;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivityAudiomoreBinding;
import com.sylera.pocketradio.presenter.AudioMoreContract;
import com.sylera.pocketradio.presenter.AudioMorePresenter;
import com.sylera.pocketradio.ui.adapter.CustomFragmentPagerAdapter;
import com.sylera.pocketradio.ui.fragment.AudioHistoryFragment;
import com.sylera.pocketradio.ui.fragment.MoreNewItemFragment;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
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

public class AudioMoreActivity extends BaseActivity<AudioMoreContract.Presenter> implements AudioMoreContract.View {
    ActivityAudiomoreBinding binding;
    private CustomFragmentPagerAdapter mExamplePagerAdapter;
    /**
     * Parallel to titleList: the fragment at index i is the page for title i.
     */
    List<Fragment> mFragmetnList = new ArrayList<>();
    /**
     * hotList and hotListShow are filled together, so a banner position indexes both lists.
     */
    List<AudioHotWordResult.AudioHotWordEntity> hotList = new ArrayList<>();
    ArrayList<String> hotListShow = new ArrayList<>();

    /**
     * Tab titles in page order; an entry with id -1 marks the history page.
     */
    private List<AudioAlbumGroupResult.AudioAlbumGroupBean> titleList = new ArrayList<>();

    @Override
    public void initBinding() {
        binding = ActivityAudiomoreBinding.inflate(LayoutInflater.from(this));
        baseBinding = binding;
    }

    @Override
    public AudioMoreContract.Presenter createPresenter() {
        return new AudioMorePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audiomore;
    }

    @Override
    public void initView() {
        binding.tvLeft.setOnClickListener(this::onClick);
        binding.tvHistory.setOnClickListener(this::onClick);
        binding.tvSearch.setOnClickListener(this::onClick);
        //禁掉滑动
        binding.mViewPager.setNoScroll(true);
        binding.mqview.setOnItemClickListener((position, textView) -> {
            // When the position has a matching hot word, search opens with its text; otherwise
            // search opens with no query.
            if (!CollectionUtils.isEmpty(hotList) && hotList.size() > position) {
                AudioSearchActivity.jumpTo(this, hotList.get(position).text);
            } else {
                ActivityUtils.startActivity(AudioSearchActivity.class);
            }

        });
        getPresenter().getAudioHotWord();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getPresenter().getAlbumGroupList();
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

    @Override
    public void onAlbumGroupListResult(boolean success, AudioAlbumGroupResult result) {
        if (result != null && CollectionUtils.isNotEmpty(result.list)) {
            // titleList now refers to the result's own list, so the history entry inserted below
            // is also added to that list.
            titleList = result.list;

            //有收听记录时，在首位加入“刚听过”页
            if (!CollectionUtils.isEmpty(AudioHistoryManager.getInstance().getHistoryList())) {
                AudioAlbumGroupResult.AudioAlbumGroupBean historyData = new AudioAlbumGroupResult.AudioAlbumGroupBean();
                historyData.groupName = "刚听过";
                // The -1 id marks this entry as the history tab: initMagicIndicator7 gives it
                // AudioHistoryFragment, and analytics report it as "0".
                historyData.id = -1;
                titleList.add(0, historyData);
            }

            initMagicIndicator7();

            AudioEntity entity = PlayListDataSource.getInstance().getCurrPlaySongCanNullInfo();

            // Selects the first tab whose typeId equals the playing entry's display type. For
            // example, with tabs [history, typeId 3, typeId 5] and display type 5, the pager moves
            // to index 2. With no match or nothing playing, it stays on the first page.
            if (entity != null && !CollectionUtils.isEmpty(titleList)) {
                int size = titleList.size();
                for (int i = 0; i < size; i++) {
                    if (titleList.get(i).typeId == entity.getDisplayType()) {
                        binding.mViewPager.setCurrentItem(i);
                        break;
                    }
                }
            }

        }

    }


    /**
     * Must run after titleList is final, since it creates one fragment per title and the tab count
     * and labels are read from the same list.
     */
    private void initMagicIndicator7() {
        if (!CollectionUtils.isEmpty(titleList)) {
            int size = titleList.size();
            for (int i = 0; i < size; i++) {
                if (titleList.get(i).id == -1) {
                    mFragmetnList.add(AudioHistoryFragment.getInstance());
                } else {
                    mFragmetnList.add(MoreNewItemFragment.getInstance(titleList.get(i)));
                }
            }
        }
        mExamplePagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), 1, mFragmetnList);
        binding.mViewPager.setAdapter(mExamplePagerAdapter);
        // The offscreen limit equals the page count, so every page stays in memory once created.
        binding.mViewPager.setOffscreenPageLimit(mFragmetnList.size());


        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // The tab count and labels come from titleList, matching the fragment order built above.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {


                AudioMoreTitleView simplePagerTitleView = new AudioMoreTitleView(context);

                // Concatenating with "" turns groupName into a String for setText.
                simplePagerTitleView.setText("" + titleList.get(index).groupName);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setmSelectedBg(R.drawable.shape_title_sebg);
                simplePagerTitleView.setmNormalBg(R.drawable.shape_title_nobg);
                simplePagerTitleView.setNormalColor(Color.parseColor("#CC361605"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.mViewPager.setCurrentItem(index);
                        // Reports the tapped channel id, with the history tab reported as "0".
                        CountlyUtil.clickListnerChannel(titleList.get(index).id == -1 ? "" + 0 : "" + titleList.get(index).id);


                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn; selection shows only through each title's selected
                // background and colour.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the tab bar in step with the pager's selected page and scroll position.
        ViewPagerHelper.bind(magicIndicator, binding.mViewPager);

        binding.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int index) {

                // Reports every page change, including ones made through setCurrentItem, using the
                // same id rule as a tab tap.
                CountlyUtil.clickListnerChannel(titleList.get(index).id == -1 ? "" + 0 : "" + titleList.get(index).id);

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The hot-word banner flips only while the activity is visible; onStop stops it.
        binding.mqview.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.mqview.stopFlipping();
    }


    @Override
    public void getAudioHotWordResult(boolean success, AudioHotWordResult result) {
        // The lists are rebuilt only when the call succeeded with a non-empty list; otherwise the
        // previous hot words stay. Entries with empty text are skipped from both lists together.
        // For example, texts ["a", "", "b"] leave two entries, and banner position 1 maps to "b".
        if (success && result != null && !CollectionUtils.isEmpty(result.list)) {
            hotList.clear();
            hotListShow.clear();
            for (int i = 0; i < result.list.size(); i++) {
                if (!StringUtils.isEmpty(result.list.get(i).text)) {
                    hotList.add(result.list.get(i));
                    hotListShow.add(result.list.get(i).showName);
                }
            }
            // Starts the banner with the display names, whose positions line up with hotList for
            // the click handler in initView.
            binding.mqview.startWithList(hotListShow);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}

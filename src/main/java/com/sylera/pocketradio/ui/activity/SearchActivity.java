/*
 * A search screen with a single tab. initData reads the optional contact and fills two parallel
 * lists, titles and fragments. initView binds those lists to the ViewPager and the MagicIndicator
 * navigator, and wires back, search, clear and the keyboard's search action. Search and clear call
 * the fragment at the pager's current position, which does the loading. The two lists must stay
 * the same length, because the navigator counts titles while the pager counts fragments.
 */
package com.sylera.pocketradio.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.KeyboardUtils;
import com.ixrotec.common.bean.ContactInfoBean;
import com.ixrotec.common.lljjcoder.style.citylist.Toast.ToastUtils;
import com.ixrotec.common.mvp.BaseActivity;
import com.ixrotec.common.mvp.IPresent;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ActivitySearchLayoutBinding;
import com.sylera.pocketradio.ui.fragment.SearchYunTingFragment;
import com.sylera.pocketradio.ui.titles.ColorFlipPagerTitleView;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Search for something to listen to. With an empty key each tab shows its recommendations; a key
 * is searched in the current tab. Opened for a contact (jumpTo), a picked album is pushed to that
 * contact's device (OnDemandActivity).
 */
public class SearchActivity extends BaseActivity {

    /**
     * The extra key shared by jumpTo and initData.
     */
    private static final String CONTACT = "contactInfoBean";

    private ActivitySearchLayoutBinding binding;
    private ContactInfoBean contactInfoBean;
    private final List<String> titles = new ArrayList<>();
    private final List<SearchYunTingFragment> fragments = new ArrayList<>();

    public static void jumpTo(Context context) {
        // The extra is put with a null contact, so initData reads null.
        jumpTo(context, null);
    }

    public static void jumpTo(Context context, ContactInfoBean contactInfoBean) {
        // A null context makes the call return without starting anything.
        if (context == null) return;
        context.startActivity(new Intent(context, SearchActivity.class).putExtra(CONTACT, contactInfoBean));
    }

    @Override
    public void initBinding() {
        baseBinding = binding = ActivitySearchLayoutBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_layout;
    }

    @Override
    public IPresent createPresenter() {
        // This screen has no presenter; the fragment loads recommendations and search results
        // itself.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This is null when the screen was opened through jumpTo(Context); the contact is passed
        // on to the fragment.
        contactInfoBean = (ContactInfoBean) getIntent().getSerializableExtra(CONTACT);
        // Index i in titles labels fragment i, so each title is added together with its fragment.
        titles.add("云听");
        fragments.add(SearchYunTingFragment.getInstance(contactInfoBean));
    }

    @Override
    public void initView() {
        binding.mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // The prebuilt instances are returned, so currentFragment() and the pager refer to
                // the same objects.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView title = new ColorFlipPagerTitleView(context);
                title.setText(titles.get(index));
                // The normal color is the selected color with 0x99 alpha added in front.
                title.setNormalColor(Color.parseColor("#99361605"));
                title.setSelectedColor(Color.parseColor("#361605"));
                title.setTextSize(18);
                // Tapping a title selects its page; index is the position of that title.
                title.setOnClickListener(v -> binding.mViewPager.setCurrentItem(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // The sizes are given in dp and converted to pixels for this context.
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(Color.parseColor("#4AA3F9"));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(navigator);
        // The binding keeps the indicator in step with pager swipes and page changes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.mViewPager);

        // All three buttons route to onClick below.
        binding.searchBackIv.setOnClickListener(this);
        binding.searchBindDeviceSearchTv.setOnClickListener(this);
        binding.searchEtClearIv.setOnClickListener(this);
        binding.searchKeyEt.setOnEditorActionListener((v, actionId, event) -> {
            // For an IME action the event can be null, so the Enter key is checked only on a
            // non-null event. Returning true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                search();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.search_back_iv) {
            finish();
        } else if (id == R.id.search_bind_device_search_tv) {
            search();
        } else if (id == R.id.search_et_clear_iv) {
            // Clearing the text reloads the recommendations in the current tab, the same content
            // an empty key shows.
            binding.searchKeyEt.setText("");
            currentFragment().getRecommedData();
        }
    }

    private SearchYunTingFragment currentFragment() {
        // The pager's position indexes fragments directly; with the single tab it is 0.
        return fragments.get(binding.mViewPager.getCurrentItem());
    }

    /**
     * An empty key asks for one instead of searching.
     */
    private void search() {
        // The key is trimmed, so a key made only of spaces counts as empty.
        String key = binding.searchKeyEt.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showShortToast("请输入搜索内容");
            return;
        }
        // The keyboard is hidden before the current tab runs the search.
        KeyboardUtils.hideSoftInput(this);
        currentFragment().getSearchData(key);
    }
}

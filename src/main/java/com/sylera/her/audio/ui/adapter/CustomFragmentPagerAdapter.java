/*
 * Serves a fixed list of fragments to a ViewPager, and passes the behavior flag straight to
 * FragmentPagerAdapter.
 */
package com.sylera.her.audio.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** 固定的一组 Fragment 页面。 */
public class CustomFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public CustomFragmentPagerAdapter(FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list reports zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the fragment's hashCode. FragmentPagerAdapter builds its fragment tags
        // from this id, so the tag follows the fragment object, not its index.
        return fragments == null ? 0 : fragments.get(position).hashCode();
    }
}

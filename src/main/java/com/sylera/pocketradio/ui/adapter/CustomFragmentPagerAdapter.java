/*
 * Pages through a fragment list fixed at construction. The pager reads getCount for the number of
 * pages and getItem for each page's fragment. getItemId returns the fragment's hashCode, so each
 * id follows a fragment instance rather than a position. A null list yields zero pages.
 */
package com.sylera.pocketradio.ui.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CustomFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    public CustomFragmentPagerAdapter(FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm,behavior);
        this.fragments = fragments;
    }
    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
    @Override
    public Fragment getItem(int position) {
        // Has no null guard; the pager only asks for positions below getCount, which is 0 for a
        // null list.
        return fragments.get(position);
    }
    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter uses this id to tag and find the fragment it has stored.
        return fragments == null ? 0 :fragments.get(position).hashCode();
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
         return super.isViewFromObject(view, object);
    }
}

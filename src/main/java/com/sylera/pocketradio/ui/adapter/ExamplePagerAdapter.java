/*
 * Creates one page per HomeServiceMainBean: a centred, black, 24 sp TextView showing the bean's
 * name, and the same name is used as the page title. Each page view is added to the container when
 * it is created and removed when it is destroyed. Because the view itself is returned as the page
 * key, isViewFromObject is a simple identity check.
 */
package com.sylera.pocketradio.ui.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.sylera.pocketradio.model.bean.HomeServiceMainBean;

import java.util.List;

public class ExamplePagerAdapter extends PagerAdapter {

    private List<HomeServiceMainBean> mDataList;

    public ExamplePagerAdapter(List<HomeServiceMainBean> dataList) {
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView textView = new TextView(container.getContext());
        textView.setText(mDataList.get(position).getName());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        // The size is in sp, the default unit of setTextSize.
        textView.setTextSize(24);
        container.addView(textView);
        return textView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * The page's text is looked up in the data list. A negative result returns POSITION_NONE,
     * which makes ViewPager destroy and rebuild the page after notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        String string = ((TextView) object).getText().toString();
        int index = mDataList.indexOf(string);
        if (index >= 0) {
            return index;
        }
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDataList.get(position).getName();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

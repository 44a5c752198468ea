package com.sylera.pocketradio.ui.view.nestrecyclerview.base;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/** The tab row that goes with a RecyclerViewPager. */
public class RelatedTabLayout extends TabLayout {
    public RelatedTabLayout(Context context) {
        super(context);
    }

    public RelatedTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelatedTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

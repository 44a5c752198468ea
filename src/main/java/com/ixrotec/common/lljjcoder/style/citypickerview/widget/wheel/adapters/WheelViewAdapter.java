/*
 * Contract WheelView uses to count items and obtain the row view for each index.
 */
package com.ixrotec.common.lljjcoder.style.citypickerview.widget.wheel.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * Items of a WheelView.
 */
public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);
}

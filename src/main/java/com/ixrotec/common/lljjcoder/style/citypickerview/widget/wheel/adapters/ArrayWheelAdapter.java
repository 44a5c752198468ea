/*
 * Supplies a WheelView with one row per list element, showing the element's String.valueOf text.
 * getItem builds a row from itemResource when it is set, otherwise a centred 18sp TextView with
 * 8dp vertical padding. It then writes the text into the view with id itemTextResource, or into
 * the row itself if that is a TextView.
 */
package com.ixrotec.common.lljjcoder.style.citypickerview.widget.wheel.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel items from a list: each shown as its toString, in the given item layout and text view, or
 * in a plain centred TextView.
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private final Context context;
    private final List<T> items;
    private int itemResource;
    private int itemTextResource;

    public ArrayWheelAdapter(Context context, List<T> items) {
        this.context = context;
        // A null list becomes an empty one, so the count is 0. A given list is kept as is, so
        // later changes to it show the next time the wheel asks for rows.
        this.items = items == null ? new ArrayList<>() : items;
    }

    public void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    public CharSequence getItemText(int index) {
        // Null for an index outside the list, which getItem shows as empty text; a null element
        // gives the text "null".
        return index >= 0 && index < items.size() ? String.valueOf(items.get(index)) : null;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        View view = convertView;
        // A passed view is reused. WheelView passes null at each of its calls, so there each call
        // makes a new row.
        if (view == null) {
            if (itemResource != 0) {
                view = LayoutInflater.from(context).inflate(itemResource, parent, false);
            } else {
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
                tv.setPadding(0, pad, 0, pad);
                view = tv;
            }
        }
        // When no text view is found, the row is returned without text. This happens when
        // itemTextResource is not in the layout, or when a layout row is not a TextView and no id
        // is set.
        TextView text = itemTextResource != 0 ? view.findViewById(itemTextResource)
                : (view instanceof TextView ? (TextView) view : null);
        if (text != null) {
            CharSequence s = getItemText(index);
            text.setText(s == null ? "" : s);
        }
        return view;
    }
}

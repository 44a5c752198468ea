package com.sylera.pocketradio.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ixrotec.common.lljjcoder.style.citypickerview.widget.wheel.WheelView;
import com.ixrotec.common.lljjcoder.style.citypickerview.widget.wheel.adapters.ArrayWheelAdapter;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.section.SelectItemEntity;

import java.util.List;

/** One wheel of fixed choices, styled like UserTagSelectorView; getValue is the centred choice. */
abstract class ListSelectorView<T> extends RelativeLayout {

    protected final WheelView wheelView;
    private ArrayWheelAdapter<SelectItemEntity<T>> adapter;

    ListSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_gender_selector, this);
        wheelView = findViewById(R.id.id_gender);
    }

    protected void setItems(List<SelectItemEntity<T>> items, int current) {
        adapter = new ArrayWheelAdapter<>(getContext(), items);
        adapter.setItemResource(R.layout.item_time_picker);
        adapter.setItemTextResource(R.id.tv_text);
        wheelView.setViewAdapter(adapter);
        wheelView.setVisibleItems(3);
        wheelView.setLineWidth(0);
        wheelView.setLineColorStr("#00000000");
        if (current >= 0 && current < items.size()) {
            wheelView.setCurrentItem(current);
        }
    }

    public SelectItemEntity<T> getValue() {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return null;
        }
        return adapter.getItems().get(wheelView.getCurrentItem());
    }
}

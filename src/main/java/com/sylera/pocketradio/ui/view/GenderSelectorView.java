package com.sylera.pocketradio.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ixrotec.common.lljjcoder.style.citypickerview.widget.wheel.WheelView;
import com.ixrotec.common.lljjcoder.style.citypickerview.widget.wheel.adapters.ArrayWheelAdapter;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.ViewGenderSelectorBinding;
import com.sylera.pocketradio.model.section.SelectItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Gender wheel: 1 男, 2 女 (the profile shows 1 as 男 and anything else as 女).
 */
public class GenderSelectorView extends RelativeLayout {

    private final ViewGenderSelectorBinding binding;
    private final ArrayWheelAdapter<SelectItemEntity<Integer>> adapter;

    public GenderSelectorView(Context context) {
        this(context, null);
    }

    public GenderSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewGenderSelectorBinding.inflate(LayoutInflater.from(context), this, true);
        List<SelectItemEntity<Integer>> list = new ArrayList<>();
        list.add(new SelectItemEntity<>(1, "男"));
        list.add(new SelectItemEntity<>(2, "女"));
        adapter = setUpWheel(context, binding.idGender, list);
    }

    /**
     * Shared set-up of the profile wheels: three visible rows, no divider lines, the time-picker row
     * layout.
     */
    static <T> ArrayWheelAdapter<T> setUpWheel(Context context, WheelView wheel, List<T> items) {
        ArrayWheelAdapter<T> adapter = new ArrayWheelAdapter<>(context, items);
        adapter.setItemResource(R.layout.item_time_picker);
        adapter.setItemTextResource(R.id.tv_text);
        wheel.setViewAdapter(adapter);
        wheel.setVisibleItems(3);
        wheel.setLineWidth(0);
        wheel.setLineColorStr("#00000000");
        return adapter;
    }

    public SelectItemEntity<Integer> getValue() {
        return adapter.getItems().get(binding.idGender.getCurrentItem());
    }
}

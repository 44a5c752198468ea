/*
 * One wheel built from TYPES, each entry using its text as both value and label. The adapter
 * returned by GenderSelectorView.setUpWheel is kept so getValue can read the item at the wheel's
 * current position.
 */
package com.sylera.pocketradio.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ixrotec.common.lljjcoder.style.citypickerview.widget.wheel.adapters.ArrayWheelAdapter;
import com.sylera.pocketradio.databinding.ViewGenderSelectorBinding;
import com.sylera.pocketradio.model.section.SelectItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Blood type wheel (A, B, AB, O); the value is the type's text. Uses the single-wheel layout of
 * the gender selector.
 */
public class BloodTypeSelectorView extends RelativeLayout {

    private static final String[] TYPES = {"A型", "B型", "AB型", "O型", "其他"};

    private final ViewGenderSelectorBinding binding;
    private final ArrayWheelAdapter<SelectItemEntity<String>> adapter;

    public BloodTypeSelectorView(Context context) {
        this(context, null);
    }

    public BloodTypeSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewGenderSelectorBinding.inflate(LayoutInflater.from(context), this, true);
        List<SelectItemEntity<String>> list = new ArrayList<>();
        for (String type : TYPES) {
            list.add(new SelectItemEntity<>(type, type));
        }
        adapter = GenderSelectorView.setUpWheel(context, binding.idGender, list);
    }

    public SelectItemEntity<String> getValue() {
        // The wheel position indexes the adapter's items in TYPES order, e.g. position 2 gives
        // "AB型".
        return adapter.getItems().get(binding.idGender.getCurrentItem());
    }
}

package com.sylera.pocketradio.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.sylera.pocketradio.model.section.SelectItemEntity;

import java.util.ArrayList;
import java.util.List;

/** Picks a blood type; the value and the text are the same. */
public class BloodTypeSelectorView extends ListSelectorView<String> {

    private static final String[] TYPES = {"A型", "B型", "AB型", "O型", "其他"};

    public BloodTypeSelectorView(Context context) {
        this(context, null);
    }

    public BloodTypeSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<SelectItemEntity<String>> items = new ArrayList<>();
        for (String t : TYPES) {
            items.add(new SelectItemEntity<>(t, t));
        }
        setItems(items, 0);
    }
}

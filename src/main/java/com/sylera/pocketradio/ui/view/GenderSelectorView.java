package com.sylera.pocketradio.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.sylera.pocketradio.model.section.SelectItemEntity;

import java.util.Arrays;

/** Picks 男 (1) or 女 (2). */
public class GenderSelectorView extends ListSelectorView<Integer> {

    public GenderSelectorView(Context context) {
        this(context, null);
    }

    public GenderSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setItems(Arrays.asList(new SelectItemEntity<>(1, "男"), new SelectItemEntity<>(2, "女")), 0);
    }
}

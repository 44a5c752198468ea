package com.ixrotec.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ixrotec.common.R;

/**
 * A number with - and + buttons (the step-target dialog), kept between the minimum and the
 * maximum.
 */
public class NumberPickerView extends NumberButtonView {

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.number_button);
    }

    NumberPickerView(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs, layoutId);
    }

    public int getNumText() {
        return currentNumber();
    }
}

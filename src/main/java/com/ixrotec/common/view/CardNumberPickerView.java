package com.ixrotec.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ixrotec.common.R;

/**
 * Number picker of the gift card page.
 */
public class CardNumberPickerView extends NumberPickerView {

    public CardNumberPickerView(Context context) {
        this(context, null);
    }

    public CardNumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.card_number_button);
    }
}

package com.ixrotec.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ixrotec.common.R;

/**
 * Number picker of the gift card page; its number is read as text.
 */
public class CardNumberPickerView extends NumberButtonView {

    public CardNumberPickerView(Context context) {
        this(context, null);
    }

    public CardNumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.card_number_button);
    }

    public String getNumText() {
        return String.valueOf(currentNumber());
    }
}

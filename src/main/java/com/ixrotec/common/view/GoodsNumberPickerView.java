package com.ixrotec.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ixrotec.common.R;

/**
 * Number picker of the goods page (with a note under the number).
 */
public class GoodsNumberPickerView extends NumberPickerView {

    public GoodsNumberPickerView(Context context) {
        this(context, null);
    }

    public GoodsNumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.goods_number_button);
    }
}

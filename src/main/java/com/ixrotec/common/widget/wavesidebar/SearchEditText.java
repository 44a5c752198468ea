/*
 * AppCompatEditText subclass that adds no behaviour; its three constructors pass straight to the
 * parent so it can be created in code or inflated from layout XML.
 */
package com.ixrotec.common.widget.wavesidebar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The search box above the letter-indexed contact list.
 */
public class SearchEditText extends AppCompatEditText {

    public SearchEditText(Context context) {
        super(context);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

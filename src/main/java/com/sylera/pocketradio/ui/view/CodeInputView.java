/*
 * Adds no behaviour to AppCompatEditText; the three constructors pass straight through so the view
 * can be inflated from XML with or without a style attribute.
 */
package com.sylera.pocketradio.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The field the SMS code is typed into. */
public class CodeInputView extends AppCompatEditText {
    public CodeInputView(Context context) {
        super(context);
    }

    public CodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

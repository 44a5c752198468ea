/*
 * Uses the end-side compound drawable from the layout as a clear button, shows it only while the
 * field has text, and empties the field when a touch lifts over it. A TextWatcher re-runs
 * updateClear after every edit. onTouchEvent handles the lift before the normal edit-text
 * handling.
 */
package com.ixrotec.common.lljjcoder.style.citylist.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text whose right drawable (shown only while there is text) clears it.
 */
public class CleanableEditView extends AppCompatEditText {

    private Drawable clear;

    public CleanableEditView(Context context) {
        this(context, null);
    }

    public CleanableEditView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CleanableEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 of the relative drawables is the end side. It is kept in a field because
        // updateClear removes it from the view while the text is empty.
        clear = getCompoundDrawablesRelative()[2];
        updateClear();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClear();
            }
        });
    }

    private void updateClear() {
        Drawable[] d = getCompoundDrawablesRelative();
        // Start, top and bottom drawables are passed back unchanged, so only the end slot toggles
        // between clear and null.
        setCompoundDrawablesRelativeWithIntrinsicBounds(d[0], d[1], length() > 0 ? clear : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is the drawable's intrinsic width left of the right padding: on a 400 px
        // view with 20 px padding and a 40 px icon, only x beyond 340 clears.
        if (event.getAction() == MotionEvent.ACTION_UP && clear != null && length() > 0
                && event.getX() > getWidth() - getPaddingRight() - clear.getIntrinsicWidth()) {
            setText("");
            // Consuming the lift keeps the edit text from also moving the cursor or opening the
            // keyboard for that tap.
            return true;
        }
        return super.onTouchEvent(event);
    }
}

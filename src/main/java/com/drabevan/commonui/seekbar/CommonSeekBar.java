/*
 * Gives the kit its own seek bar type; it adds nothing to AppCompatSeekBar, and each constructor
 * only passes its arguments to the matching super constructor.
 */
package com.drabevan.commonui.seekbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The UI kit's seek bar used in cells.
 */
public class CommonSeekBar extends AppCompatSeekBar {
    public CommonSeekBar(Context context) {
        super(context);
    }

    public CommonSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * Builds a grid of Buttons in code, one horizontal LinearLayout per row, and turns each press into
 * key events sent to whichever view holds focus in the same window. No target is stored; the
 * focused view is looked up again on every press, and a press with nothing focused does nothing.
 */
package com.ixrotec.common.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A 4x3 number pad (1-9, clear, 0, delete) that types into the focused view of its window.
 */
public class NumberKeyBoardView extends LinearLayout {

    /**
     * Read row by row, three per row; the empty entry at index 9 becomes an invisible button.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "⌫"};

    public NumberKeyBoardView(Context context) {
        this(context, null);
    }

    public NumberKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int r = 0; r < 4; r++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            for (int c = 0; c < 3; c++) {
                String key = KEYS[r * 3 + c];
                Button button = new Button(context);
                button.setText(key);
                button.setGravity(Gravity.CENTER);
                // INVISIBLE rather than GONE keeps the empty slot's width, so "0" stays in the
                // middle column.
                button.setVisibility(key.isEmpty() ? INVISIBLE : VISIBLE);
                button.setOnClickListener(v -> press(key));
                // Width 0 with weight 1 splits each row into three equal columns.
                row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void press(String key) {
        View focus = getRootView().findFocus();
        if (focus == null) {
            return;
        }
        // KEYCODE_0 to KEYCODE_9 are consecutive, so "7" gives KEYCODE_0 + 7, which is KEYCODE_7;
        // only the delete glyph maps to KEYCODE_DEL.
        int code = "⌫".equals(key) ? KeyEvent.KEYCODE_DEL : KeyEvent.KEYCODE_0 + Integer.parseInt(key);
        // Both a down and an up event are sent, as a hardware key press would produce.
        focus.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        focus.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }
}

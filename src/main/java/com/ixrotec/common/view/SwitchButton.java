/*
 * Adapts SwitchCompat's two-argument checked-change callback to a one-argument interface that gets
 * only the new state.
 */
package com.ixrotec.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

/**
 * An on/off switch that reports every change of its state.
 */
public class SwitchButton extends SwitchCompat {

    /**
     * Callers implement this interface instead of CompoundButton.OnCheckedChangeListener; the
     * button itself is not passed.
     */
    public interface OnCheckedChangeListener {
        void OnCheckedChanged(boolean isChecked);
    }

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // Null clears the platform listener; otherwise a lambda forwards isChecked and drops the
        // button argument.
        setOnCheckedChangeListener(listener == null ? null
                : (CompoundButton b, boolean isChecked) -> listener.OnCheckedChanged(isChecked));
    }
}

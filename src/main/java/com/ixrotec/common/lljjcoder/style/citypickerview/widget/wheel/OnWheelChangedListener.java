package com.ixrotec.common.lljjcoder.style.citypickerview.widget.wheel;

/**
 * Told when a WheelView's current item changes.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}

// Stand-in for IndicatorSeekBar (com.github.warkiz.widget:indicatorseekbar, JitPack only, not served
// by a registry): a SeekBar over a float range [isb_min, isb_max] with only the members the code calls.
package com.warkiz.widget;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}

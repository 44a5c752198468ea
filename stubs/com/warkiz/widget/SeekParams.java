// Stand-in for IndicatorSeekBar (com.github.warkiz.widget:indicatorseekbar, JitPack only, not served
// by a registry): a SeekBar over a float range [isb_min, isb_max] with only the members the code calls.
package com.warkiz.widget;

public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}

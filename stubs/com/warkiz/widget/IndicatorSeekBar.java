// Stand-in for IndicatorSeekBar (com.github.warkiz.widget:indicatorseekbar, JitPack only, not served
// by a registry): a SeekBar over a float range [isb_min, isb_max] with only the members the code calls.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class IndicatorSeekBar extends SeekBar {
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";
    /** Resolution of the underlying integer SeekBar. */
    private static final int STEPS = 1000;

    private float mMin;
    private float mMax;
    private int mScale = 1;
    private String[] mTickTexts;
    private OnSeekChangeListener mListener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMin = attrs == null ? 0f : attrs.getAttributeFloatValue(RES_AUTO, "isb_min", 0f);
        mMax = attrs == null ? 100f : attrs.getAttributeFloatValue(RES_AUTO, "isb_max", 100f);
        float progress = attrs == null ? mMin : attrs.getAttributeFloatValue(RES_AUTO, "isb_progress", mMin);
        setMax(STEPS);
        setProgress(progress);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int p, boolean fromUser) {
                if (mListener != null) {
                    SeekParams params = new SeekParams(IndicatorSeekBar.this);
                    params.progress = Math.round(getProgressFloat());
                    params.progressFloat = getProgressFloat();
                    params.fromUser = fromUser;
                    mListener.onSeeking(params);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mListener != null) mListener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mListener != null) mListener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        mListener = listener;
    }

    /** Digits kept after the decimal point in getProgressFloat. */
    public void setDecimalScale(int scale) {
        mScale = scale;
    }

    public void customTickTexts(String[] tickTexts) {
        mTickTexts = tickTexts;
    }

    public String[] getTickTexts() {
        return mTickTexts;
    }

    /**
     * Stores the value as one of 1000 steps of the range, so with isb_min 0 and isb_max 100 a
     * value of 33.33 becomes step 333 and reads back as 33.3, a rounding the real widget does not
     * do.
     */
    public void setProgress(float progress) {
        float clamped = Math.max(mMin, Math.min(mMax, progress));
        int steps = mMax > mMin ? Math.round((clamped - mMin) / (mMax - mMin) * STEPS) : 0;
        super.setProgress(steps);
    }

    public float getProgressFloat() {
        float value = mMin + (mMax - mMin) * getProgress() / (float) STEPS;
        return new BigDecimal(value).setScale(mScale, RoundingMode.HALF_UP).floatValue();
    }
}

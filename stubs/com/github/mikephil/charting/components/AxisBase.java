// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack): axis settings shared by X and Y axes.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter mAxisValueFormatter;
    protected float mGranularity = 1f;
    protected int mLabelCount = 6;
    protected boolean mForceLabels;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected float mGridLineWidth = 1f;
    protected boolean mCustomAxisMin;
    protected boolean mCustomAxisMax;
    public float mAxisMinimum;
    public float mAxisMaximum;

    /**
     * Stores only the value; the library's setter also switches granularity on.
     */
    public void setGranularity(float granularity) { mGranularity = granularity; }
    public float getGranularity() { return mGranularity; }
    public void setLabelCount(int count) { setLabelCount(count, false); }
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }
    public int getLabelCount() { return mLabelCount; }
    public boolean isForceLabelsEnabled() { return mForceLabels; }
    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }
    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }
    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }
    public boolean isDrawLabelsEnabled() { return mDrawLabels; }
    /**
     * Stored as given; the library converts the width from dp to pixels.
     */
    public void setGridLineWidth(float width) { mGridLineWidth = width; }
    public float getGridLineWidth() { return mGridLineWidth; }
    /**
     * A null formatter stays null and the getter returns it, while the library puts a default axis
     * formatter in its place.
     */
    public void setValueFormatter(ValueFormatter f) { mAxisValueFormatter = f; }
    public ValueFormatter getValueFormatter() { return mAxisValueFormatter; }
    public void setAxisMinimum(float min) { mCustomAxisMin = true; mAxisMinimum = min; }
    public float getAxisMinimum() { return mAxisMinimum; }
    public void setAxisMaximum(float max) { mCustomAxisMax = true; mAxisMaximum = max; }
    public float getAxisMaximum() { return mAxisMaximum; }
    protected float[] mGridDashedLine;

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashedLine = new float[]{lineLength, spaceLength, phase};
    }

    public void disableGridDashedLine() { mGridDashedLine = null; }
    public boolean isGridDashedLineEnabled() { return mGridDashedLine != null; }
    public boolean isAxisMinCustom() { return mCustomAxisMin; }
    public boolean isAxisMaxCustom() { return mCustomAxisMax; }
}

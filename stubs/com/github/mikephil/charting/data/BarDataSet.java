// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack): bars and their stack labels.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Stacked bars span their stack sum here, not the library's negative-to-positive sum range.
 */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private String[] stackLabels = new String[0];

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    private float barBorderWidth;

    public void setBarBorderWidth(float width) { barBorderWidth = width; }
    public float getBarBorderWidth() { return barBorderWidth; }
    public void setStackLabels(String[] labels) { stackLabels = labels; }
    public String[] getStackLabels() { return stackLabels; }
}

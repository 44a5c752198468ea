// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack): what a chart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public interface IDataSet<T extends Entry> {
    int getEntryCount();
    T getEntryForIndex(int index);
    String getLabel();
    void setDrawValues(boolean enabled);
    boolean isDrawValuesEnabled();
    void setValueTextColor(int color);
    void setValueTextSize(float size);
    void setValueFormatter(ValueFormatter f);
    void calcMinMax();
    float getYMin();
    float getYMax();
    java.util.List<Integer> getColors();
}

// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack): the data sets a chart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> mDataSets;
    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;

    public ChartData() {
        mDataSets = new ArrayList<>();
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets = new ArrayList<>();
        for (T set : dataSets) {
            // Null sets are dropped here; the library's array constructor keeps them in the list.
            if (set != null) {
                mDataSets.add(set);
            }
        }
        notifyDataChanged();
    }

    public ChartData(List<T> sets) {
        mDataSets = sets == null ? new ArrayList<>() : sets;
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        for (T set : mDataSets) {
            set.calcMinMax();
            mYMax = Math.max(mYMax, set.getYMax());
            mYMin = Math.min(mYMin, set.getYMin());
        }
    }

    public int getDataSetCount() { return mDataSets.size(); }
    public T getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }
    public List<T> getDataSets() { return mDataSets; }
    /**
     * No null check: the library ignores a null set, while here it is added and the recount then
     * fails on it.
     */
    public void addDataSet(T set) { mDataSets.add(set); notifyDataChanged(); }
    public float getYMax() { return mYMax; }
    public float getYMin() { return mYMin; }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) set.setDrawValues(enabled);
    }

    public void setValueTextColor(int color) {
        for (T set : mDataSets) set.setValueTextColor(color);
    }

    public void setValueTextSize(float size) {
        for (T set : mDataSets) set.setValueTextSize(size);
    }

    public void setValueFormatter(ValueFormatter f) {
        for (T set : mDataSets) set.setValueFormatter(f);
    }
}

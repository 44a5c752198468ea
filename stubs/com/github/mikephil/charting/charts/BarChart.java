// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack): the bar chart view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean highlightFullBar;
    private boolean fitBars;

    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public BarData getBarData() { return mData; }
    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; }
    public void setDrawValueAboveBar(boolean enabled) { drawValueAboveBar = enabled; }
    public void setHighlightFullBarEnabled(boolean enabled) { highlightFullBar = enabled; }
    public void setFitBars(boolean enabled) { fitBars = enabled; }
    public boolean isFitBarsEnabled() { return fitBars; }

    /** Each entry as a bar from zero, a stacked one as its slots one on another, each in the set's colours taken in turn. */
    @Override
    protected void drawData(Canvas canvas, RectF area) {
        float[] b = dataBounds();
        float half = mData.getBarWidth() / 2f;
        float[] xr = axisRange(getXAxis(), b[0] - half, b[1] + half);
        float[] yr = axisRange(getAxisLeft(), Math.min(0f, b[2]), Math.max(0f, b[3]));
        Paint paint = new Paint();
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = toX(area, xr, e.getX() - half);
                float right = toX(area, xr, e.getX() + half);
                float[] slots = e.isStacked() ? e.getYVals() : new float[]{e.getY()};
                float base = 0f;
                for (int k = 0; k < slots.length; k++) {
                    paint.setColor(colorAt(set.getColors(), e.isStacked() ? k : i));
                    float top = base + slots[k];
                    canvas.drawRect(left, toY(area, yr, Math.max(base, top)), right, toY(area, yr, Math.min(base, top)), paint);
                    base = top;
                }
            }
        }
    }
}

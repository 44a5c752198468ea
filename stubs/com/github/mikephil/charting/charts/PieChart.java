// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack): the pie chart view and its ring settings.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

/**
 * Draws a pie whose slices are sized by each entry's share of the y sum, going clockwise from the
 * rotation angle, then an optional hole and centre text. Unlike MPAndroidChart, it draws no slice
 * labels, values or translucent ring, and touch does not spin it.
 */
public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = 0xFFFFFFFF;
    private float entryLabelTextSize = 13f;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private int holeColor = 0xFFFFFFFF;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private int centerTextColor = 0xFF000000;
    /**
     * These three values are only stored; MPAndroidChart draws a translucent ring around the hole
     * by default.
     */
    private float transparentCircleRadius = 55f;
    private int transparentCircleColor = 0xFFFFFFFF;
    private int transparentCircleAlpha = 100;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;

    public PieChart(Context context) { super(context); }
    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public PieChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }
    public boolean isUsePercentValuesEnabled() { return usePercentValues; }
    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }
    public void setEntryLabelColor(int color) { entryLabelColor = color; }
    public void setEntryLabelTextSize(float size) { entryLabelTextSize = size; }
    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }
    public boolean isDrawHoleEnabled() { return drawHole; }
    public void setHoleRadius(float percent) { holeRadius = percent; }
    public float getHoleRadius() { return holeRadius; }
    public void setHoleColor(int color) { holeColor = color; }
    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }
    public void setCenterText(CharSequence text) { centerText = text == null ? "" : text; }
    public CharSequence getCenterText() { return centerText; }
    public void setCenterTextSize(float size) { centerTextSize = size; }
    public void setCenterTextColor(int color) { centerTextColor = color; }
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }
    public void setTransparentCircleColor(int color) { transparentCircleColor = color; }
    public void setTransparentCircleAlpha(int alpha) { transparentCircleAlpha = alpha; }
    /**
     * Negative angles keep their sign (-90 stays -90), whereas MPAndroidChart normalises them into
     * 0..360 (270).
     */
    public void setRotationAngle(float angle) { rotationAngle = angle % 360f; }
    public float getRotationAngle() { return rotationAngle; }
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }
    public boolean isRotationEnabled() { return rotationEnabled; }

    /** Each entry as a slice of its share from the rotation angle on, in the set's colours, then the hole and the centre text where turned on. */
    @Override
    protected void drawData(Canvas canvas, RectF area) {
        float radius = Math.min(area.width(), area.height()) / 2f;
        float cx = area.centerX();
        float cy = area.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float angle = rotationAngle;
        for (int i = 0; sum > 0 && i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getY() / sum * 360f;
            paint.setColor(colorAt(set.getColors(), i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
        if (drawCenterText && centerText.length() > 0) {
            paint.setColor(centerTextColor);
            paint.setTextSize(dp(centerTextSize));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(centerText.toString(), cx, cy - (paint.ascent() + paint.descent()) / 2f, paint);
        }
    }
}

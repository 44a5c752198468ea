// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack): a Y axis.
package com.github.mikephil.charting.components;

/**
 * Holds a Y axis's side, fixed at construction (LEFT by default), its label position and its width
 * cap.
 */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;

    public void setPosition(YAxisLabelPosition pos) { position = pos; }
    public YAxisLabelPosition getLabelPosition() { return position; }

    private final AxisDependency axisDependency;
    private float maxWidth = Float.POSITIVE_INFINITY;

    public YAxis() { this(AxisDependency.LEFT); }
    public YAxis(AxisDependency position) { axisDependency = position; }

    public AxisDependency getAxisDependency() { return axisDependency; }
    public void setMaxWidth(float maxWidth) { this.maxWidth = maxWidth; }
    public float getMaxWidth() { return maxWidth; }
}

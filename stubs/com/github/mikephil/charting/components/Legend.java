// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack): chart legend settings.
package com.github.mikephil.charting.components;

/**
 * Keeps legend settings with MPAndroidChart's defaults; each setter only stores its value.
 */
public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private LegendForm form = LegendForm.SQUARE;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private float formSize = 8f;
    private float yEntrySpace;
    private float formToTextSpace = 5f;
    private boolean drawInside;
    private boolean wordWrapEnabled;

    public void setForm(LegendForm form) { this.form = form; }
    public LegendForm getForm() { return form; }
    public void setHorizontalAlignment(LegendHorizontalAlignment value) { horizontalAlignment = value; }
    public LegendHorizontalAlignment getHorizontalAlignment() { return horizontalAlignment; }
    public void setVerticalAlignment(LegendVerticalAlignment value) { verticalAlignment = value; }
    public LegendVerticalAlignment getVerticalAlignment() { return verticalAlignment; }
    public void setOrientation(LegendOrientation value) { orientation = value; }
    public LegendOrientation getOrientation() { return orientation; }
    public void setFormSize(float size) { formSize = size; }
    public float getFormSize() { return formSize; }
    public void setYEntrySpace(float space) { yEntrySpace = space; }
    public float getYEntrySpace() { return yEntrySpace; }
    public void setFormToTextSpace(float space) { formToTextSpace = space; }
    public float getFormToTextSpace() { return formToTextSpace; }
    public void setDrawInside(boolean value) { drawInside = value; }
    public boolean isDrawInsideEnabled() { return drawInside; }
    public void setWordWrapEnabled(boolean enabled) { wordWrapEnabled = enabled; }
    public boolean isWordWrapEnabled() { return wordWrapEnabled; }
}

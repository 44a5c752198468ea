/*
 * Turns a span of text heavier by drawing each glyph's outline on top of its fill. getSpanString
 * wraps a whole string in one such span after converting the width from dp to pixels.
 */
package com.ixrotec.common.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * Text drawn slightly bold: the glyphs are stroked with a width of strokeWidth pixels.
 */
public class ThinBoldSpan extends CharacterStyle {

    /**
     * Given in pixels, exactly as it is handed to the paint.
     */
    private final float strokeWidth;

    public ThinBoldSpan(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // FILL_AND_STROKE draws an outline around the normal filled glyph, so a wider stroke gives
        // thicker letters.
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        tp.setStrokeWidth(strokeWidth);
    }

    public static SpannableString getSpanString(Context context, String text, float strokeWidth) {
        // Null text becomes an empty string, giving a zero-length span instead of an exception.
        SpannableString s = new SpannableString(text == null ? "" : text);
        // For example, 0.5 on a density-3 screen gives a 1.5 px stroke.
        s.setSpan(new ThinBoldSpan(strokeWidth * context.getResources().getDisplayMetrics().density),
                0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
}

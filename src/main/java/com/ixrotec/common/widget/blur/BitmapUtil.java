/*
 * Blurs with two one-dimensional box passes, rows first and then columns. Each pass averages all
 * four channels, alpha included, over a window of 2r+1 pixels cut off at the edges.
 */
package com.ixrotec.common.widget.blur;

import android.graphics.Bitmap;

/**
 * Bitmap blur (box blur, done in Java) for BlurredView.
 */
public class BitmapUtil {

    /** A blurred copy of src; radius in pixels (at least 1). */
    public static Bitmap blur(Bitmap src, int radius) {
        // The source stays unchanged, and a mutable ARGB_8888 copy receives the result.
        Bitmap out = src.copy(Bitmap.Config.ARGB_8888, true);
        int w = out.getWidth(), h = out.getHeight();
        // A radius below 1 is raised to 1, so the window is always at least 3 pixels wide.
        int r = Math.max(1, radius);
        int[] px = new int[w * h];
        int[] tmp = new int[w * h];
        out.getPixels(px, 0, w, 0, 0, w, h);
        // The horizontal pass writes into tmp, and the vertical pass writes back into px.
        pass(px, tmp, w, h, r, true);
        pass(tmp, px, w, h, r, false);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private static void pass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w, len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, rr = 0, g = 0, b = 0, n = 0;
                // Near an edge the window is cut and n counts only pixels inside it. For example,
                // r 8 at i 0 averages 9 pixels, not 17.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = in[horizontal ? line * w + k : k * w + line];
                    // The unsigned shift reads alpha as 0 to 255; the other channels are masked to
                    // one byte.
                    a += c >>> 24;
                    rr += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                // Each average is truncated by integer division.
                out[horizontal ? line * w + i : i * w + line] = (a / n) << 24 | (rr / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}

/*
 * Turns text into a black-and-white QR bitmap with an optional centred logo, and reads a code's
 * text back from a bitmap's pixels. createImage encodes through QRCodeWriter and copies the module
 * matrix pixel by pixel. decode passes the bitmap's ARGB pixels through a luminance source and a
 * hybrid binarizer to MultiFormatReader, and analyzeBitmap reports decode's outcome to a callback.
 * Failures come back as null rather than as exceptions.
 */
package com.drabevan.moudle.access.utils.qrscan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR codes on ZXing core: makes a QR bitmap (with an optional logo in the middle) and reads one
 * from a bitmap.
 */
public final class ScanUtils {
    private ScanUtils() {
    }

    /**
     * Returns null for empty text, a non-positive size or an encoding error; otherwise a w×h
     * bitmap.
     */
    public static Bitmap createImage(String text, int w, int h, Bitmap logo) {
        if (TextUtils.isEmpty(text) || w <= 0 || h <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // Level H keeps the code readable when part of it is hidden, which the logo relies on;
        // MARGIN 1 leaves a quiet zone one module wide.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w, h, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Row-major order: pixel (x, y) sits at y*w + x, which is the layout setPixels
                // reads with stride w.
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
            // The logo covers a fifth of the code; error correction H keeps the code readable.
            float scale = w / 5f / logo.getWidth();
            Canvas canvas = new Canvas(bitmap);
            canvas.save();
            // Scaling about the centre keeps the logo centred. Example: w 400 and a logo 100 wide
            // give scale 0.8, so the logo is drawn 80 pixels wide, a fifth of 400.
            canvas.scale(scale, scale, w / 2f, h / 2f);
            canvas.drawBitmap(logo, (w - logo.getWidth()) / 2f, (h - logo.getHeight()) / 2f, null);
            canvas.restore();
        }
        return bitmap;
    }

    /**
     * decode runs before the callback check. On success the callback gets the same bitmap it was
     * given.
     */
    public static void analyzeBitmap(Bitmap bitmap, CodeUtils.AnalyzeCallback callback) {
        String text = decode(bitmap);
        if (callback == null) {
            return;
        }
        if (text == null) {
            callback.onAnalyzeFailed();
        } else {
            callback.onAnalyzeSuccess(bitmap, text);
        }
    }

    /** The text of the first QR code found in the bitmap, or null. */
    public static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        // TRY_HARDER spends more time looking for a code. No format hint is given, so the reader
        // tries every format it supports.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }
}

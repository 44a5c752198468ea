/*
 * Decides whether an image file on disk shows a face. It checks the path, reads only the image
 * bounds, decodes the full image as RGB_565, scales a copy to 80% with even dimensions, and runs
 * the platform FaceDetector for a single face. Every failure path, including a thrown exception,
 * returns false, and any bitmaps that were created are recycled before returning.
 */
package com.sylera.pocketradio.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.FaceDetector;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

public class FaceDetectUtils {

    private static final String TAG = "FaceDetectUtils";
    /**
     * A detected face counts only if its confidence is at least this value; a lower score makes
     * containsFace return false.
     */
    private static final float CONFIDENCE_THRESHOLD = 0.3f; // 置信度阈值
    private static final float SCALE_FACTOR = 0.8f; // 缩放因子，0.8 表示缩小到原来的 80%
    /**
     * The detector looks for at most one face, so only faces[0] is ever read.
     */
    private static final int MAX_FACES = 1;

    /**
     * 检测图片路径是否包含人脸。
     *
     * @param imagePath 图片路径
     * @return 如果包含人脸返回 true，否则返回 false。
     */
    public static boolean containsFace(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return false;
        }

        File imgFile = new File(imagePath);
        if (!imgFile.exists()) {
            Log.w(TAG, "Image file not found: " + imagePath);
            return false;
        }

        Bitmap srcBitmap = null;
        Bitmap scaledBitmap = null;
        try {
            // 先读取图片尺寸，用于计算缩放后的尺寸
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels; an
            // unreadable file leaves them non-positive, and the check below returns false.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, opts);
            int originalWidth = opts.outWidth;
            int originalHeight = opts.outHeight;

            if (originalWidth <= 0 || originalHeight <= 0) {
                Log.w(TAG, "Invalid image dimensions: " + originalWidth + "x" + originalHeight);
                return false;
            }

            // 计算缩放后的尺寸
            int scaledWidth = (int) (originalWidth * SCALE_FACTOR);
            // The casts truncate, so a 1014-pixel side becomes 811.2 and then 811.
            int scaledHeight = (int) (originalHeight * SCALE_FACTOR);

            // 确保尺寸是偶数
            if (scaledWidth % 2 != 0) {
                // FaceDetector needs an even width, so odd sizes drop by one: 1014x700 scales to
                // 811x560 and ends as 810x560. A side of 1 or 2 pixels ends at 0, which makes
                // createScaledBitmap throw, and the catch then returns false.
                scaledWidth -= 1;
            }
            if (scaledHeight % 2 != 0) {
                scaledHeight -= 1;
            }

            // 第一步：读取原始 Bitmap
            BitmapFactory.Options readOpts = new BitmapFactory.Options();
            readOpts.inJustDecodeBounds = false;
            // FaceDetector accepts only RGB_565 bitmaps; the whole image is decoded at its
            // original size before it is scaled.
            readOpts.inPreferredConfig = Bitmap.Config.RGB_565;

            srcBitmap = BitmapFactory.decodeFile(imagePath, readOpts);
            if (srcBitmap == null) {
                Log.w(TAG, "Failed to decode bitmap from: " + imagePath);
                return false;
            }

            // 第二步：创建缩放后的 Bitmap
            scaledBitmap = Bitmap.createScaledBitmap(srcBitmap, scaledWidth, scaledHeight, true);

            // 第三步：使用缩放后的 Bitmap 进行人脸检测
            FaceDetector detector = new FaceDetector(scaledWidth, scaledHeight, MAX_FACES);
            FaceDetector.Face[] faces = new FaceDetector.Face[MAX_FACES];
            int faceCount = detector.findFaces(scaledBitmap, faces);

            // The result is true only when the single face scores 0.3 or above.
            if (faceCount > 0 && faces[0] != null) {
                float confidence = faces[0].confidence();
                Log.d(TAG, "Face detected, confidence: " + confidence);
                return confidence >= CONFIDENCE_THRESHOLD;
            }

            Log.d(TAG, "No face detected in image: " + imagePath);
            return false;

        } catch (Exception e) {
            // Any exception, such as a zero-sized scale target, is logged and reported as no face.
            Log.e(TAG, "Face detection error: " + e.getMessage(), e);
            return false;
        } finally {
            // 释放 Bitmap 内存
            if (srcBitmap != null && srcBitmap != scaledBitmap) {
                // createScaledBitmap can return the source itself when the sizes match, so the
                // identity check keeps one bitmap from being recycled twice.
                srcBitmap.recycle();
            }
            if (scaledBitmap != null) {
                scaledBitmap.recycle();
            }
        }
    }
}

/*
 * Shows text in a TextView with up to two images drawn over character ranges given by SpannBean
 * entries. Each image is loaded through Glide as a bitmap, scaled and rounded by
 * getRoundedCornerBitmap, then wrapped in a CenteredImageSpan. setSpan picks one of three load
 * paths from the bean count and whether the first bean has a URL. Every path rebuilds a
 * SpannableString from the original text inside a Glide callback and replaces the view's text.
 * getRoundedCornerBitmap can also be called on its own and returns a new bitmap of the requested
 * size.
 */
package com.ixrotec.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixrotec.common.bean.SpannBean;
import com.ixrotec.common.widget.CenteredImageSpan;

import java.util.List;

public class SpannUtils {

    /**
     * The plain text is set at once. With beans, the text with the images replaces it once the
     * images arrive; if a load fails the plain text stays. Only the first two beans are used, and
     * each bean's start and end must lie within text, or setSpan throws.
     */
    public static void setSpan(Context context, TextView tv, String text, List<SpannBean> spannBeans) {
        tv.setText(text);
        // A null or empty list skips every load and goes to the else branch at the end.
        if (CollectionUtils.isNotEmpty(spannBeans)) {
            if (spannBeans.size() > 1) {
                // When the first bean has no URL it is dropped entirely: only the second bean's
                // image is placed, using index 1's range, size and radius.
                if (TextUtils.isEmpty(spannBeans.get(0).url)) {
                    Glide.with(context)
                            .asBitmap()
                            .load(spannBeans.get(1).url)
                            .into(new SimpleTarget<Bitmap>() {

                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    Bitmap bitmap = getRoundedCornerBitmap(resource, spannBeans.get(1).width, spannBeans.get(1).height, spannBeans.get(1).radius);
                                    SpannableString ss = new SpannableString(text);
                                    CenteredImageSpan span = new CenteredImageSpan((context), bitmap);
                                    ss.setSpan(span, spannBeans.get(1).start, spannBeans.get(1).end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    tv.setText(ss);
                                }
                            });
                } else {
                    // Both beans have URLs, so the second request is nested inside the first one's
                    // callback.
                    Glide.with(context)
                            .asBitmap()
                            .load(spannBeans.get(0).url)
                            .into(new SimpleTarget<Bitmap>() {

                                @Override
                                public void onResourceReady(@NonNull final Bitmap resource0, @Nullable Transition<? super Bitmap> transition) {
                                    // The second load starts only after the first finishes, so the
                                    // text is set once with both spans. If either load fails, no
                                    // callback runs and tv keeps the plain text.
                                    Glide.with(context)
                                            .asBitmap()
                                            .load(spannBeans.get(1).url)
                                            .into(new SimpleTarget<Bitmap>() {

                                                @Override
                                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                    // Both bitmaps are shaped only after the second
                                                    // load, so resource0 is held by the closure until
                                                    // then.
                                                    Bitmap roundedCornerBitmap0 = getRoundedCornerBitmap(resource0, spannBeans.get(0).width, spannBeans.get(0).height, spannBeans.get(0).radius);
                                                    Bitmap roundedCornerBitmap1 = getRoundedCornerBitmap(resource, spannBeans.get(1).width, spannBeans.get(1).height, spannBeans.get(1).radius);
                                                    SpannableString ss = new SpannableString(text);
                                                    CenteredImageSpan span0 = new CenteredImageSpan(context, roundedCornerBitmap0);
                                                    CenteredImageSpan span1 = new CenteredImageSpan(context, roundedCornerBitmap1);
                                                    // Spans do not change the text length, so both
                                                    // beans' start and end use indices of the original
                                                    // text and need no shift.
                                                    ss.setSpan(span0, spannBeans.get(0).start, spannBeans.get(0).end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                    ss.setSpan(span1, spannBeans.get(1).start, spannBeans.get(1).end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                    tv.setText(ss);
                                                }
                                            });
                                }
                            });
                }
            } else {


                // With a single bean, one load places one span. Unlike the two-bean path, its url
                // is not checked before loading.
                Glide.with(context)
                        .asBitmap()
                        .load(spannBeans.get(0).url)
                        .into(new SimpleTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                Bitmap bitmap = getRoundedCornerBitmap(resource, spannBeans.get(0).width, spannBeans.get(0).height, spannBeans.get(0).radius);
                                SpannableString ss = new SpannableString(text);
                                CenteredImageSpan span = new CenteredImageSpan((context), bitmap);
                                ss.setSpan(span, spannBeans.get(0).start, spannBeans.get(0).end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tv.setText(ss);
                            }
                        });
            }

        } else {
            // With no beans the view keeps just the plain text, as set at the top.
            tv.setText(text);
        }
    }


    /**
     * Scales bitmap to exactly w by h, ignoring its aspect ratio. It returns a new ARGB_8888
     * bitmap where only the area inside a rounded rectangle with corner radius rx keeps the image.
     * For example, w=60, h=30 and rx=15 make each short side a full half circle. A w or h of zero
     * or less makes bitmap creation throw IllegalArgumentException.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int w, int h, float rx) {
        // A newly created bitmap has all pixels zero, which is transparent; this becomes the area
        // left outside the rounded corners.
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Bitmap input = Bitmap.createScaledBitmap(bitmap, w, h, true);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        // Only this mask's alpha matters: under SRC_IN the image keeps its own colour and takes
        // the mask's alpha, so the fully opaque value leaves the inside unchanged.
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, rx, rx, paint);
        // SRC_IN keeps source pixels only where the rounded rectangle was already drawn. Without
        // it the image would cover the corners too.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Source and destination rects match because input was already scaled to w by h, so no
        // further scaling happens here.
        canvas.drawBitmap(input, rect, rect, paint);

        return output;
    }

}

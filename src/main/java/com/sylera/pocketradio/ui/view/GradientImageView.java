/*
 * Image view that fetches a picture by URL with Glide and tints its lower half with a colour taken
 * from the picture itself. loadNetworkImage builds the request with disk caching off and a single
 * CustomTransformation, then passes the finished bitmap to setImageBitmap from a CustomTarget. The
 * transformation runs Palette on the bitmap and picks its vibrant colour, darkening it when it is
 * very light. It then paints a vertical gradient over the picture, running from that colour at the
 * bottom edge to transparent at mid-height.
 */
package com.sylera.pocketradio.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.security.MessageDigest;

public class GradientImageView extends AppCompatImageView {
    private static int[] colors;
    private static float[] locations;

    public GradientImageView(Context context) {
        super(context);
        init();
    }

    public GradientImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GradientImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        colors = new int[]{Color.argb(1, 255, 255, 255), Color.argb(255, 100, 100, 100)};
        locations = new float[]{0.0f, 0.6f};
        // Clears the will-not-draw flag so the framework calls onDraw for this view.
        setWillNotDraw(false);
    }

    /**
     * 网络加载处理
     */
    public void loadNetworkImage(String imageUrl) {
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(new CustomTransformation());
        RequestOptions options = requestOptions.transforms(multiTransformation);

        Context context = getContext();

        // Results go to a CustomTarget rather than straight into the view, so the transformed
        // bitmap is applied through setImageBitmap once Glide delivers it.
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .transition(BitmapTransitionOptions.withCrossFade())
                .apply(options)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });

    }

    private static class CustomTransformation extends BitmapTransformation {

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            Palette palette = Palette.from(toTransform).generate();
            // Falls back to a mid grey when Palette finds no vibrant swatch.
            int vibrantColor = palette.getVibrantColor(Color.parseColor("#666666"));

            int red = Color.red(vibrantColor);
            int green = Color.green(vibrantColor);
            int blue = Color.blue(vibrantColor);

            int newVibrantColor;
            // A colour whose three channels are all at least 160 is scaled to 80 percent, so (200,
            // 180, 170) becomes (160, 144, 136). A colour with any channel below 160 is used
            // unchanged.
            if (red >= 160 && green >= 160 && blue >= 160) {
                newVibrantColor = Color.rgb(Math.round(0.8f * red), Math.round(0.8f * green), Math.round(0.8f * blue));
            } else {
                newVibrantColor = vibrantColor;
            }

            // The gradient runs from the bottom edge up to half the height and ends at colour 0,
            // which is fully transparent. With CLAMP the upper half gets that transparent end
            // colour, so only the lower half is tinted.
            LinearGradient linearGradient = new LinearGradient(0, toTransform.getHeight(), 0, toTransform.getHeight() / 2, newVibrantColor, 0, Shader.TileMode.CLAMP);
            pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
            // The gradient is drawn onto the incoming bitmap itself, and that same bitmap is
            // returned.
            Canvas canvas = new Canvas(toTransform);
            Paint paint = new Paint();
            paint.setShader(linearGradient);
            RectF rectF = new RectF(0, 0, outWidth, outHeight);
            canvas.drawRect(rectF, paint);
            return toTransform;
        }

        @Override
        public boolean equals(Object o) {
            // Every CustomTransformation counts as equal and they all share one hash code, since
            // each applies the same fixed steps. This lets Glide treat them as one transformation
            // when it matches cached results.
            return o instanceof CustomTransformation;
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

        }
    }
}

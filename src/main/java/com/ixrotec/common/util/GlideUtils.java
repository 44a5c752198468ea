/*
 * Wraps Glide requests that load a URL, a model built from a key and URL, or an in-memory bitmap
 * into an ImageView, each with placeholder or error drawables and a disk cache strategy. Shaping
 * happens two ways: setCircleImage and setRadiusImage decode to a Bitmap and wrap it in a
 * RoundedBitmapDrawable inside a custom target, while setRoundImage lets Glide's RoundedCorners
 * transformation cut it. The shorter setImage overloads forward to the five-argument ones, using
 * one resource as both placeholder and error. No state is kept between calls; each method starts
 * its own request bound to the given Context or Fragment.
 */
package com.ixrotec.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ixrotec.common.R;

import java.io.ByteArrayOutputStream;

public class GlideUtils {
    /**
     * With a null or empty URL no request starts, so imageView keeps whatever it showed before.
     * Otherwise the memory cache is bypassed and only the decoded resource is stored on disk,
     * under the GlideCacheModule model built from keyCode and imageUrl.
     */
    public static void loadCacheListImage(Context context, String imageUrl, String keyCode, ImageView imageView, int errorRes) {
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(context)
                    .asDrawable()
                    .error(errorRes)
                    .skipMemoryCache(true)
                    .load(new GlideCacheModule(keyCode, imageUrl))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontAnimate()
                    .into(imageView);
        }
    }

    /**
     * Same request as the overload above, with R.color.color_f92 as the error image.
     */
    public static void loadCacheListImage(Context context, String imageUrl, String keyCode, ImageView imageView) {
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(context)
                    .asDrawable()
                    .error(R.color.color_f92)
                    .skipMemoryCache(true)
                    .load(new GlideCacheModule(keyCode, imageUrl))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontAnimate()
                    .into(imageView);
        }
    }

    /**
     * Returns without loading when context is null. The bitmap is center-cropped, then setResource
     * wraps it in a circular RoundedBitmapDrawable. Placeholder and error drawables do not pass
     * through setResource, so they are shown unshaped. thumbnail(0.3f) first shows the same image
     * at 30% of its size.
     */
    public static void setCircleImage(Context context, ImageView ivHeader, String url, int errorRes) {
        if (context == null) return;
        Glide.with(context)
                .asBitmap()
                .load(url)
                .thumbnail(0.3f)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(errorRes)
                .error(errorRes)
                .transform(new CenterCrop())
                .into(new BitmapImageViewTarget(ivHeader) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // context is captured from the enclosing call and is only used for its
                        // resources here.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        ivHeader.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * radius goes to setCornerRadius unchanged, so it is in pixels. setRoundImage converts dp
     * instead, so on a density-3 screen a radius of 8 gives 8px here and 24px there.
     */
    public static void setRadiusImage(Context context, ImageView iv, String url, int radius) {
        if (context == null) return;
        Glide.with(context)
                .asBitmap()
                .load(url)
                .thumbnail(0.3f)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.color.color_f92)
                .error(R.color.color_f92)
                .transform(new CenterCrop())
                .into(new BitmapImageViewTarget(iv) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(radius);
                        iv.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * RoundedCorners runs after CenterCrop, so the corners are cut from the cropped image.
     * DiskCacheStrategy.ALL stores both the source data and the transformed result.
     */
    public static void setRoundImage(Context context, ImageView iv, String url, int radius, int errorRes) {
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(errorRes)
                .error(errorRes)
                .transform(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(radius)))
                .into(iv);
    }

    public static void setImage(Context context, ImageView iv, String url, @DrawableRes int errorRes) {
        setImage(context, iv, url, errorRes, errorRes);
    }

    /**
     * placeholder shows while loading and errorRes shows on failure, both before the crop is
     * applied.
     */
    public static void setImage(Context context, ImageView iv, String url, @DrawableRes int placeholder, @DrawableRes int errorRes) {
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder)
                .error(errorRes)
                .transform(new CenterCrop())
                .into(iv);
    }

    /**
     * The Fragment overloads tie the request to the fragment's lifecycle rather than to a Context.
     */
    public static void setImage(Fragment context, ImageView iv, String url, @DrawableRes int errorRes) {
        setImage(context, iv, url, errorRes, errorRes);
    }

    public static void setImage(Fragment context, ImageView iv, String url, @DrawableRes int placeholder, @DrawableRes int errorRes) {
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder)
                .error(errorRes)
                .transform(new CenterCrop())
                .into(iv);
    }

    /**
     * The bitmap is re-encoded as PNG on the calling thread, so the quality value of 100 has no
     * effect. The resulting bytes then go through the same placeholder, error, crop and caching
     * path as a URL.
     */
    public static void setImage(Context context, ImageView iv, @NonNull Bitmap bitmap, @DrawableRes int errorRes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] b = out.toByteArray();
        Glide.with(context)
                .load(b)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(errorRes)
                .error(errorRes)
                .transform(new CenterCrop())
                .into(iv);
    }

}

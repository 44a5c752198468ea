/*
 * Uses Glide to decode a frame of the video at 60% of its size, writes it as a JPEG into the
 * targetPath directory, and passes the callback the video path plus the JPEG's absolute path. A
 * failed load and a cleared request both report an empty path instead. The callback may be null,
 * in which case nothing is reported.
 */
package com.luck.lib.camerax.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnVideoThumbnailEventListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes a video's cover: its first frame as a JPEG in targetPath, reported with the video path
 * ("" when no frame could be had).
 */
public class MeOnVideoThumbnailEventListener implements OnVideoThumbnailEventListener {

    /**
     * Directory for the JPEGs; it must already exist, since FileOutputStream does not create
     * parent folders.
     */
    private final String targetPath;

    public MeOnVideoThumbnailEventListener(String targetPath) {
        this.targetPath = targetPath;
    }

    @Override
    public void onVideoThumbnail(Context context, String videoPath, OnKeyValueResultCallbackListener call) {
        Glide.with(context).asBitmap().sizeMultiplier(0.6F).load(videoPath).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                String path = null;
                // A millisecond timestamp names the file, so two covers made in the same
                // millisecond share one name.
                File target = new File(targetPath, "thumbnails_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream fos = new FileOutputStream(target)) {
                    // Quality is 60 on a 0 to 100 scale; if the stream throws an IOException, path
                    // stays null and the callback receives null rather than an empty string.
                    resource.compress(Bitmap.CompressFormat.JPEG, 60, fos);
                    path = target.getAbsolutePath();
                } catch (IOException ignored) {
                }
                if (call != null) {
                    call.onCallback(videoPath, path);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (call != null) {
                    call.onCallback(videoPath, "");
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                if (call != null) {
                    call.onCallback(videoPath, "");
                }
            }
        });
    }
}

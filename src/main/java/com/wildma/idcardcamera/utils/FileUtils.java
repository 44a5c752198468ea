/*
 * Builds the path of an "idcard" folder inside the app cache. It uses the external cache when
 * getExternalCacheDir returns non-null and the internal cache otherwise, and creates the folder
 * before returning its absolute path.
 */
package com.wildma.idcardcamera.utils;

import android.content.Context;

import java.io.File;

/**
 * Where the cropped ID-card photos are kept.
 */
public class FileUtils {

    private FileUtils() {
    }

    public static String getImageCacheDir(Context context) {
        File root = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(root, "idcard");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}

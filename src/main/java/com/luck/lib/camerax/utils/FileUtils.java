package com.luck.lib.camerax.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Pair;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files of the camera screen.
 */
public class FileUtils {

    private FileUtils() {
    }

    /** The newest photo of the gallery as (id, content uri string), or null. */
    public static Pair<Long, String> getLatestPhoto(Context context) {
        String[] projection = {MediaStore.Images.Media._ID};
        try (Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            if (c != null && c.moveToFirst()) {
                long id = c.getLong(0);
                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                return new Pair<>(id, uri.toString());
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /** A new file for a capture in dir (the app's own picture folder when dir is empty). */
    public static File createCameraFile(Context context, String dir, boolean video) {
        File folder = dir == null || dir.isEmpty() ? context.getExternalFilesDir(video ? "Movies" : "Pictures") : new File(dir);
        if (folder == null) {
            folder = context.getFilesDir();
        }
        folder.mkdirs();
        String name = (video ? "VID_" : "IMG_") + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date())
                + (video ? ".mp4" : ".jpg");
        return new File(folder, name);
    }
}

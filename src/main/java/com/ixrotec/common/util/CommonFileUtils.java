/*
 * Builds file paths inside the app's cache directory for downloaded packages, images, videos, text
 * data and user info, and copies images into the shared photo collection. Every path starts from
 * getCacheDirectory, which prefers external cache storage and falls back to internal storage. The
 * create methods also make the file and any missing parent directories through
 * FileUtils.createOrExistsFile, the get methods only compute the path, and the clean methods
 * delete files under the same paths. A caller writes to a path from a create method and later
 * clears it with the matching clean method.
 */
package com.ixrotec.common.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class CommonFileUtils {
    public static final String UNI_CACHE_DIR = "uni_wgt";
    public static final String WGT_SUFFIX = ".wgt";
    public static final String IMAGE_CACHE_DIR = "lb_image_cache";
    public static final String IMAGE_SUFFIX = ".jpg";
    public static final String VIDEO_CACHE_DIR = "lb_video_cache";
    public static final String VIDEO_SUFFIX = ".mp4";
    public static final String TXT_CACHE_DIR = "lb_txt_cache";
    public static final String TXT_SUFFIX = ".txt";

    public static final String USERINFO_CACHE_DIR = "pensionUserinfo";

    /**
     * Creates the .wgt file under UNI_CACHE_DIR if absent and returns its path; getWgtFilePath
     * below yields the identical path without touching the disk, so it can be used to check for an
     * earlier download.
     */
    public static String createWgtCacheFilePath(Context context, String wgtName) {
        String filePath = getCacheDirectory(context).getPath() + File.separator + UNI_CACHE_DIR;
        String cacheFilePath = filePath + File.separator + wgtName + WGT_SUFFIX;
        FileUtils.createOrExistsFile(cacheFilePath);
        return cacheFilePath;
    }

    public static String getWgtFilePath(Context context, String wgtName) {
        String filePath = getCacheDirectory(context).getPath() + File.separator + UNI_CACHE_DIR;
        return filePath + File.separator + wgtName + WGT_SUFFIX;
    }

    public static String createImageCacheFilePath(Context context, String imageName) {
        String cacheDirPath = getCacheDirectory(context).getPath() + File.separator + IMAGE_CACHE_DIR;
        String cacheFilePath = cacheDirPath + File.separator + imageName + IMAGE_SUFFIX;
        FileUtils.createOrExistsFile(cacheFilePath);
        return cacheFilePath;
    }

    public static String createVideoCacheFilePath(Context context) {
        String cacheDirPath = getCacheDirectory(context).getPath() + File.separator + VIDEO_CACHE_DIR;
        // The name is the current time in milliseconds, so each call normally gets a new file; two
        // calls in the same millisecond get the same path.
        String cacheFilePath = cacheDirPath + File.separator + System.currentTimeMillis() + VIDEO_SUFFIX;
        FileUtils.createOrExistsFile(cacheFilePath);
        return cacheFilePath;
    }

    public static String createEcgTxtCacheFilePath(Context context) {
        String cacheDirPath = getCacheDirectory(context).getPath() + File.separator + TXT_CACHE_DIR;
        // The name is fixed, so every call returns the same file, and a later recording shares it
        // with the earlier one unless cleanEcgTxtCacheDir deletes it in between.
        String cacheFilePath = cacheDirPath + File.separator + "ecgUserData" + TXT_SUFFIX;
        FileUtils.createOrExistsFile(cacheFilePath);
        return cacheFilePath;
    }

    public static void cleanEcgTxtCacheDir(Context context) {
        String cacheDirPath = getCacheDirectory(context).getPath() + File.separator + TXT_CACHE_DIR;
        String cacheFilePath = cacheDirPath + File.separator + "ecgUserData" + TXT_SUFFIX;
        // Deletes only the one fixed file, leaving the rest of TXT_CACHE_DIR in place.
        deleteFile(cacheFilePath);
    }

    public static String createYuEcgTxtCacheFilePath(Context context) {
        String cacheDirPath = getCacheDirectory(context).getPath() + File.separator + TXT_CACHE_DIR;
        String cacheFilePath = cacheDirPath + File.separator + "yuEcgUserData" + TXT_SUFFIX;
        FileUtils.createOrExistsFile(cacheFilePath);
        return cacheFilePath;
    }

    public static void cleanYuEcgTxtCacheDir(Context context) {
        String cacheDirPath = getCacheDirectory(context).getPath() + File.separator + TXT_CACHE_DIR;
        String cacheFilePath = cacheDirPath + File.separator + "yuEcgUserData" + TXT_SUFFIX;
        deleteFile(cacheFilePath);
    }

    public static void cleanImageCacheDir(Context context) {
        String cacheDirPath = getCacheDirectory(context).getPath() + File.separator + IMAGE_CACHE_DIR;
        // Removes everything inside the directory but keeps the directory itself.
        deleteAllInDir(cacheDirPath);
    }

    public static void cleanVideoCacheDir(Context context) {
        String cacheDirPath = getCacheDirectory(context).getPath() + File.separator + VIDEO_CACHE_DIR;
        deleteAllInDir(cacheDirPath);
    }

    public static File getCacheDirectory(Context context) {
        File appCacheDir = null;
        // The literal equals Environment.MEDIA_MOUNTED; even when storage is mounted,
        // getExternalCacheDir can return null, which the next check handles.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            appCacheDir = context.getExternalCacheDir();
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        if (appCacheDir == null) {
            // Last resort when both context calls return null: a path assembled from the package
            // name, which is not created here.
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }

    public static boolean fileIsExists(String filePath) {
        return FileUtils.isFileExists(filePath);
    }

    public static boolean createOrExistsDir(String dirPath) {
        return FileUtils.createOrExistsDir(dirPath);
    }

    public static File getFileByPath(String filePath) {
        return FileUtils.getFileByPath(filePath);
    }

    public static boolean deleteAllInDir(String dirPath) {
        return FileUtils.deleteAllInDir(dirPath);
    }

    public static boolean deleteFile(String filePath) {
        return FileUtils.delete(filePath);
    }

    public static boolean createFileByDeleteOldFile(File file) {
        return FileUtils.createFileByDeleteOldFile(file);
    }

    public static boolean addBitmapToAlbum(Context context, String filePath) {
        boolean isSucc = false;

        // Returns false straight away for an empty or missing source file, before any media row is
        // inserted.
        if (TextUtils.isEmpty(filePath) || !fileIsExists(filePath)) {
            return isSucc;
        }

        String mimeType = "image/png";
        String fileName = System.currentTimeMillis() + ".png";

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);

        // The DATA column points the new entry at DCIM/Camera under the timestamped PNG name.
        String filePath2 = Environment.getExternalStorageDirectory().getPath() + File.separator + Environment.DIRECTORY_DCIM +
                File.separator + "Camera" + File.separator + fileName;
        values.put(MediaStore.Images.Media.DATA, filePath2);
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            if (uri != null) {
                OutputStream outputStream = contentResolver.openOutputStream(uri);
                if (outputStream != null) {
                    // The source is decoded and re-encoded as PNG whatever its original format;
                    // the quality value 100 has no effect for PNG, since PNG is lossless.
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                    if (bitmap != null) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    }
                    outputStream.close();
                    // Success needs both an output stream and a decodable source; an IOException
                    // is printed and leaves the result false.
                    isSucc = bitmap != null;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return isSucc;
    }

    public static String getUserInfoCacheDirPath(Context context) {
        // Only builds the path; the directory is not created here.
        return getCacheDirectory(context).getPath() + File.separator + USERINFO_CACHE_DIR;
    }
}

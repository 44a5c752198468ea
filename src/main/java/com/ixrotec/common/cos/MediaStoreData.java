/*
 * Describes one media file for upload: its media-store columns, its local path in data and, once
 * uploaded, its url. The long constructor takes every column as given. The path constructor
 * derives type, mime type, size and name from the path and the file alone and leaves the other
 * columns at their defaults. UploadManager fills in url when the file's upload succeeds.
 */
package com.ixrotec.common.cos;

import android.net.Uri;

import java.io.File;
import java.io.Serializable;
import java.util.Locale;

/**
 * A local media file to upload (data is its path) and, once uploaded, its url.
 */
public class MediaStoreData implements Serializable {

    public enum Type {
        VIDEO,
        IMAGE,
    }

    public long rowId;
    /**
     * Marked transient, so it is not written when the object is serialized and is null after
     * deserialization.
     */
    public transient Uri uri;
    public String mimeType;
    public long dateTaken;
    public long dateModified;
    public int orientation;
    public Type type;
    /**
     * Boxed; both constructors store a long into it.
     */
    public Long size;
    public String displayName;
    public long duration;
    public int width;
    public int height;
    /** Local path. */
    public String data;
    /** Address after upload; null until then or when the upload failed. */
    public String url;

    public MediaStoreData(long rowId, Uri uri, String mimeType, long dateTaken, long dateModified,
                          int orientation, Type type, long size, String displayName, long duration,
                          int width, int height, String data) {
        this.rowId = rowId;
        this.uri = uri;
        this.mimeType = mimeType;
        this.dateTaken = dateTaken;
        this.dateModified = dateModified;
        this.orientation = orientation;
        this.type = type;
        this.size = size;
        this.displayName = displayName;
        this.duration = duration;
        this.width = width;
        this.height = height;
        this.data = data;
    }

    /** A file by its path; the type and mime type follow the file's extension. */
    public MediaStoreData(String path) {
        this.data = path;
        // Locale.ROOT keeps lowercasing independent of the device language. A null path becomes
        // the empty string and so is treated as a JPEG image.
        String lower = path == null ? "" : path.toLowerCase(Locale.ROOT);
        boolean video = lower.endsWith(".mp4") || lower.endsWith(".3gp") || lower.endsWith(".mov")
                || lower.endsWith(".mkv") || lower.endsWith(".avi") || lower.endsWith(".webm");
        this.type = video ? Type.VIDEO : Type.IMAGE;
        // Every video extension gets video/mp4, and among images only .png is told apart. Example:
        // "Clip.MOV" becomes VIDEO with video/mp4, while "a.webp" becomes IMAGE with image/jpeg.
        this.mimeType = video ? "video/mp4" : (lower.endsWith(".png") ? "image/png" : "image/jpeg");
        File file = path == null ? null : new File(path);
        // 0 when the path is null, does not exist or names a directory.
        this.size = file != null && file.isFile() ? file.length() : 0L;
        this.displayName = file == null ? "" : file.getName();
    }

    @Override
    public String toString() {
        return "MediaStoreData{type=" + type + ", data='" + data + "', url='" + url + "', size=" + size + '}';
    }
}

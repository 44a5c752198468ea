package com.sylera.pocketradio.util;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Values the feed preview keeps on a picked LocalMedia that the served PictureSelector's
 * LocalMedia has no field for: the processed image (base64, dbImg) and the chosen effect
 * category (cId). The processed file path (dbPath) lives in LocalMedia's customData, as in
 * com.luck.lib.camerax. Held while the LocalMedia object lives.
 */
public final class LocalMediaExtras {

    private static final Map<LocalMedia, String[]> EXTRAS = Collections.synchronizedMap(new WeakHashMap<>());

    private LocalMediaExtras() {
    }

    private static String[] of(LocalMedia media) {
        String[] v = EXTRAS.get(media);
        if (v == null) {
            v = new String[2];
            EXTRAS.put(media, v);
        }
        return v;
    }

    public static String getDbImg(LocalMedia media) {
        return of(media)[0];
    }

    public static void setDbImg(LocalMedia media, String dbImg) {
        of(media)[0] = dbImg;
    }

    public static String getcId(LocalMedia media) {
        return of(media)[1];
    }

    public static void setcId(LocalMedia media, String cId) {
        of(media)[1] = cId;
    }
}

package com.sylera.pocketradio.util;

import android.text.TextUtils;

/**
 * Download URL of the uni-app package with a version stamp, so that no cache on the way hands
 * back an older package under the same address.
 */
public class UniWgtUrlUtils {

    public static final String VERSION_PARAM = "v";

    public static String buildVersionedUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        int hash = url.indexOf('#');
        String fragment = hash >= 0 ? url.substring(hash) : "";
        String base = hash >= 0 ? url.substring(0, hash) : url;
        String sep = base.contains("?") ? (base.endsWith("?") || base.endsWith("&") ? "" : "&") : "?";
        return base + sep + VERSION_PARAM + "=" + System.currentTimeMillis() + fragment;
    }
}

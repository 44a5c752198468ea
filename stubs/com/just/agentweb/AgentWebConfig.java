// Stand-in for AgentWeb (io.github.justson:agentweb-core, not served for this API): cache clearing.
package com.just.agentweb;

import android.content.Context;
import android.webkit.WebStorage;
import android.webkit.WebView;

import java.io.File;

public class AgentWebConfig {
    public static void clearDiskCache(Context context) {
        if (context == null) {
            return;
        }
        deleteDir(new File(context.getCacheDir(), "agentweb-cache"));
        try {
            WebStorage.getInstance().deleteAllData();
        } catch (Throwable ignore) {
            // no WebView provider on this host
        }
    }

    private static void deleteDir(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteDir(f);
            }
        }
        dir.delete();
    }

    /**
     * Always null in this stub; the library returns the cookies CookieManager holds for the URL.
     */
    public static String getCookiesByUrl(String url) {
        return null;
    }

    public static void debug() {
        WebView.setWebContentsDebuggingEnabled(true);
    }
}

/*
 * checkNetworkAvailable returns true only when there is an active network that reports itself
 * connected. A missing ConnectivityManager counts as offline.
 */
package com.ixrotec.common.upgrade.rely;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network check before an upgrade download.
 */
public class Utils {

    private Utils() {
    }

    public static boolean checkNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

package com.ixrotec.common;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Holds the Application for the base layer. init is called from the app's start; before that
 * getApplication falls back to the one utilcode tracks.
 */
public class ApplicationUtils {

    private static Application sApplication;

    private ApplicationUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        if (sApplication == null) {
            sApplication = Utils.getApp();
        }
        return sApplication;
    }
}

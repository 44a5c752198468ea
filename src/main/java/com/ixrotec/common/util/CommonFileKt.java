package com.ixrotec.common.util;

import android.app.Application;

import com.ixrotec.common.ApplicationUtils;

/**
 * The app's Application for code that has no context at hand.
 */
public class CommonFileKt {

    private CommonFileKt() {
    }

    public static Application getApplication() {
        return ApplicationUtils.getApplication();
    }
}

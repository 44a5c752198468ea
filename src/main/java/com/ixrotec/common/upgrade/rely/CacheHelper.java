package com.ixrotec.common.upgrade.rely;

import com.ixrotec.common.ApplicationUtils;

import java.io.File;

/**
 * Where downloaded upgrade packages are kept.
 */
public class CacheHelper {

    private CacheHelper() {
    }

    public static String getAppUpgradeCachePath() {
        File root = ApplicationUtils.getApplication().getExternalCacheDir();
        if (root == null) {
            root = ApplicationUtils.getApplication().getCacheDir();
        }
        File dir = new File(root, "upgrade");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}

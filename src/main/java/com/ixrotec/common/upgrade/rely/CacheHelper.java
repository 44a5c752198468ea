/*
 * Returns the absolute path of an "upgrade" folder under the app's cache directory, and creates
 * the folder whenever it is missing. The result of mkdirs is not checked.
 */
package com.ixrotec.common.upgrade.rely;

import com.ixrotec.common.ApplicationUtils;
import com.ixrotec.common.util.CommonFileUtils;

import java.io.File;

/**
 * Where downloaded upgrade packages are kept.
 */
public class CacheHelper {

    private CacheHelper() {
    }

    public static String getAppUpgradeCachePath() {
        File dir = new File(CommonFileUtils.getCacheDirectory(ApplicationUtils.getApplication()), "upgrade");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}

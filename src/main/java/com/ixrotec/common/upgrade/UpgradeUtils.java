package com.ixrotec.common.upgrade;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.ixrotec.common.ApplicationUtils;

import java.io.File;

/**
 * Installing a downloaded APK and reading the installed version.
 */
public class UpgradeUtils {

    private UpgradeUtils() {
    }

    /** Authority of the FileProvider that shares the downloaded APK with the installer. */
    public static String getFileProviderAuthority(Context context) {
        return context.getPackageName() + ".upgrade.fileprovider";
    }

    /** Intent that opens the system installer on the APK at path. */
    public static Intent getInstallIntent(String path) {
        Context context = ApplicationUtils.getApplication();
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, getFileProviderAuthority(context), file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }

    /** Starts the installer on the APK at path. */
    public static void replaceLaunchApk(String path) {
        ApplicationUtils.getApplication().startActivity(getInstallIntent(path));
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return -1;
        }
    }
}

/*
 * Checks permissions and asks for missing ones through one shared instance, reporting each outcome
 * to the request's EasyPermissionResult. request grants at once if every permission is held;
 * otherwise it stores the request as pending and asks the system, first showing an explanation
 * dialog if alert info is set. onRequestPermissionsResult and onActivityResult must be forwarded
 * by the activity; each acts only on the pending request with the same request code. Permissions
 * refused for good can lead to the app's settings page, and the check on return decides whether
 * access is reported.
 */
package com.ixrotec.common.util.easypermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs EasyPermission requests: grants at once when all permissions are held, else explains why
 * (the alert info), asks the system, and reports through EasyPermissionResult. BaseActivity
 * forwards its permission and activity results here.
 */
public class EasyPermissionHelper {

    private static volatile EasyPermissionHelper instance;

    /**
     * The one request awaiting the system dialog or the settings page; a new request replaces it,
     * and answers with another request code are ignored.
     */
    private EasyPermission pending;

    private EasyPermissionHelper() {
    }

    public static EasyPermissionHelper getInstance() {
        if (instance == null) {
            synchronized (EasyPermissionHelper.class) {
                if (instance == null) {
                    instance = new EasyPermissionHelper();
                }
            }
        }
        return instance;
    }

    public Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    void request(EasyPermission permission) {
        Activity activity = getTopActivity();
        if (activity == null) {
            return;
        }
        // Only permissions not yet held are asked for: with camera held and microphone not, just
        // the microphone goes to the system.
        List<String> denied = denied(activity, permission.perms);
        if (denied.isEmpty()) {
            if (permission.result != null) {
                permission.result.onPermissionsAccess(permission.requestCode);
            }
            return;
        }
        // Stored before any dialog so the forwarded results can find this request.
        pending = permission;
        String[] ask = denied.toArray(new String[0]);
        if (permission.alertInfo == null) {
            ActivityCompat.requestPermissions(activity, ask, permission.requestCode);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(permission.alertInfo.title)
                .setMessage(permission.alertInfo.content)
                .setCancelable(false)
                .setNegativeButton("取消", (d, w) -> {
                    // Cancelling the explanation clears the pending request and reports every
                    // still-missing permission as refused, without asking the system.
                    pending = null;
                    if (permission.result != null) {
                        permission.result.onPermissionsDismiss(permission.requestCode, denied);
                    }
                })
                .setPositiveButton("确定", (d, w) -> ActivityCompat.requestPermissions(activity, ask, permission.requestCode))
                .show();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        EasyPermission permission = pending;
        if (permission == null || permission.requestCode != requestCode) {
            return;
        }
        List<String> refused = new ArrayList<>();
        // Bounded by both arrays, so a shorter grantResults never indexes out of range.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                refused.add(permissions[i]);
            }
        }
        EasyPermissionResult result = permission.result;
        if (refused.isEmpty()) {
            pending = null;
            if (result != null) {
                result.onPermissionsAccess(requestCode);
            }
            return;
        }
        if (result != null) {
            result.onPermissionsDismiss(requestCode, refused);
        }
        List<String> never = new ArrayList<>();
        for (String p : refused) {
            // After a refusal, no rationale to show means the user chose not to be asked again;
            // with a null activity no permission counts as refused for good.
            if (activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                never.add(p);
            }
        }
        // The request stays pending only when the settings page is to be opened, so
        // onActivityResult can match its request code.
        if (never.isEmpty() || result == null || result.onDismissAsk(requestCode, never) || !permission.autoOpenAppDetails) {
            pending = null;
            return;
        }
        // The default implementation calls back into openAppDetails here, which reads the
        // still-pending request.
        result.openAppDetails();
    }

    /** Opens the app's settings page for the pending request. */
    void openAppDetails() {
        Activity activity = getTopActivity();
        EasyPermission permission = pending;
        if (activity == null || permission == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        // Reusing the request code lets onActivityResult match this return to the pending request.
        activity.startActivityForResult(intent, permission.requestCode);
    }

    /** Back from the settings page: access is reported once every permission is granted. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        EasyPermission permission = pending;
        Activity activity = getTopActivity();
        if (permission == null || permission.requestCode != requestCode || activity == null) {
            return;
        }
        // Cleared before the check, so if a permission is still missing nothing is reported and
        // the request is forgotten.
        pending = null;
        if (denied(activity, permission.perms).isEmpty() && permission.result != null) {
            permission.result.onPermissionsAccess(requestCode);
        }
    }

    /**
     * Keeps the order of perms, so callers see refused permissions in the order they asked.
     */
    private static List<String> denied(Activity activity, String[] perms) {
        List<String> list = new ArrayList<>();
        for (String p : perms) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                list.add(p);
            }
        }
        return list;
    }
}

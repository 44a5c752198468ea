package com.ixrotec.common.util.easypermission;

import java.util.List;

/**
 * Outcome of an EasyPermission request. Override what the caller needs.
 */
public abstract class EasyPermissionResult {

    /** Every permission asked for is granted. */
    public void onPermissionsAccess(int requestCode) {
    }

    /** The user refused pers. */
    public void onPermissionsDismiss(int requestCode, List<String> pers) {
    }

    /**
     * pers are refused for good (the system will not ask again). Return true to handle it
     * yourself; false lets EasyPermission offer the app's settings page.
     */
    public boolean onDismissAsk(int requestCode, List<String> pers) {
        return false;
    }

    /** Opens the app's system settings page; the result comes back through onActivityResult. */
    public void openAppDetails() {
        EasyPermissionHelper.getInstance().openAppDetails();
    }
}

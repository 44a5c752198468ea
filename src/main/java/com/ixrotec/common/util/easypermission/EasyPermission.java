/*
 * The chained setters store the request code, permissions, alert info, auto-open flag and result
 * callback in package-private fields. requestPermission then hands this whole object to the
 * EasyPermissionHelper instance, so it must be the last call in the chain.
 */
package com.ixrotec.common.util.easypermission;

import com.ixrotec.common.util.easypermission.bean.PermissionAlertInfo;

/**
 * Builder of a runtime permission request, run by EasyPermissionHelper on the top activity.
 */
public class EasyPermission {

    int requestCode;
    /**
     * Starts as an empty array, and mPerms(null) resets it to one, so the field is not null after
     * the builder is used.
     */
    String[] perms = new String[0];
    PermissionAlertInfo alertInfo;
    boolean autoOpenAppDetails;
    EasyPermissionResult result;

    private EasyPermission() {
    }

    public static EasyPermission build() {
        return new EasyPermission();
    }

    public EasyPermission mRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public EasyPermission mAlertInfo(PermissionAlertInfo alertInfo) {
        this.alertInfo = alertInfo;
        return this;
    }

    public EasyPermission setAutoOpenAppDetails(boolean autoOpenAppDetails) {
        this.autoOpenAppDetails = autoOpenAppDetails;
        return this;
    }

    public EasyPermission mPerms(String... perms) {
        this.perms = perms == null ? new String[0] : perms;
        return this;
    }

    public EasyPermission mResult(EasyPermissionResult result) {
        this.result = result;
        return this;
    }

    public EasyPermission requestPermission() {
        EasyPermissionHelper.getInstance().request(this);
        // Returns this object itself, the same one passed to the helper.
        return this;
    }
}

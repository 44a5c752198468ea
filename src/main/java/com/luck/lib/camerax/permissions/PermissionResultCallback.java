package com.luck.lib.camerax.permissions;

/**
 * Answer to a permission request.
 */
public interface PermissionResultCallback {
    void onGranted();

    void onDenied();
}

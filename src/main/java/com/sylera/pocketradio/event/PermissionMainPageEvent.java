/*
 * Two constants with no fields; receivers tell them apart only by identity.
 */
package com.sylera.pocketradio.event;

public enum PermissionMainPageEvent {
    /**
     * 通知，可以去首页了
     */
    PERMISSION_READY,
    PERMISSION_SKIP
}

package com.ixrotec.common.util.easypermission.bean;

/**
 * Why a permission is asked for: shown to the user before the system request.
 */
public class PermissionAlertInfo {

    public final String title;
    public final String content;

    public PermissionAlertInfo(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

package com.ixrotec.common.widget.dialogfragment;

import java.io.Serializable;

/**
 * One row of the permission sheet: the permission's name, its icons (granted / not granted),
 * whether it is granted, and why it is needed.
 */
public class PermissionInfoBean implements Serializable {
    public String name;
    public int imgResId;
    public int imgResIdSele;
    public boolean isCheck;
    public String content;
}

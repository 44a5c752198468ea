/*
 * Image filter option for a picker, with its name, icon resource, filter type key, selection flag
 * and an optional preview bitmap.
 */
package com.sylera.pocketradio.model.bean;

import android.graphics.Bitmap;

public class Filter_Effect_Info {

    public boolean isSelected;
    public String name;
    public int iconId;
    public Bitmap bitmap;
    public String filterType;

    /**
     * Leaves bitmap null and isSelected false until the caller sets them.
     */
    public Filter_Effect_Info(String name, int iconId, String filterType) {
        this.name = name;
        this.iconId = iconId;
        this.filterType = filterType;
    }
}

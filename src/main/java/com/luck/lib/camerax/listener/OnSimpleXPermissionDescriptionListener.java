package com.luck.lib.camerax.listener;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Shows, then removes, why a permission is asked for while the system asks.
 */
public interface OnSimpleXPermissionDescriptionListener {
    void onPermissionDescription(Context context, ViewGroup container, String permission);

    void onDismiss(ViewGroup container);
}

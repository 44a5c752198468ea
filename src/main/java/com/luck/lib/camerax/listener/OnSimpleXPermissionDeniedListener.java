package com.luck.lib.camerax.listener;

import android.content.Context;

/**
 * A camera or microphone permission was refused; requestCode is for the settings page.
 */
public interface OnSimpleXPermissionDeniedListener {
    void onDenied(Context context, String permission, int requestCode);
}

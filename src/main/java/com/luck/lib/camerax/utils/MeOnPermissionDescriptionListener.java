/*
 * Draws the gallery's permission explanation over the fragment's root view, using the camera
 * screen's static helpers, and removes it again when the request ends.
 */
package com.luck.lib.camerax.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.luck.lib.camerax.PictureCameraActivity;
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;

/**
 * Shows why the gallery asks for a permission while the system asks.
 */
public class MeOnPermissionDescriptionListener implements OnPermissionDescriptionListener {

    @Override
    public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
        View view = fragment.requireView();
        // Only a root that is a ViewGroup can hold the explanation; any other root is skipped.
        if (view instanceof ViewGroup) {
            PictureCameraActivity.addPermissionDescription(false, (ViewGroup) view, permissionArray);
        }
    }

    @Override
    public void onDismiss(Fragment fragment) {
        // Removes the explanation from the same root view it was added to.
        PictureCameraActivity.removePermissionDescription((ViewGroup) fragment.requireView());
    }
}

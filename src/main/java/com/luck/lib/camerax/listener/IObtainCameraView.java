package com.luck.lib.camerax.listener;

import android.view.ViewGroup;

/**
 * A screen that hosts the camera view.
 */
public interface IObtainCameraView {
    ViewGroup getCustomCameraView();
}

package com.luck.lib.camerax.utils;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * PictureSelector's ImageEngine on Glide, for the galleries opened from the camera screen: the
 * same engine the app's other pickers use.
 */
public class GlideEngine {

    private GlideEngine() {
    }

    public static ImageEngine createGlideEngine() {
        return com.luck.pictureselector.GlideEngine.createGlideEngine();
    }
}

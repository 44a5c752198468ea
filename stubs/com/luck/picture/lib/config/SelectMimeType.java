// Stand-in for PictureSelector's SelectMimeType as the app's PictureSelector build had it: the
// served v3.11.1 class (same constants and methods, it replaces it) plus the camera mode
// ofVideoAndImage(), "photo or video", which the app's camera maps to ofAll().
package com.luck.picture.lib.config;

public class SelectMimeType {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;
    public static final int TYPE_VIDEO_AND_IMAGE = 4;
    public static final String SYSTEM_ALL = "image/*,video/*";
    public static final String SYSTEM_IMAGE = "image/*";
    public static final String SYSTEM_VIDEO = "video/*";
    public static final String SYSTEM_AUDIO = "audio/*";

    public static int ofAll() {
        return TYPE_ALL;
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    public static int ofVideo() {
        return TYPE_VIDEO;
    }

    public static int ofAudio() {
        return TYPE_AUDIO;
    }

    public static int ofVideoAndImage() {
        return TYPE_VIDEO_AND_IMAGE;
    }
}

package com.ixrotec.common;

import android.Manifest;
import android.os.Build;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * App-wide state and the permission groups the screens ask for.
 */
public class Constants {

    /** Type id of the audio channel currently shown/played. */
    public static int currentTypeId = -1;

    /** IM message ids whose next delivery is to be skipped. */
    public static final Set<String> offlineMsgId = ConcurrentHashMap.newKeySet();

    /** Set once the first YunTing play has started. */
    public static boolean isYtSuccessFirstPlay = false;

    public static final String[] PREMISSIONS_LOCATIONCLICK = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    public static final String[] PREMISSIONS_CAMERA_NEW = {Manifest.permission.CAMERA};

    public static final String[] PREMISSIONS_RECORD_AUDIO_NEW = {Manifest.permission.RECORD_AUDIO};

    public static final String[] PREMISSIONS_CALL_PHONE = {Manifest.permission.CALL_PHONE};

    public static final String[] PREMISSIONS_READ_CONTACTS = {Manifest.permission.READ_CONTACTS};

    public static final String[] PREMISSIONS_CALENDAR = {
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR};

    public static final String[] PREMISSIONS_BLUEBOOT = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    public static final String[] PREMISSIONS_ALBUM = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Album access on Android 12 and later. */
    public static final String[] PREMISSIONS_ALBUM12 = {
            Manifest.permission.READ_EXTERNAL_STORAGE};

    public static final String[] PREMISSIONS_ALl = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] PREMISSIONS_ALl12 = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /** Storage read/write; from Android 13 the media permissions replace it. */
    public static String[] getWRPermissionsArr() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            return PREMISSIONS_ALBUM12;
        }
        return PREMISSIONS_ALBUM;
    }

    /** Bluetooth scan/connect from Android 12, location before it. */
    public static String[] getBluebootPermissionsArr() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            return new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        }
        return PREMISSIONS_BLUEBOOT;
    }

    /** As getBluebootPermissionsArr, without location (the audio main screen asks for it apart). */
    public static String[] getBluebootPermissionsArrAudioMain() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            return new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"};
        }
        return PREMISSIONS_BLUEBOOT;
    }
}

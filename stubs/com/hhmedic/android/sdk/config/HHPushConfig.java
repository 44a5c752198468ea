// Stand-in for the video-doctor SDK (com.hhmedic.android.sdk, a private AAR no registry serves): there is no doctor service here, so sign-in and calls fail; only the members the code calls.
package com.hhmedic.android.sdk.config;

public class HHPushConfig {
}

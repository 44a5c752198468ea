// Stand-in for the video-doctor SDK (com.hhmedic.android.sdk, a private AAR no registry serves): there is no doctor service here, so sign-in and calls fail; only the members the code calls.
package com.hhmedic.android.sdk.video.chat;

import android.app.Activity;

/** The SDK's call screen; never shown here. */
public class RtcVideoAct extends Activity {
}

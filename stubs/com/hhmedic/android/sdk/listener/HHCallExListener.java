// Stand-in for the video-doctor SDK (com.hhmedic.android.sdk, a private AAR no registry serves): there is no doctor service here, so sign-in and calls fail; only the members the code calls.
package com.hhmedic.android.sdk.listener;

import com.hhmedic.android.sdk.model.HHCallInfo;

public interface HHCallExListener {
    void onStart(String url);

    void onCalling();

    void onInTheCall();

    void onFinish();

    void onCallSuccess();

    void onFail(int code);

    void onCancel();

    void onLineUpTimeout();

    void onLineUp();

    void onLoadDoctor(HHCallInfo info);

    void onDoctorAgree();

    void onCallError(String errMsg);
}

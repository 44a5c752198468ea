package com.ixrotec.tencent.trtc_video;

/**
 * Callbacks of TRTCLiveRoom.
 */
public class TRTCLiveRoomCallback {

    /** code 0 is success. */
    public interface ActionCallback {
        void onCallback(int code, String msg);
    }
}

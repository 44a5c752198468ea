package com.ixrotec.tencent.calling.liteav.trtccalling.model;

import java.util.List;
import java.util.Map;

/**
 * What TRTCCalling reports about the current call.
 */
public interface TRTCCallingDelegate {

    /** Someone calls this user. */
    void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType);

    void onUserEnter(String userId);

    void onUserLeave(String userId);

    void onReject(String userId);

    void onNoResp(String userId);

    void onLineBusy(String userId);

    /** The caller cancelled before this user answered. */
    void onCallingCancel();

    /** Nobody is left in the call. */
    void onCallEnd();

    void onUserVideoAvailable(String userId, boolean isVideoAvailable);

    void onUserVoiceVolume(Map<String, Integer> volumeMap);

    void onSwitchToAudio(boolean isSwitchSuccess, String message);
}

package com.ixrotec.tencent.tim.message.elem;

/**
 * Body of a call signal (MessageType.MSG_TYPE_VOIP_INVITE) that TRTCCalling sends and reads.
 */
public class VoipInviteElem {
    /** invite, cancel, accept, reject, line_busy or hangup. */
    public String action;
    public String callId;
    /** TRTCCalling.TYPE_AUDIO_CALL or TYPE_VIDEO_CALL. */
    public int callType;
    /** The caller's custom call type (CustomCallTypeCacheDataManager), 0 for a plain call. */
    public int customCallType;
    public String avatar;
}

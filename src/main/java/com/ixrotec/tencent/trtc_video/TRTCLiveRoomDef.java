package com.ixrotec.tencent.trtc_video;

/**
 * Definitions of TRTCLiveRoom.
 */
public class TRTCLiveRoomDef {

    /** useCDNFirst: audience play by CDN first; cdnPlayDomain: the CDN domain for that. */
    public static class TRTCLiveRoomConfig {
        public boolean useCDNFirst;
        public String cdnPlayDomain;

        public TRTCLiveRoomConfig(boolean useCDNFirst, String cdnPlayDomain) {
            this.useCDNFirst = useCDNFirst;
            this.cdnPlayDomain = cdnPlayDomain;
        }
    }
}

// Stand-in for VasDolly's channel reader (com.tencent.vasdolly:helper, not served here). VasDolly
// reads a channel written into the APK signing block at packaging; a build without one has no
// channel, which is what this returns.
package com.tencent.vasdolly.helper;

import android.content.Context;

public class ChannelReaderUtil {
    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}

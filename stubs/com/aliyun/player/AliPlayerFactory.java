// Stand-in for the Aliyun player SDK (com.aliyun.sdk.android:AliyunPlayer, not served here). There
// is no playback engine: prepare() reports an error through OnErrorListener.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {
    private AliPlayerFactory() {
    }

    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayer();
    }
}

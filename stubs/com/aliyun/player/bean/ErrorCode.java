// Stand-in for the Aliyun player SDK (com.aliyun.sdk.android:AliyunPlayer, not served here). There
// is no playback engine: prepare() reports an error through OnErrorListener.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN;

    public int getValue() { return ordinal(); }
}

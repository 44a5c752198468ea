// Stand-in for the Aliyun player SDK (com.aliyun.sdk.android:AliyunPlayer, not served here). There
// is no playback engine: prepare() reports an error through OnErrorListener.
package com.aliyun.player.bean;

public class ErrorInfo {
    private ErrorCode code;
    private String msg;
    private String extra;

    public ErrorCode getCode() { return code; }
    public void setCode(ErrorCode code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getExtra() { return extra; }
}

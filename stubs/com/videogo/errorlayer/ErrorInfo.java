// Stand-in for the EZVIZ open SDK (EZOpenSDK, vendor-only, not on a public registry): an error code and its text.
package com.videogo.errorlayer;

public class ErrorInfo {
    public int errorCode;
    public String description;
    public String moduleCode;

    public ErrorInfo() {
    }

    public ErrorInfo(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }
}

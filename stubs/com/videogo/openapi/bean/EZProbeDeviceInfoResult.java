// Stand-in for the EZVIZ open SDK (EZOpenSDK, vendor-only, not on a public registry): a probe's device info or its failure.
package com.videogo.openapi.bean;

import com.videogo.exception.BaseException;

public class EZProbeDeviceInfoResult {
    private EZProbeDeviceInfo ezProbeDeviceInfo;
    private BaseException baseException;

    public EZProbeDeviceInfo getEZProbeDeviceInfo() { return ezProbeDeviceInfo; }
    public void setEZProbeDeviceInfo(EZProbeDeviceInfo info) { ezProbeDeviceInfo = info; }
    public BaseException getBaseException() { return baseException; }
    public void setBaseException(BaseException e) { baseException = e; }
}

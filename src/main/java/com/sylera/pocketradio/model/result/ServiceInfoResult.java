/*
 * Wraps one OnsiteServiceResult.ServiceBean under serviceInfo.
 */
package com.sylera.pocketradio.model.result;

import com.ixrotec.common.bean.OnsiteServiceResult;

public class ServiceInfoResult {
    public OnsiteServiceResult.ServiceBean serviceInfo;
}

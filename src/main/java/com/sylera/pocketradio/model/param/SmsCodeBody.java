/*
 * SMS code request body whose appId and smsLength start with preset string values.
 */
package com.sylera.pocketradio.model.param;

import java.io.Serializable;

public class SmsCodeBody implements Serializable {
    public String mobile;
    public String appId = "40000";
    public String smsLength = "4";
    public String deviceId;
}

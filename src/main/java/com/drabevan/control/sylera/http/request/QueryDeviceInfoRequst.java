/*
 * Device query request: an intent string wrapping the device query body.
 */
package com.drabevan.control.sylera.http.request;

public class QueryDeviceInfoRequst {
    public String intent;
    public DeviceInfoRequst data;
}

/*
 * Unbind request: an intent string plus the device to unbind.
 */
package com.drabevan.control.sylera.http.request;

public class DeviceUnbindRequest {
    public String intent;
    public DeviceUnbindChildRequest data;
}

/*
 * Rename request: an intent string wrapping the device ID and name.
 */
package com.drabevan.control.sylera.http.request;

public class UpdataDeviceNameRequest {
    public String intent;
    public UpdataDeviceNameChildRequest data;
}

/*
 * Position-change request: an intent string wrapping the device IDs and the position.
 */
package com.drabevan.control.sylera.http.request;

public class UpdataDevicePositionRequest {
    public String intent;
    public UpdataDevicePositionChildRequest data;
}

/*
 * Rename body: the device ID and its new name.
 */
package com.drabevan.control.sylera.http.request;

public class UpdataDeviceNameChildRequest {
    public String did;
    public String name;
}

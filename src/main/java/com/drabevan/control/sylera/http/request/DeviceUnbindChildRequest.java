/*
 * Body of an unbind request, naming one device by ID.
 */
package com.drabevan.control.sylera.http.request;

public class DeviceUnbindChildRequest {
    public String did;
}

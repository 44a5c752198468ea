/*
 * Pairs a type code with a status code, both plain public ints.
 */
package com.sylera.pocketradio.event;

public class DeviceBleConnectStatusEvent {
    public int type;
    public int status;

    public DeviceBleConnectStatusEvent(int type, int status) {
        this.type = type;
        this.status = status;
    }
}

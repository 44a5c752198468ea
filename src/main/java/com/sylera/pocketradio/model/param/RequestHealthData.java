/*
 * Serializable upload of one raw health reading with the device model, name, MAC, measureMethod
 * and a pbg string.
 */
package com.sylera.pocketradio.model.param;

import java.io.Serializable;

public class RequestHealthData implements Serializable {
    public String deviceModel;
    public String rawData;
    public String deviceName;
    public int measureMethod;
    public String deviceMac;
    public String pbg;

    public RequestHealthData() {
    }

    public RequestHealthData(String deviceModel, String rawData, String deviceName, String pbg) {
        this.deviceModel = deviceModel;
        this.rawData = rawData;
        this.deviceName = deviceName;
        this.pbg = pbg;
    }

    /**
     * Takes deviceName before rawData, the reverse of the four-argument constructor, so swapped
     * strings still compile; pbg, measureMethod and deviceMac keep their defaults.
     */
    public RequestHealthData(String deviceModel,String deviceName,String rawData) {
    this.deviceModel = deviceModel;
    this.rawData = rawData;
    this.deviceName = deviceName;
}}

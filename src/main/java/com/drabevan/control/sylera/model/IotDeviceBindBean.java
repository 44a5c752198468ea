/*
 * Serializable record of six strings that ties a device's did and model to a position id and name,
 * a device name and parentDeviceId.
 */
package com.drabevan.control.sylera.model;

import java.io.Serializable;

public class IotDeviceBindBean implements Serializable {
    public String did;
    public String model;
    public String positionId;
    public String positionName;
    public String deviceName;
    public String parentDeviceId;
}

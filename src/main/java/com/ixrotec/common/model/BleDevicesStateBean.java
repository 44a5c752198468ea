/*
 * A Serializable holder for a device's icon, model and short name, plus integer status codes.
 */
package com.ixrotec.common.model;

import java.io.Serializable;

public class BleDevicesStateBean implements Serializable{
    public String icon;
    public String model;
    public String shortName;
    public int lowBatteryStatus;
    public int warningStatus;
    public int state;
    public int type;
}

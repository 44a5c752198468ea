/*
 * Serializable pair of a device name and one further string, strStr.
 */
package com.sylera.pocketradio.model.bean;

import java.io.Serializable;

public class BluttoothDeviceBean implements Serializable {

    public String name;
    public String strStr;
}

/*
 * Request body for saving an address: free-text address, region names, contact name and a nested
 * location.
 */
package com.sylera.pocketradio.model.bean;

import java.io.Serializable;

public class UniPutAddressParm implements Serializable {

    /**
     * 地址
     */
    public String address;
    public String city;
    public String district;
    public String name;
    public EnterLocation enterLocation;
    public String province;

    /**
     * Nested location whose latitude and longitude are sent as strings.
     */
    public static class EnterLocation {
        public String latitude;
        public String longitude;
    }
}

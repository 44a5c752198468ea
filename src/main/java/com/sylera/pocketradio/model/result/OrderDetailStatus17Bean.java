/*
 * Holds check-in details: address, time, employee name and photo as strings, plus a nested
 * location with string latitude and longitude.
 */
package com.sylera.pocketradio.model.result;

import java.io.Serializable;

public class OrderDetailStatus17Bean implements Serializable {
    public String signAddress;
    public String checkinTime;
    public String employeeName;
    public String photoUrl;
    public LocationBean location;

    public static class LocationBean implements Serializable {
        public String latitude;
        public String longitude;
    }
}

/*
 * Plain serializable record of a location: coordinates, province, city, address, point name, a
 * time value, the adcode and an optional address id, each read and written through a getter and
 * setter. The no-argument constructor keeps the field defaults; the full one sets every field.
 */
package com.ixrotec.common.bean;

import java.io.Serializable;

/**
 * A location kept between runs: coordinates, the address parts, when it was taken, the area code
 * (adcode, negative when unknown) and, for an address the user picked, its id.
 */
public class LocationCacheBean implements Serializable {

    /**
     * Coordinates stay 0 when the no-argument constructor is used.
     */
    private double longitude;
    private double latitude;
    private String province;
    private String city;
    private String address;
    private long time;
    private String poiName;
    /**
     * Starts at -1, so an instance built without the full constructor reads as having no adcode.
     */
    private int mAdcode = -1;
    /**
     * Boxed so it can be null, which it stays unless the constructor or the setter gives it a
     * value.
     */
    private Integer addressId;

    public LocationCacheBean() {
    }

    /**
     * Copies every argument as given and checks nothing, so an unknown adcode keeps its meaning
     * only when it is passed as -1.
     */
    public LocationCacheBean(double longitude, double latitude, String province, String city, String address,
                             long time, String poiName, int adcode, Integer addressId) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.province = province;
        this.city = city;
        this.address = address;
        this.time = time;
        this.poiName = poiName;
        this.mAdcode = adcode;
        this.addressId = addressId;
    }

    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public String getPoiName() { return poiName; }
    public void setPoiName(String poiName) { this.poiName = poiName; }
    public int getmAdcode() { return mAdcode; }
    public void setmAdcode(int mAdcode) { this.mAdcode = mAdcode; }
    public Integer getAddressId() { return addressId; }
    public void setAddressId(Integer addressId) { this.addressId = addressId; }
}

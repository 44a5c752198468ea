// Stand-in for the AMap location SDK's fix (com.amap.api:location, not served here): an
// android.location.Location with the address fields the app reads.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    /**
     * Address fields start as empty strings and change only through the setters, whereas the SDK
     * fills them from its own address lookup of a fix.
     */
    private String province = "";
    private String city = "";
    private String district = "";
    private String street = "";
    private String address = "";
    private String poiName = "";
    private String adCode = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = street; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getPoiName() { return poiName; }
    public void setPoiName(String poiName) { this.poiName = poiName; }
    public String getAdCode() { return adCode; }
    public void setAdCode(String adCode) { this.adCode = adCode; }
}

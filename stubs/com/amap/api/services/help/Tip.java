// Stand-in for the AMap search SDK (com.amap.api:search, not served by any registry): the result types the code reads.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

/** One input-tip suggestion. */
public class Tip {
    private String poiID;
    private String name;
    private String address;
    private String district;
    private String adcode;
    private LatLonPoint point;

    public String getPoiID() { return poiID; }
    public void setID(String id) { this.poiID = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getAdcode() { return adcode; }
    public void setAdcode(String adcode) { this.adcode = adcode; }
    public LatLonPoint getPoint() { return point; }
    public void setPostion(LatLonPoint point) { this.point = point; }
}

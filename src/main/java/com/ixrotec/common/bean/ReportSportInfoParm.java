/*
 * Request body that reports step count, sport time and distance as ints, plus a location text and
 * coordinates as strings.
 */
package com.ixrotec.common.bean;

public class ReportSportInfoParm {

    /**
     * step : 8000
     * sportTime : 100
     * sportDistance : 8000
     * location : xxxx
     * longitude : 111.111
     * latitude : 111.111
     */
    public int step;
    public int sportTime;
    public int sportDistance;
    public String location;
    public String longitude;
    public String latitude;
}

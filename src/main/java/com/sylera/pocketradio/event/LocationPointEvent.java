/*
 * Turns an AMap PoiItem into an address bean held in a Serializable event through buildEvent.
 */
package com.sylera.pocketradio.event;

import com.amap.api.services.core.PoiItem;
import com.sylera.pocketradio.model.result.OnsiteAddressResult;

import java.io.Serializable;

public class LocationPointEvent implements Serializable {

    public OnsiteAddressResult.AdressBean poiAdress;


    /**
     * 构建数据
     */
    public static LocationPointEvent buildEvent(PoiItem item) {
        LocationPointEvent event = new LocationPointEvent();
        OnsiteAddressResult.AdressBean adressBean = new OnsiteAddressResult.AdressBean();
        adressBean.provName = item.getProvinceName();
        adressBean.cityName = item.getCityName();
        adressBean.areaName = item.getAdName();
        // Title goes into address and snippet into streetName.
        adressBean.address = item.getTitle();
        adressBean.streetName = item.getSnippet();
        // Adding "" uses Double's string form, so 31.2 gives "31.2" but 0.0001 gives "1.0E-4".
        adressBean.lat = item.getLatLonPoint().getLatitude() + "";
        adressBean.lon = item.getLatLonPoint().getLongitude() + "";

        event.poiAdress = adressBean;
        return event;
    }
}

// Stand-in for the AMap map SDK (com.amap.api:3dmap, not served by any registry): no tiles are drawn; only the members the code calls.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds, padding);
    }
}

// Stand-in for the AMap map SDK (com.amap.api:3dmap, not served by any registry): no tiles are drawn; only the members the code calls.
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}

/*
 * Converts coordinates between the two map datums named in the Javadocs, opens driving routes in
 * three external map apps through VIEW intents on app-specific URI schemes, and computes
 * great-circle distances in kilometres along with a text form. openBaiDuNavi passes its
 * coordinates through gaoDeToBaidu before building the URI; the other two launchers use the
 * coordinates unchanged. Each launcher restricts its intent to one package, so startActivity
 * throws ActivityNotFoundException when that app is not installed.
 */
package com.sylera.pocketradio.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MapUtil {
    // 地球半径（千米）
    private static final double EARTH_RADIUS = 6371.0;
    // 高德地图包名
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    // 百度地图包名
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    // 腾讯地图包名
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    /**
     * 百度坐标系 经纬度转火星坐标系 bd09-gcj02
     *
     * @param lat 纬度
     * @param lng 经度
     * @return 转换后的坐标[经度，纬度]
     */
    public static double[] bdToGaoDe(double lat, double lng) {
        // Although the parameters are ordered lat then lng, the result holds longitude in [0] and
        // latitude in [1], the same order gaoDeToBaidu returns.
        double[] gps = new double[2];
        double x = lng - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        gps[0] = z * Math.cos(theta);
        gps[1] = z * Math.sin(theta);
        return gps;
    }

    /**
     * 火星坐标系 经纬度转百度坐标系 gcj02-bd09
     *
     * @param lng 经度
     * @param lat 纬度
     * @return 转换后的坐标[经度，纬度]
     */
    private static double[] gaoDeToBaidu(double lng, double lat) {
        // The inputs are read as x = lng and y = lat; the 0.0065 and 0.006 offsets added at the
        // end are the ones bdToGaoDe subtracts first.
        double[] bd = new double[2];
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * 52.35987755982988);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * 52.35987755982988);
        bd[0] = z * Math.cos(theta) + 0.0065;
        bd[1] = z * Math.sin(theta) + 0.006;
        return bd;
    }

    /**
     * 打开高德地图
     */
    public static void openGaoDeNavi(Context context, double startlat, double startlon, String sname, double endlat, double endlon, String dname) {
        StringBuilder sb = new StringBuilder();
        String uri = "amapuri://route/plan?";
        sb.append(uri);
        // A start latitude of exactly 0 means no origin, so sname, slat and slon are left out of
        // the URI.
        if (startlat !=  0) {
            sb.append("sname=")
                    .append(sname)
                    .append("&slat=")
                    .append(startlat)
                    .append("&slon=")
                    .append(startlon);
        }
        uri = sb.append("&dlat=")
                .append(endlat)
                .append("&dlon=")
                .append(endlon)
                .append("&dname=")
                .append(dname)
                .append("&dev=0")
                .append("&t=0")
                .toString();
        Intent _intent = new Intent("android.intent.action.VIEW");
        _intent.setPackage(PN_GAODE_MAP);
        _intent.setData(Uri.parse(uri));
        context.startActivity(_intent);
    }

    /**
     * 打开腾讯地图
     */
    public static void openTencentMap(Context context, double startlat, double startlon, String sname, double endlat, double endlon, String dname) {
        StringBuilder sb = new StringBuilder();
        String uri = "qqmap://map/routeplan?type=drive&policy=0&referer=" + "YOUR_REFERER";
        sb.append(uri);
        // The same start rule applies here: an origin is added only for a non-zero startlat,
        // written as fromcoord "lat,lon".
        if (startlat != 0) {
            sb.append("&from=")
                    .append(sname)
                    .append("&fromcoord=")
                    .append(startlat)
                    .append(",")
                    .append(startlon);
        }
        uri = sb.append("&to=")
                .append(dname)
                .append("&tocoord=")
                .append(endlat)
                .append(",")
                .append(endlon)
                .toString();
        Intent _intent = new Intent("android.intent.action.VIEW");
        _intent.setPackage(PN_TENCENT_MAP);
        _intent.setData(Uri.parse(uri));
        context.startActivity(_intent);
    }

    /**
     * 打开百度地图
     */
    public static void openBaiDuNavi(Context context, double startlat, double startlon, String sname, double endlat, double endlon, String dname) {
        // The converted [0] and [1] values are written into the URI as latlng:[0],[1], in that
        // order.
        double[] obj = MapUtil.gaoDeToBaidu(endlat, endlon);
        double lon = obj[0];
        double lat = obj[1];

        StringBuilder sb = new StringBuilder();
        String uri = "baidumap://map/direction?mode=driving&";
        sb.append(uri);
        // With a non-zero startlat, the origin is converted the same way and labelled with sname;
        // otherwise the URI carries only a destination.
        if (startlat != 0) {
            double[] bd = MapUtil.gaoDeToBaidu(startlat, startlon);
            double lon1 = bd[0];
            double lat1 = bd[1];
            sb.append("origin=latlng:").append(lon1).append(",").append(lat1).append("|name:").append(sname);
        }
        uri = sb.append("&destination=latlng:")
                .append(lon)
                .append(",")
                .append(lat)
                .append("|name:")
                .append(dname)
                .toString();
        Intent _intent = new Intent("android.intent.action.VIEW");
        _intent.setPackage(PN_BAIDU_MAP);
        _intent.setData(Uri.parse(uri));
        context.startActivity(_intent);
    }

    /**
     * 使用经纬度计算两点之间的距离
     */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        // 把角度转为弧度
        lat1 = Math.toRadians(lat1);
        lng1 = Math.toRadians(lng1);
        lat2 = Math.toRadians(lat2);
        lng2 = Math.toRadians(lng2);

        // 计算纬度和经度的差值
        double dlat = lat2 - lat1;
        double dlng = lng2 - lng1;

        // 使用 Haversine 公式计算距离
        double a = Math.sin(dlat / 2) * Math.sin(dlat / 2) +
                Math.cos(lat1) * Math.cos(lat2) *
                        Math.sin(dlng / 2) * Math.sin(dlng / 2);
        // The haversine central angle in radians. Identical points give a = 0, c = 0 and a
        // distance of 0.0.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        // 计算最终距离（千米）
        double distance = EARTH_RADIUS * c;
        BigDecimal bigDecimal = BigDecimal.valueOf(distance);
        // Rounds half up to two decimals, so 1.234 km becomes 1.23 and 1.235 becomes 1.24.
        return bigDecimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Uses the rounded kilometre value: 2.0 gives "2.0千米", while any value below 1 is multiplied
     * by 1000 into metres, so 0.5 gives "500.0米". Because of the two-decimal rounding, metre
     * values come in steps of ten.
     */
    public static String distanceStr(double lat1, double lng1, double lat2, double lng2) {
        double distance = distance(lat1, lng1, lat2, lng2);
        String result = distance + "千米";
        if (distance < 1) {
            result = (distance * 1000) + "米";
        }
        return result;
    }
}

/*
 * Serializable response that resolves a point to place data. It holds a status code and a result
 * with administrative names and codes, two coordinate pairs, and lists of nearby points, areas and
 * roads. Top-level and point coordinates are doubles, but the road coordinates and all distances
 * are strings, so callers must parse those before doing arithmetic. The response's message key has
 * no field, so it is not kept.
 */
package com.ixrotec.common.bean;

import java.io.Serializable;
import java.util.List;

public class SfRegoBean implements Serializable {

    /**
     * status : 0
     * message : Success
     * result : {"src":"sc-pos","pois":[{"addr":"龙腾路595号XX号楼10层JX1033","adcode":"330106","direction":"东南","distance":"441","district":"滨江区","name":"滨江星光大道店","regcode":"13","town":"长河街道","type":"sf","x":120.192636,"y":30.208267}],"adcode":"330106","aois":[{"name":"商圈: 星光大道"}],"regcode":"13","proadcode":"330000","townadcode":"330106014","cityadcode":"330100","province":"浙江省","city":"杭州市","town":"长河街道","district":"滨江区","roadList":[{"name":"龙腾路","adcode":"330106","distance":"177","nearestX":"120.192799","nearestY":"30.207452","direction":"南"},{"name":"东方通信大厦东门","adcode":"330106","distance":"221","nearestX":"120.195195","nearestY":"30.206568","direction":"东南"},{"name":"星光大道","adcode":"330106","distance":"257","nearestX":"120.192243","nearestY":"30.210117","direction":"西"},{"name":"天民路","adcode":"330106","distance":"299","nearestX":"120.191104","nearestY":"30.211889","direction":"西"},{"name":"星河路","adcode":"330106","distance":"308","nearestX":"120.194507","nearestY":"30.210631","direction":"东南"}],"street_no":"","xcoord":120.193480,"ycoord":30.210209,"my_x":120.194532,"my_y":30.207702,"name":"滨江星光大道"}
     */

    public int status;
    /**
     * Null if the response has no result object, since nothing here creates one.
     */
    public ResultBean result;

    /**
     * The resolved place. Its codes are kept as strings, so digits are never rounded or
     * reformatted.
     */
    public static class ResultBean implements Serializable {
        /**
         * src : sc-pos
         * pois : [{"addr":"龙腾路595号XX号楼10层JX1033","adcode":"330106","direction":"东南","distance":"441","district":"滨江区","name":"滨江星光大道店","regcode":"13","town":"长河街道","type":"sf","x":120.192636,"y":30.208267}]
         * adcode : 330106
         * aois : [{"name":"商圈: 星光大道"}]
         * regcode : 13
         * proadcode : 330000
         * townadcode : 330106014
         * cityadcode : 330100
         * province : 浙江省
         * city : 杭州市
         * town : 长河街道
         * district : 滨江区
         * roadList : [{"name":"龙腾路","adcode":"330106","distance":"177","nearestX":"120.192799","nearestY":"30.207452","direction":"南"},{"name":"东方通信大厦东门","adcode":"330106","distance":"221","nearestX":"120.195195","nearestY":"30.206568","direction":"东南"},{"name":"星光大道","adcode":"330106","distance":"257","nearestX":"120.192243","nearestY":"30.210117","direction":"西"},{"name":"天民路","adcode":"330106","distance":"299","nearestX":"120.191104","nearestY":"30.211889","direction":"西"},{"name":"星河路","adcode":"330106","distance":"308","nearestX":"120.194507","nearestY":"30.210631","direction":"东南"}]
         * street_no :
         * xcoord : 120.19348
         * ycoord : 30.210209
         * my_x : 120.194532
         * my_y : 30.207702
         * name : 滨江星光大道
         */

        public String src;
        public String adcode;
        public String regcode;
        public String proadcode;
        public String townadcode;
        public String cityadcode;
        public String province;
        public String city;
        public String town;
        public String district;
        /**
         * street_no, my_x and my_y keep their snake_case JSON keys as field names, so binding by
         * name finds them without annotations.
         */
        public String street_no;
        /**
         * xcoord and ycoord form one pair, and my_x and my_y another. The sample gives different
         * values for the two pairs.
         */
        public double xcoord;
        public double ycoord;
        public double my_x;
        public double my_y;
        public String name;
        /**
         * A list missing from the response stays null, not empty, because nothing here initialises
         * these lists.
         */
        public List<PoisBean> pois;
        public List<AoisBean> aois;
        public List<RoadListBean> roadList;

        /**
         * One nearby point. Its distance and codes are strings, while x and y are doubles.
         */
        public static class PoisBean implements Serializable {
            /**
             * addr : 龙腾路595号XX号楼10层JX1033
             * adcode : 330106
             * direction : 东南
             * distance : 441
             * district : 滨江区
             * name : 滨江星光大道店
             * regcode : 13
             * town : 长河街道
             * type : sf
             * x : 120.192636
             * y : 30.208267
             */

            public String addr;
            public String adcode;
            public String direction;
            public String distance;
            public String district;
            public String name;
            public String regcode;
            public String town;
            public String type;
            /**
             * city and province are absent from the sample entry and stay null when the server
             * omits them.
             */
            public String city;
            public String province;
            public double x;
            public double y;
        }

        /**
         * One area entry. Its distance is missing from the sample and is left null when not sent.
         */
        public static class AoisBean implements Serializable {
            /**
             * name : 商圈: 星光大道
             */

            public String name;
            public String distance;
        }

        /**
         * One nearby road. Unlike the point entries, its nearestX and nearestY are strings and
         * need, for example, Double.parseDouble before use as numbers.
         */
        public static class RoadListBean implements Serializable {
            /**
             * name : 龙腾路
             * adcode : 330106
             * distance : 177
             * nearestX : 120.192799
             * nearestY : 30.207452
             * direction : 南
             */

            public String name;
            public String adcode;
            /**
             * A string such as "177", not a number.
             */
            public String distance;
            public String nearestX;
            public String nearestY;
            public String direction;
        }
    }
}

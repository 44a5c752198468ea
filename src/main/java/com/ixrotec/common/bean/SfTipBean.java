/*
 * Serializable place-list response: a status code and a result whose POISet lists candidate
 * places, each with codes, a name, an address text and coordinates.
 */
package com.ixrotec.common.bean;

import java.io.Serializable;
import java.util.List;

public class SfTipBean implements Serializable {

    /**
     * status : 0
     * message : Success
     * result : {"POISet":[{"adcode":"330106","detail_addr":"滨江区","key_prefix":"","name":"滨江区","regcode":"0","uid":"","xcoord":120.195291,"ycoord":30.217021}]}
     */

    public int status;
    public ResultDTO result;


    public static class ResultDTO implements Serializable {
        /**
         * The field name matches the JSON key POISet exactly, uppercase included, so binding by
         * name finds it.
         */
        public List<POISetDTO> POISet;


        public static class POISetDTO implements Serializable {
            /**
             * adcode : 330106
             * detail_addr : 滨江区
             * key_prefix :
             * name : 滨江区
             * regcode : 0
             * uid :
             * xcoord : 120.195291
             * ycoord : 30.217021
             */

            public String adcode;
            public String detail_addr;
            public String key_prefix;
            public String name;
            public String regcode;
            public String uid;
            /**
             * Boxed Double, so a missing coordinate stays null. Unboxing it directly would throw
             * NullPointerException.
             */
            public Double xcoord;
            public Double ycoord;
            /**
             * Absent from the sample, so it stays null unless the server sends it.
             */
            public List<String> adname;
        }
    }
}

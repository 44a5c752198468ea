/*
 * Defines two address shapes. AdressParm has a nullable Integer id and no timestamps. AdressBean,
 * the element type of memberAddressList, adds an int id, sex, timestamps and flags. The outer
 * result is not Serializable, but both nested beans are.
 */
package com.sylera.pocketradio.model.result;

import java.io.Serializable;
import java.util.List;

public class OnsiteAddressResult {

    public List<AdressBean> memberAddressList;

    /**
     * The Integer id can be null, unlike AdressBean's int id, which reads 0 when unset.
     */
    public static class AdressParm implements Serializable {
        public Integer id;
        public int isDefault;

        public String lon;
        public String lat;
        public String name;
        public String mobile;
        public String address;

        public String provName;
        public String cityName;
        public String areaName;

        public String streetName;
        public String addressDetail;
        public String addressLab;
    }

    public static class AdressBean implements Serializable {
        /**
         * Coordinates are strings and must be parsed before any numeric use.
         */
        public String lat;
        public String lon;
        public int id;
        public String address;
        public String addressDetail;
        public String addressLab;
        public int sex;
        public int isDefault;
        public String mobile;
        public String name;
        public String provName;
        public long createTime;
        public String streetName;
        public String cityName;
        public String areaName;
        public long updateTime;
        public boolean isDel;
        /**
         * Boxed, so it may be null even where the other ids are primitive ints.
         */
        public Integer userId;
        /**
         * Defaults to false on each new bean and is carried through serialization like the other
         * fields.
         */
        public boolean isSelect;

    }

}

/*
 * Holds one delivery address as public fields: contact details, province, city, area and street
 * names with their codes, latitude and longitude as strings, and bookkeeping fields. Boxed fields
 * such as id, isDefault and status stay null when a value is absent, so callers must null-check
 * them before unboxing.
 */
package com.sylera.pocketradio.model.bean;

import java.io.Serializable;

public class UniAddressBean implements Serializable {

    public Integer id;
    public String address;
    public String mobile;

    /**
     * Boxed, so an absent sex value is null rather than 0.
     */
    public Integer sex;
    /**
     * 省份名称
     */
    public String provName;
    /**
     * 街道地址
     */
    public String streetName;
    /**
     * 别名
     */
    public String addressLab;
    /**
     * 姓名
     */
    public String name;


    /**
     * 创建日期
     */
    public Long createTime;
    /**
     * 渠道id
     */
    public Integer addressId;
    /**
     * 是否默认地址
     */
    public Integer isDefault;
    /**
     * 纬度
     */
    public String lat;
    /**
     * 经度
     */
    public String lon;
    /**
     * 修改日期
     */
    public Long updateTime;
    /**
     * 用户id
     */
    public Integer userId;
    /**
     * 地址Id
     */
    public String esId;
    /**
     * 城市名称
     */
    public String cityName;
    /**
     * 状态 0-删除 1-存在
     */
    public Integer status;
    /**
     * 地区编码
     */
    public String areaCode;
    /**
     * 地区名称
     */
    public String areaName;
    /**
     * 详细地址
     */
    public String addressDetail;
    /**
     * 省份编码
     */
    public String provinceCode;
    /**
     * 街道编码
     */
    public String streetCode;
    /**
     * 城市编码
     */
    public String cityCode;
}

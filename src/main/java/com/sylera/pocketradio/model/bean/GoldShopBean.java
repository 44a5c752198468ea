/*
 * Serializable item of the gold-coin shop that links to a service or coupon, with gold and love
 * prices, donation count, type, image, name, status and sort order. The getters fill nulls and
 * store the result: 9999 for the two prices and 0 for donations.
 */
package com.sylera.pocketradio.model.bean;

import java.io.Serializable;

public class GoldShopBean implements Serializable {

    /**
     * id
     */
    public Integer id;

    public Integer serviceId;

    public Integer couponId;

    public String serviceName;

    /**
     * 状态
     */
    public Integer status;
    /**
     * 金币
     */
    public Integer gold;
    /**
     * 爱心
     */
    public Integer love;
    /**
     * 捐赠数量
     */
    public Integer donateNum;

    /**
     * 金币服务类型
     */
    public Integer goldServiceType;

    /**
     * 商品图片
     */
    public String imgUrl;

    /**
     * 商品名称
     */
    public String name;

    /**
     * 创建时间
     */
    public Long createTime;
    /**
     * 排序
     */
    public Integer sort;

    /**
     * A null price becomes 9999 and is kept in the field.
     */
    public Integer getGold() {
        if(gold==null){
            gold = 9999;
        }
        return gold;
    }

    /**
     * Same rule as getGold: null becomes 9999.
     */
    public Integer getLove() {
        if(love==null){
            love = 9999;
        }
        return love;
    }

    /**
     * Null becomes 0, so an item with no data shows no donations.
     */
    public Integer getDonateNum() {
        if(donateNum==null){
            donateNum = 0;
        }
        return donateNum;
    }
}

/*
 * Describes one purchasable card: name, description, image, type, price, duration, rank, status,
 * and purchase limits for electronic and physical forms.
 */
package com.sylera.pocketradio.model.bean;

import java.io.Serializable;

public class VipCardListChildBean implements Serializable {

    public String cardDesc;
    public String cardName;
    /**
     * 1会员卡 2实体卡 3电子卡
     */
    public int cardType = 1;
    public int duration;
    public int durationType;
    public int id;
    public String imgUrl;
    /**
     * 下单按钮，开通、配送中、已签收
     */
    public String orderButtonImg;
    /**
     * 1 拥有 0未拥有
     */
    public int number;
    /**
     * price is a double, so sums of prices can carry floating-point rounding; totalAmount, by
     * contrast, is a string.
     */
    public double price;
    public int status;
    public int vipRank;
    /**
     * 标签
     * ["头部","腿部","理疗"]
     */
    public String tags;

    //最小购买数量
    public int electronicMin;
    //最大购买数量
    public int electronicMax;
    //最小购买数量
    public int physicalMin;
    //最大购买数量
    public int physicalMax;
    
    public String shopMobile;

    /**
     * 当前卡的总价
     */
    public String totalAmount;

}

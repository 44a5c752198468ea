/*
 * Describes one card order: buyer, card details, quantities bought and given, amounts, recipient
 * and delivery, payment type, status code, and timestamps as longs.
 */
package com.sylera.pocketradio.model.bean;

import java.io.Serializable;

public class VipCardOrderListChildBean implements Serializable {

    public int id;
    public int userId;
    public int cardType;
    public String cardName;
    public String cardDesc;
    public String imgUrl;
    public int buyCount;
    public int giveCount;
    /**
     * Money values are doubles here, unlike the string totalAmount of the card list bean.
     */
    public double totalAmount;
    public String rechargeId;
    public String receiveName;
    public String receiveMobile;
    public String receiveAddress;
    public int postType;
    public double postPrice;
    public int payType;
    /**
     * 业务状态 0暂未购买 1请购买 2待使用 3待发货 4待收货 5已完成 6已取消
     */
    public int status;
    public long createTime;
    public long updateTime;
    public String remark;
    public String outTradeNo;

}

/*
 * Plain record of a shop order: number, recipient name, phone and address, portion sizes,
 * description, and creation time as a long.
 */
package com.sylera.pocketradio.model.bean;

public class ShopOrder {

    /**大份量*/
    public String bigPortionSize;
    /**编号*/
    public String orderNo;
    /**收货人手机号*/
    public String receiveMobile;
    /**收货人姓名*/
    public String receiveName;
    /**小份量*/
    public String smallPortionSize;
    public String portionSize;
    /**订单描述*/
    public String orderDesc;
    public String receiveAddress;
    public long createTime;
}

/*
 * Request body for placing a service order. It holds the service id as a string, the delivery time
 * as a long with a text description, the count and coupon, the receiver's name, phone and address,
 * coordinates as strings, and identity fields.
 */
package com.ixrotec.common.bean;

public class SaveOrderParm {

    /**
     * serviceId : 203
     * deliveryTime : 1577246547450
     * buyCount : 1
     * couponId : 1
     * orderDesc : 测试
     * receiveName : 测试
     * lon : 111.560748
     * lat : 31.383469
     */


    public String serviceId;
    /**
     * Sent together with deliveryTimeStr. Nothing here keeps the two consistent.
     */
    public long deliveryTime;
    //配送时间描述
    public String deliveryTimeStr;
    public int buyCount;
    public int couponId;
    public String orderDesc;
    public String receiveName;
    public String receiveMobile;
    public String receiveAddress;
    public String lon;
    public String lat;
    public String idCard;
    public String name;
    public String volunteerMobile;
}

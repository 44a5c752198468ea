/*
 * Request body for placing a catering order from a cart id, with delivery type, coupon, receiver
 * details and coordinates as strings.
 */
package com.ixrotec.common.bean;

public class CateringSaveOrderParm {

    public String cartId;
    public int deliveryType;
    public String orderDesc;
    public int couponId;
    public String receiveName;
    public String receiveMobile;
    public String receiveAddress;
    public String lon;
    public String lat;
    public String volunteerMobile;
}

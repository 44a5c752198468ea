package com.ixrotec.common.bean;

public class PayCreateBody {

    /**
     * orderNo : 1068310933767536640
     * bizTradeNo : 12345678
     * totalAmount : 0.01
     * subject : vip2个月
     * channelType : 1 1支付宝，2境内微信 3境外微信
     */


    public String orderNo;
    public int goodsType;//商品类型 1 vip，2 餐饮服务
    public int payType;// //1支付宝，2境内微信 3境外微信
    public String bizTradeNo;
    /**
     * totalAmount is a double. Binary floating point cannot hold the sample 0.01 exactly.
     */
    public double totalAmount;
    public String subject;
    public long timeOut;


}

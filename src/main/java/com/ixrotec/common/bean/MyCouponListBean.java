/*
 * Serializable coupon held by a user. It has effect and expiry times, a discount either as an
 * amount or as a rate, an optional threshold, a use state, and an isCheck flag for selection.
 * useRange and goodsCategory are private and read through getters that turn null into 0 and store
 * it.
 */
package com.ixrotec.common.bean;

import java.io.Serializable;

public class MyCouponListBean implements Serializable {

    public int id;  //       : 1,
    public int userId;  //      : 1,
    public int couponId;  //    : 1,                         // 优惠券id
    public String couponName;  //": "测试",                     // 优惠券名称
    public String couponShortDesc;  //": "测试",              // 优惠券描述
    public String couponLongDesc;  //": "测试",               // 优惠券描述
    public int type;//": 0,
    public long effectTime;//": 1712919894348,
    public long expireTime;//": 1712919894348,


    public int discountAmount;// 减免金额
    public String discount;// 减免折扣
    /**
     * Boxed, so a missing threshold stays null. Unboxing it directly would throw
     * NullPointerException.
     */
    public Integer thresholdAmount;// 门槛
    private Integer useRange;//使用范围 0全部 1/指定店铺 2分类
    private Integer goodsCategory;//商品分类 使用范围指定店铺时此字段不为空

    public int useState;//: 0,//使用状态 0-未使用，1-已使用
    public long useTime;//": 1712919894348,
    public boolean isCheck;

    /**
     * A missing range reads as 0, which the field comment defines as all.
     */
    public Integer getUseRange() {
        if (useRange == null)
            useRange = 0;
        return useRange;
    }

    /**
     * A missing category reads as 0 and is stored back.
     */
    public Integer getGoodsCategory() {
        if (goodsCategory == null)
            goodsCategory = 0;
        return goodsCategory;
    }


}

/*
 * Holds a chosen coupon and two long amounts; with only the default constructor, fields are filled
 * after creation.
 */
package com.sylera.pocketradio.event;

import com.ixrotec.common.bean.MyCouponListBean;

/**
 * 选择购物券结果回调
 */
public class ChooseGoodsCouponBean {
    public MyCouponListBean choseCoupon;        //用户选择的优惠券
    public long totalAmount;                    //所有商品的金额
    public long discountAmount;                 //优惠金额

}

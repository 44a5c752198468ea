/*
 * Response for a submitted catering cart. It holds long amounts for the total, delivery fee,
 * waived fee, paid fee and coupon discount, plus the coupon and delivery choices offered, the
 * selected choice of each, and per-item lines. The nested DetailListDTO is reused as the item-line
 * type by OnsiteOrderTotalPriceResult and OnsiteServiceResult.
 */
package com.ixrotec.common.bean;

import java.io.Serializable;
import java.util.List;

//订单支付链接数据
public class CartCateringSubmitResult implements Serializable {

    public String assistPhone;
    public String serviceName;
    public String shopMobile;
    public int payType;//支付方式
    public String cartId;//购物车id
    public long totalAmount;  //:12314,               // 总金额
    public String deliveryTimeStr;  //               // 送达时间
    public long deliveryPrice;  //:123,                 // 配送费

    public long reduceDeliveryPrice;  //:123,          // 减免配送费 原始配送费
    public long realDeliveryPrice;  //:123,               // 实付配送费

    public long discountAmount;  //:1231,            // 优惠券减免金额
    public List<MyCouponListBean> couponList;
    public List<DeliveryListDTO> deliveryList;
    public MyCouponListBean choseCoupon;
    public DeliveryListDTO choseDeliveryType;
    public List<DetailListDTO> detailList;//商品明细 对象列表 详看OrderDetail对象

    /**
     * One delivery option: a numeric type and its display text.
     */
    public static class DeliveryListDTO implements Serializable {
        public int deliveryType;//": 1,//配送方式
        public String deliveryTypeStr;//: "小哥配送时间1-2小时"
    }

    /**
     * One item line of an order.
     */
    public static class DetailListDTO implements Serializable {

        public String serviceName;
        public String serviceImgUrl;

        public int serviceId;//": 203,
        public int buyCount;//": 1,
        public long unitAmount;//": 1000,
        /**
         * Stored as sent. It is not derived here from buyCount and unitAmount; in the sample, 1
         * unit at 1000 gives an amount of 1000.
         */
        public long amount;//": 1000,

        public int id;
        public Long createTime;
        public String createBy;
        public Long updateTime;
        public String updateBy;
        public String remark;
    }
}

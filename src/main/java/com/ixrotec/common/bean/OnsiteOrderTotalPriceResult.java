/*
 * Serializable price breakdown for an order. It holds the item total, the discount and the amount
 * to pay as ints, the usable coupons and the chosen one, the item lines, and the delivery-time
 * options as strings.
 */
package com.ixrotec.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OnsiteOrderTotalPriceResult implements Serializable {
    public Long quota;

    public String totalPriceYuan;
    public List<String> deliveryTimeConfig;//配置配送时间范围{90天=4,30天=3,7天=2,1天=1,1-2小时=0}
    public int totalAmount;//商品总金额
    public int discountAmount;// 减免金额
    public int totalPrice;//实际支付金额
    public ArrayList<MyCouponListBean> couponList;//可用代金券列表 对象列表 详看商品中心 MyCouponList 对象
    public List<CartCateringSubmitResult.DetailListDTO> detailList;//商品明细 对象列表 详看OrderDetail对象
    public MyCouponListBean choseCoupon;

    /**
     * A null quota becomes 0L and is written back.
     */
    public Long getQuota() {
        if (quota == null)
            quota = 0L;
        return quota;
    }

}

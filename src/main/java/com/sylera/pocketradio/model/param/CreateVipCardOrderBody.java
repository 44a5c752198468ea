/*
 * Request body for creating a card order; the receiver fields matter only for physical cards.
 */
package com.sylera.pocketradio.model.param;

import java.io.Serializable;

/**
 * payType starts at 2; the other int fields stay 0 unless set.
 */
public class CreateVipCardOrderBody implements Serializable {
    // 卡类型：1-实物卡，2-虚拟卡
    public int cardType;

    // 支付方式：1-微信支付，2-支付宝支付，3-货到付款，默认为2
    public int payType = 2;

    // 收货地址，购买实物卡的时候不能为空
    public String receiveAddress;

    // 收货人，购买实物卡的时候不能为空
    public String receiveName;

    //收货人电话，购买实物卡的时候不能为空
    public String receiveMobile;

    // 购买优惠卡id，购买虚拟卡不传，实物卡也可以不传
    public int vipCardId;

    // 购买数量，购买实物卡的时候需要传
    public int buyCount;

    // 备注说明
    public String remark;
}

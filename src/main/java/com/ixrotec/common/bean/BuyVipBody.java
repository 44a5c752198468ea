/*
 * Request body for buying a VIP plan. It is built through one of three constructors, which differ
 * only in the recipient fields they set. A recipient field that the chosen constructor does not
 * take stays null. For a gift, the field comments allow either the user id or the mobile number.
 */
package com.ixrotec.common.bean;

import java.io.Serializable;

public class BuyVipBody implements Serializable {

    public int channelType;//支付渠道类型 1支付宝，2境内微信 3境外微信
    public int payType;//支付类型 1 自购，2 赠送好友
    public int vipInfoId;//vip信息Id
    public String otherUserId;//赠送的用户ux 和电话任选其一
    public String otherMobile;//赠送的用户ux 和电话任选其一

    public BuyVipBody(int channelType, int payType, int vipInfoId) {
        this.channelType = channelType;
        this.payType = payType;
        this.vipInfoId = vipInfoId;
    }

    /**
     * Sets both recipient fields. The field comments say only one of them is needed.
     */
    public BuyVipBody(int channelType, int payType, int vipInfoId, String otherUserId, String otherMobile) {
        this.channelType = channelType;
        this.payType = payType;
        this.vipInfoId = vipInfoId;
        this.otherUserId = otherUserId;
        this.otherMobile = otherMobile;
    }

    /**
     * Sets only the recipient user id. otherMobile stays null.
     */
    public BuyVipBody(int channelType, int payType, int vipInfoId, String otherUserId) {
        this.channelType = channelType;
        this.payType = payType;
        this.vipInfoId = vipInfoId;
        this.otherUserId = otherUserId;
    }
}

/*
 * Holds a created order's id, outTradeNo, actualAmount string and a PayInfoEntity.WXPayInfo
 * payload.
 */
package com.sylera.pocketradio.model.result;

import com.sylera.pocketradio.pay.PayInfoEntity;

import java.io.Serializable;

public class CreateVipOrderResult implements Serializable {

    public int orderId;
    public String outTradeNo;
    public PayInfoEntity.WXPayInfo callPayInfo;
    public String actualAmount;
}

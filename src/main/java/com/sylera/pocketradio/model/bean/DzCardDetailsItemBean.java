/*
 * Row of a card detail list for a multi-type adapter, holding order data such as amount, trade
 * number, buy count, name and image. It also holds an optional VipCardDzCdkList object.
 */
package com.sylera.pocketradio.model.bean;

import com.sylera.pocketradio.model.result.VipCardDzCdkList;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DzCardDetailsItemBean implements MultiItemEntity {
    public int type;
    public long createTime;
    public double totalAmount;
    public int vipCardId;
    public String outTradeNo;
    public String rechargeId;
    public int buyCount;
    public String name;
    public String imgUrl;
    public int cdkPermission;


    /**
     * Extra payload for rows of the list type that need it; nothing here sets it.
     */
    public VipCardDzCdkList bean;
    /**
     * The public type field is the row's view type, so it must be set before the adapter binds the
     * row.
     */
    @Override
    public int getItemType() {
        return type;
    }
}

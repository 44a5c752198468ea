package com.sylera.pocketradio.model.result;

import java.io.Serializable;
import java.util.ArrayList;

public class VipCardOrderDetailResult implements Serializable {

    /**
     * id : 1179
     * userId : 0
     * vipCardId : 63
     * rechargeId : 20240127002447173663098
     * receiveName :
     * receiveMobile :
     * receiveAddress :
     * imgUrl : vipCard/card/99239db4e62e4record.png
     * cardName : 好莱坞电影会员书友030
     * cardDesc : 标价/月,会员时长1个月,赠送1张兑换券,赠送1个蜂粉头衔
     * totalAmount : 10
     * postType : 1
     * payType : 1
     * postPrice : 0
     * cardType : 1
     * status : 1
     * remark :
     * createTime : 1706317246000
     * updateTime : 1706317473000
     * buyCount : 10
     * giveCount : 10
     */

    public int id;
    public int userId;
    public int vipCardId;
    /**
     * This is a String because the sample 20240127002447173663098 has 23 digits, while a long
     * holds at most 19.
     */
    public String rechargeId;
    public String receiveName;
    public String receiveMobile;
    public String receiveAddress;
    public String imgUrl;
    public String cardName;
    public String cardDesc;
    /**
     * A double, so the sample 10 reads as 10.0; amounts here are binary floating point, not exact
     * decimals.
     */
    public double totalAmount;
    public int postType;
    public int payType;
    public double postPrice;
    public int cardType;
    public int status;
    public String remark;
    /**
     * A long because the sample 1706317246000 is above int's 2147483647.
     */
    public long createTime;
    public long updateTime;
    public int buyCount;
    public int giveCount;
    //0:不可以   1：可以
    public int cdkPermission;
    /**
     * Declared as a concrete ArrayList; it stays null when the response has no cdkList.
     */
    public ArrayList<VipCardDzCdkList> cdkList;
}

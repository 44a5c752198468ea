/*
 * Describes one VIP card code tied to a card order, with its code text, int status and usage
 * flags, duration, gift state and timestamps.
 */
package com.sylera.pocketradio.model.result;

import java.io.Serializable;

public class VipCardDzCdkList implements Serializable{

    /**
     * id : 189
     * cardOrderId : 106
     * type : 201
     * status : 1
     * isUse : 1
     * generateType : 1
     * createTime : 1703825064000
     * updateTime : 1703825064000
     * duration : 3
     * durationType : 1
     * giveStatus : 0
     * expireTime : 1736790117000
     */

    public int id;
    public int cardOrderId;
    /**
     * cdkCode and description are not in the sample, so they stay null whenever a reply leaves
     * them out.
     */
    public String cdkCode;
    public String description;
    public int type;
    public int status;
    public int isUse;
    public int generateType;
    /**
     * The time fields are long because sample values such as 1703825064000 exceed the int range.
     */
    public long createTime;
    public long updateTime;
    public int duration;
    public int durationType;
    public int giveStatus;
    public long expireTime;
}

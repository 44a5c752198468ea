/*
 * Serializable record of one user's coin account: balance, quota, security fields, and gold with
 * the part that expires soon. The getters for gold, soon-expiring gold and its expiry time turn
 * null into zero and store that zero, so callers can unbox without a check.
 */
package com.ixrotec.common.bean;

import java.io.Serializable;

//sn币
public class AssetGoldBean implements Serializable {

    public Integer status;

    public Long createTime;

    public Long updateTime;

    public String createBy;

    public String updateBy;

    public Integer id;

    public Integer userId;

    public Integer balance;

    public String securityCode;

    public String securitySalt;

    public Integer quota;

    public Integer gold;

    public Integer soonExpireGold;

    public Long soonExpireTime;

    /**
     * A missing expiry time becomes 0L and is written back, so the field is not null after this
     * call.
     */
    public Long getSoonExpireTime() {
        if (soonExpireTime == null)
            soonExpireTime = 0L;
        return soonExpireTime;
    }

    public Integer getSoonExpireGold() {
        if (soonExpireGold == null)
            soonExpireGold = 0;
        return soonExpireGold;
    }


    public Integer getGold() {
        if (gold == null)
            gold = 0;
        return gold;
    }
}

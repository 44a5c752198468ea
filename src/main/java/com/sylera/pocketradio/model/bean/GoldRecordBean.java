/*
 * Serializable entry of a gold-coin ledger: task name, amount, type, status, means, creation and
 * expiry times, and remaining amount. Three getters turn null into zero and store it, while the
 * other fields are read directly and may stay null.
 */
package com.sylera.pocketradio.model.bean;

import java.io.Serializable;

public class GoldRecordBean implements Serializable {

    /**
     * id
     */
    public Integer id;
    /**
     * 用户id
     */
    public Integer userId;
    /**
     * 任务名称
     */
    public String taskName;
    /**
     * 金币数量
     */
    public Integer number;
    /**
     * 类型
     */
    public Integer type;
    /**
     * 状态
     */
    public Integer status;
    /**
     * 途径
     */
    public Integer means;
    /**
     * 创建时间
     */
    public Long createTime;
    /**
     * 到期时间
     */
    public Long expirationTime;
    /**
     * 剩余数量
     */
    public Integer surplusNumber;

    /**
     * Null becomes 0 and is written back, so a missing amount counts as no coins.
     */
    public Integer getNumber() {
        if (number == null) number = 0;
        return number;
    }



    /**
     * Null type becomes 0 and is kept.
     */
    public Integer getType() {
        if (type == null) type = 0;
        return type;
    }

    /**
     * Null becomes 0L, so a missing time sorts or formats as the epoch.
     */
    public Long getCreateTime() {
        if (createTime == null) createTime = 0L;
        return createTime;
    }
}

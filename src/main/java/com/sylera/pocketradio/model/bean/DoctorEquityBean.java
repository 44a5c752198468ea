/*
 * Serializable record of one doctor benefit: owner, type, status, use state, source id and note,
 * creator and updater, and times. Most fields are nullable wrappers, but createTime is a primitive
 * long that reads 0 when absent, while expireTime and updateTime may be null.
 */
package com.sylera.pocketradio.model.bean;

import java.io.Serializable;

public class DoctorEquityBean implements Serializable {

    /**
     * id
     */
    public Integer id;
    /**
     * 用户id
     */
    public Integer userId;
    /**
     * 类型
     */
    public Integer type;
    /**
     * 状态
     */
    public Integer status;
    /**
     * 使用状态
     */
    public Integer useState;
    /**
     * 来源备注
     */
    public String remark;
    /**
     * 来源id
     */
    public Integer source;
    /**
     * 创建者
     */
    public String createBy;
    /**
     * 创建时间
     */
    public long createTime;
    /**
     * 过期时间
     */
    public Long expireTime;
    /**
     * 更新者
     */
    public String updateBy;
    /**
     * 更新时间
     */
    public Long updateTime;

}

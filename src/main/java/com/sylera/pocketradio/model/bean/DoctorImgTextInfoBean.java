/*
 * Serializable session record for a doctor image-and-text consultation, holding the user, session
 * token, package and application ids, status, the patient's real name, ID card number, insurance
 * policy number, a link, a welcome message and times. Every field is a nullable wrapper or string,
 * so callers must check for null before unboxing; expirationTime is an Integer while createTime is
 * a Long.
 */
package com.sylera.pocketradio.model.bean;

import java.io.Serializable;

public class DoctorImgTextInfoBean implements Serializable {
    /**
     * id
     */
    public Integer id;
    /**
     * 用户id
     */
    public Integer userId;
    /**
     * 会话token
     */
    public String token;
    /**
     * 套餐包id
     */
    public Integer packageId;
    /**
     * 申请单id
     */
    public Integer applyId;
    /**
     * 状态
     */
    public String status;
    /**
     * 真实姓名
     */
    public String name;
    /**
     * 身份证号
     */
    public String idCard;
    /**
     * 保单号
     */
    public String insurancePolicy;
    /**
     * 过期时间
     */
    public Integer expirationTime;
    /**
     * 链接
     */
    public String url;
    /**
     * 创建时间
     */
    public Long createTime;
    /**
     * 欢迎语
     */
    public String welcom;
}

/*
 * One family member: profile data, parent uid, account type, invite and expiry time strings, a
 * validity flag and that member's user token.
 */
package com.sylera.pocketradio.model.bean;

import java.io.Serializable;

public class HhFamliyUserChildBean implements Serializable {

    public int age;
    public String avatar;
    public long createTime;
    public int id;
    public String name;
    public int pUid;
    public boolean isValidData;
    public int resounceId;
    public String sex;
    public int uid;
    /**
     * 账号类型
     */
    public int accountType;
    public String data;
    /**
     * 邀请时间
     */
    public String  inviteTime;
    /**
     * 过期时间
     */
    public String expireTime;
    /**
     * 当前用户token
     */
    public String userToken;
}

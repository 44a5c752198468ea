package com.ixrotec.common.bean;

/**
 * Wraps one UserInfo with a userStatus code and a selection flag.
 */
public class UserInfoBs {
    public UserInfo user;
    public int userStatus;  // 1点过赞 2点过踩 3拉黑 4粉丝房间黑名单
    public boolean isSelect;
}

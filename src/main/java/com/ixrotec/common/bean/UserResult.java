/*
 * Result holder pairing one user's info with two separate lists of users.
 */
package com.ixrotec.common.bean;

import java.util.List;

public class UserResult {
    public UserInfo userInfo;
    public List<UserInfo> list;//当前房间粉丝
    public List<UserInfo> userList;
}

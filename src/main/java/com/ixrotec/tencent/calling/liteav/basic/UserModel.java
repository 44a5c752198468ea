package com.ixrotec.tencent.calling.liteav.basic;

import java.io.Serializable;

/**
 * The logged-in user as the call and live-room layers know it.
 */
public class UserModel implements Serializable {
    public String phone;
    public String userId;
    public String userSig;
    public String userName;
    public String userAvatar;
}

/*
 * Carries the profile, greeting text and friendship flag used when sharing a user. isFriend is a
 * Boolean, so it may be null.
 */
package com.sylera.pocketradio.model.result;

import com.ixrotec.common.bean.UserInfo;

public class UserInfoForShareResult {


    /**
     * user : {"avatar":"/file/64a0da71605c1ea5924da05564b2fcf0.jpg","gender":"1"}
     * content : Ta将很高兴遇见你
     * isFriend : true
     */
    public UserInfo user;
    public String content;
    public Boolean isFriend;
}

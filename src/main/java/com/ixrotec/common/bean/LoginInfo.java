/*
 * Login response with access, refresh and IM tokens, their expiry strings, the uid and the user
 * profile.
 */
package com.ixrotec.common.bean;

import com.google.gson.annotations.SerializedName;

public class LoginInfo {

    public String accessExpiresIn;
    /**
     * The JSON key new is a Java keyword, so Gson maps it onto newX. isNew is a separate field
     * bound to its own key.
     */
    @SerializedName("new")
    public boolean newX;
    public long uid;
    public String refreshExpiresIn;
    public String token;
    public String refreshToken;
    public UserInfo info;
    public String imToken;
    public String imTokenExpiresIn;
    public boolean isNew;
}

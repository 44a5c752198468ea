/*
 * Serializable session values: request domain and base URLs, a token and an access token, app id
 * and key, an int expiry, a user id and a position id.
 */
package com.ixrotec.common.bean;

import java.io.Serializable;

public class LvmiUserData implements Serializable {
    public String appRequestDomain;
    public String baseH5Url;
    public String token; // Token
    public String userId;
    public String appId;
    public String appKey; // Lvmi 分配的appkey
    public int expiresIn; // Token所属appid有效期到期时间
    public String baseImageUrl;
    public String positionId; // College token获取的位置id
    public String accessToken;
}

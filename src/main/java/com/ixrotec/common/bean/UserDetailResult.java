/*
 * Response wrapper that holds a single UserInfo under the key user.
 */
package com.ixrotec.common.bean;

public class UserDetailResult {
    public UserInfo user;
}

/*
 * Response wrapper that holds one user id as a string.
 */
package com.ixrotec.common.bean;

public class AvailableUserIdResult {

    public String userId;
}

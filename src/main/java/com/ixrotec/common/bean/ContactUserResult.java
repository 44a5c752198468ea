/*
 * Response wrapper that holds a single contact under the key user.
 */
package com.ixrotec.common.bean;

public class ContactUserResult {
    public ContactInfoBean user;
}

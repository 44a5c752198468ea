/*
 * Response wrapper that holds a single uuid string.
 */
package com.ixrotec.common.bean;

public class UUIDBean {
    public String uuid;
}

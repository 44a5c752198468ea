/*
 * Holds a single sign string, described as a jump link.
 */
package com.sylera.pocketradio.model.bean;

public class SignBean {
    /**
     * 跳转链接
     */
    public String sign;
}

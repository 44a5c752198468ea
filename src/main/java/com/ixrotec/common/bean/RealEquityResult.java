/*
 * Response holding a JavaScript string and an equity URL.
 */
package com.ixrotec.common.bean;

public class RealEquityResult {

    public String jsStr;//js字符串
    public String equityUrl;

}

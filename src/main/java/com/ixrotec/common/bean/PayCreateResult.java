/*
 * Serializable result of creating a payment: a trade number, the amount as a string, and a body
 * that holds a URL.
 */
package com.ixrotec.common.bean;

import java.io.Serializable;

public class PayCreateResult implements Serializable {

    /**
     * outTradeNo : 1068313246762172416
     * actualAmount : 0.01
     * body : {}
     */


    public String outTradeNo;
    public String actualAmount;
    public BodyBean body;

    public static class BodyBean implements Serializable {
        public String url;
    }
}

/*
 * Response after saving an order: the order number and timeOut, which the field comment gives in
 * seconds.
 */
package com.ixrotec.common.bean;

public class SaveOrderResult {

    /**
     * orderNo : 1068310933767536640
     * timeOut : 300
     */


    public String orderNo;
    public long timeOut;//订单过期时间(秒)
}

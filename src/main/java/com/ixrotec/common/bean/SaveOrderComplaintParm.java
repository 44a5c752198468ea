/*
 * Request body for a complaint about an order, giving the order id, shop id and comment text.
 */
package com.ixrotec.common.bean;

public class SaveOrderComplaintParm {


    public int orderId;
    public int shopsId;
    public String comments;

}

/*
 * One status record for an order, with ids and status as ints and time and name as strings.
 */
package com.sylera.pocketradio.model.result;

import java.io.Serializable;

public class OrderRecordsListBean implements Serializable {

    public int id;
    public String operationTime;
    public String statusName;
    public String data;
    public int orderId;
    public int status;
}

/*
 * Wraps one OnsiteOrderListResult.OrderListBean, sharing the list item's shape.
 */
package com.sylera.pocketradio.model.result;

public class OnsiteOrderDetailResult {

    public OnsiteOrderListResult.OrderListBean order;
}

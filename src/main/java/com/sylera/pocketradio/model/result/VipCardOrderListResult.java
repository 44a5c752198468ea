/*
 * Wraps the list of VIP card orders, with one VipCardOrderListChildBean per order.
 */
package com.sylera.pocketradio.model.result;

import com.sylera.pocketradio.model.bean.VipCardOrderListChildBean;

import java.io.Serializable;
import java.util.List;

public class VipCardOrderListResult implements Serializable {
    public List<VipCardOrderListChildBean> list;
}

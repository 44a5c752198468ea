/*
 * Serializable list of MyCouponListBean entries, the same shape as MyCouponListResult under a
 * separate type.
 */
package com.sylera.pocketradio.model.result;

import com.ixrotec.common.bean.MyCouponListBean;

import java.io.Serializable;
import java.util.List;

public class MyCouponHistoryListResult implements Serializable {

    public List<MyCouponListBean> list;
}

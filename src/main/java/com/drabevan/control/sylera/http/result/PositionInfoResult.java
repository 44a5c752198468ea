/*
 * One page of position records from a position query, plus the overall count.
 */
package com.drabevan.control.sylera.http.result;

import com.ixrotec.common.bean.PositionInfoChildBean;

import java.io.Serializable;
import java.util.List;

public class PositionInfoResult implements Serializable {
    public List<PositionInfoChildBean> data;
    public int totalCount;//总数
}

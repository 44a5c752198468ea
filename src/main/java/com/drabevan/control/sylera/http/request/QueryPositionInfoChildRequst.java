/*
 * Paged query for the positions under one parent, defaulting to page 1 with 20 entries.
 */
package com.drabevan.control.sylera.http.request;

import java.io.Serializable;

public class QueryPositionInfoChildRequst implements Serializable {
    public String parentPositionId;
    public int pageNum = 1;//当前页
    public int pageSize = 20;//一页多少条数据
}

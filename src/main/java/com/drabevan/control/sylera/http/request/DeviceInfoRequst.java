/*
 * Device query body: the listed device IDs or one position, with page number and page size.
 */
package com.drabevan.control.sylera.http.request;

import java.io.Serializable;
import java.util.List;

public class DeviceInfoRequst implements Serializable {
    public List<String> dids;   //传入多个则返回多条数据
    public String positionId;
    public int pageNum;//当前页
    public int pageSize;//一页多少条数据
}

/*
 * Response holding a list of contacts and a pending count. The constants name the request types 0,
 * 1, 2 and 4; no constant has the value 3.
 */
package com.ixrotec.common.bean;

import java.util.List;

public class ContactResult {
    public static final int REQUEST_TYPE_ALL = 0;
    public static final int REQUEST_TYPE_V10 = 1;
    public static final int REQUEST_TYPE_EMERGENCY = 2;
    public static final int REQUEST_TYPE_PENDING = 4;

    public List<ContactInfoBean> list;
    public int pendingCount;
}

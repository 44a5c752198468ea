/*
 * Paging body with a remark and a package-private concurrent map s that starts empty.
 */
package com.sylera.pocketradio.model.param;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserInfoParamBody implements Serializable {
    public int pageCount;
    public String remark;
    Map<String, String> s = new ConcurrentHashMap<>();
}

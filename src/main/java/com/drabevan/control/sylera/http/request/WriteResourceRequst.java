/*
 * Values to write for one subject: a list of resource ID and value pairs, with each value kept as
 * a string.
 */
package com.drabevan.control.sylera.http.request;

import java.io.Serializable;
import java.util.List;

public class WriteResourceRequst implements Serializable {
    public String subjectId;
    public List<ResourceValueBean> resources;

    public static class ResourceValueBean {
        public String resourceId;
        public String value;
    }
}

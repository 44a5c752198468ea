/*
 * Request for current resource values: an intent and a body holding a list of subject and
 * resource-ID pairs, so several devices can be read in one call.
 */
package com.drabevan.control.sylera.http.request;

import java.io.Serializable;
import java.util.List;

public class QueryResourceValueRequst implements Serializable {
    public String intent;
    public QueryResourceValueData data;

    public static class QueryResourceValueBean{
        public String subjectId;
        public List<String> resourceIds;

        public QueryResourceValueBean(String subjectId, List<String> resourceIds){
            this.subjectId = subjectId;
            this.resourceIds = resourceIds;
        }

        /**
         * The no-argument constructors leave every field null for the caller to fill in.
         */
        public QueryResourceValueBean() {
        }
    }

    public static class QueryResourceValueData{
        public List<QueryResourceValueBean> resources;

        public QueryResourceValueData() {
        }
    }
}

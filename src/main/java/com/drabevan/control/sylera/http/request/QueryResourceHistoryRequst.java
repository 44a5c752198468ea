/*
 * History query request: an intent and a body naming one subject, its resource IDs, a time window
 * and a scan ID.
 */
package com.drabevan.control.sylera.http.request;

import java.io.Serializable;
import java.util.List;

public class QueryResourceHistoryRequst implements Serializable {
    public String intent;
    public QueryResourceValueData data;

    public static class QueryResourceValueData{
        public String startTime;
        public String endTime;
        public String scanId;
        /**
         * Asks for 300 records per request unless the caller sets another size.
         */
        public int size = 300;
        public String subjectId;
        public List<String> resourceIds;
    }
}

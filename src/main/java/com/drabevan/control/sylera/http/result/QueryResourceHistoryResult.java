/*
 * History query result: a scan ID and a list of timestamped subject and resource values.
 */
package com.drabevan.control.sylera.http.result;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class QueryResourceHistoryResult implements Serializable {
    public String scanId;
    public List<DataDTO> data;

    public static class DataDTO {
        public String subjectId;
        public String resourceId;
        public String value;
        /**
         * Returns 0.0f for a null or empty value and otherwise parses the text, so "21.5" gives
         * 21.5f; text that is not a number makes Float.valueOf throw NumberFormatException.
         */
        public Float getValue(){
            if(StringUtils.isEmpty(value)){
                return 0.0f;
            }
            return Float.valueOf(value);
        }

        public long timeStamp;
    }
}

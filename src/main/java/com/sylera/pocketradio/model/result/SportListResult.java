/*
 * Wraps one paging envelope, ListBean, whose counters and page flags are boxed and may be null.
 * Its result list holds step records with string coordinates and integer step, distance and time.
 */
package com.sylera.pocketradio.model.result;

import java.util.List;

public class SportListResult {

    public ListBean list;

    public static class ListBean {
        public Integer pageSize;
        public Integer totalCount;
        public Integer startIndex;
        public Integer endIndex;
        public Integer pageCount;
        public Integer currentPage;
        /**
         * Boolean fields may be null, so using them directly in a condition throws if they were
         * never set.
         */
        public Boolean lastPage;
        public Boolean firstPage;
        public Integer nextPage;
        public Integer previousPage;
        public String unit;
        public List<ResultBean> result;

        public static class ResultBean {
            public Integer step;
            public String latitude;
            public String longitude;
            public Integer userId;
            public String dateTime;
            public Integer id;
            public String location;
            public Integer sportDistance;
            public Integer sportTime;
        }
    }
}

/*
 * Carries a consultSwitch value and a list of entries whose numeric fields are boxed and may be
 * null. getCreateTime substitutes zero when the time is absent.
 */
package com.sylera.pocketradio.model.result;

import java.util.List;

public class ConsultListResult {
    public Integer consultSwitch;
    public List<ListBean> list;

    public static class ListBean {
        public Long createTime;

        /**
         * A null createTime is replaced by 0 and kept in the field.
         */
        public Long getCreateTime() {
            if (createTime == null) createTime = new Long(0);
            return createTime;
        }

        public String nick;
        public int state;
        public Integer userId;
        public Integer id;
        public Integer status;
        public Long updateTime;
        public Integer psychicUserId;
        public String uuid;
        public String avatar;
    }
}

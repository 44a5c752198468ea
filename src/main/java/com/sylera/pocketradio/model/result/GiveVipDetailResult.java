/*
 * Carries a detail record whose status is compared with the STATUS_ constants, a giveNumber count,
 * ShareMsgBean share data and rule text. Getters replace a null status and a null count with
 * defaults.
 */
package com.sylera.pocketradio.model.result;

import com.sylera.pocketradio.model.bean.ShareMsgBean;

public class GiveVipDetailResult {
    public static final int STATUS_ING_0 = 0;
    public static final int STATUS_SUCCESS_1 = 1;
    public DetailBean detail;

    public static class DetailBean {
        public Integer id;
        public Integer status;

        /**
         * A null status becomes -1 and is stored, a value matching neither STATUS_ING_0 nor
         * STATUS_SUCCESS_1.
         */
        public Integer getStatus() {
            if (status == null) status = new Integer(-1);
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public String targetUserMobile;
        public Integer userId;
        public Integer targetUserId;
    }

    public Integer giveNumber;

    /**
     * A null giveNumber becomes 0 and is stored, so callers can unbox the result without a null
     * check.
     */
    public Integer getGiveNumber() {
        if (giveNumber == null) giveNumber = new Integer(0);
        return giveNumber;
    }

    public void setGiveNumber(Integer giveNumber) {
        this.giveNumber = giveNumber;
    }

    public ShareMsgBean shareDetail;

    public static class ShareDetailBean {
        public String title;
        public String content;
        public String url;
    }

    public RuleBean rule;

    public static class RuleBean {
        public String content;
        public String title;
    }
}

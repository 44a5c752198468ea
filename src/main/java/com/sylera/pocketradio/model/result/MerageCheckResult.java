/*
 * Wraps one MerageCheckBean message, which holds sender and receiver ids, type, status, long
 * timestamps and the related UserInfo.
 */
package com.sylera.pocketradio.model.result;

import com.ixrotec.common.bean.UserInfo;

public class MerageCheckResult {

    public MerageCheckBean msg;

    public static class MerageCheckBean {
        public String id;
        public long createTime;
        public long updateTime;
        public int sendUid;
        public int receiveUid;
        public int type;
        public int status;
        public UserInfo user;
    }
}

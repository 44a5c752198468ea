/*
 * Serializable app-version record wrapped under result. It holds the package, version name and
 * code, OS, upgrade policy, download URL with its md5, and the upgrade text.
 */
package com.ixrotec.common.bean;

import java.io.Serializable;

public class UniGetLastResult implements Serializable {

    public ResultDTO result;

    public static class ResultDTO implements Serializable {
        public Integer id;

        public Long createTime;

        public Long updateTime;


        public String channelId;

        public String appChannel;

        public String appName;
        // 操作系统 1安卓 2IOS
        public String os;

        public String pkg;

        public String appVersion;

        public Integer versionCode;

        /**
         * A null versionCode becomes 0, lower than any positive code, and is stored back.
         */
        public Integer getVersionCode() {
            if (versionCode == null)
                versionCode = 0;
            return versionCode;
        }

        //版本策略 1提示升级 2强制升级 3静默升级
        public Integer upgradePolicy;
        public String md5;
        public String url;
        public String upgradeInfo;//升级文案
        public Integer status;
    }

}

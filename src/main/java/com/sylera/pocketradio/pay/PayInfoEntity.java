/*
 * Holds the WeChat pay parameters of a server's pay answer, nested as callPayInfo and read through
 * getters only.
 */
package com.sylera.pocketradio.pay;

import java.io.Serializable;

/** What the server answers to an order to pay: the WeChat pay parameters. */
public class PayInfoEntity implements Serializable {
    private WXPayInfo callPayInfo;

    public WXPayInfo getCallPayInfo() {
        return callPayInfo;
    }

    /**
     * Read-only set of the fields a WeChat pay request needs; Serializable like its holder, so the
     * whole answer can be passed through an Intent.
     */
    public static class WXPayInfo implements Serializable {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String packageValue;
        private String sign;
        /**
         * A long, unlike the other fields, so a caller that hands it on as text must convert it.
         */
        private long timeStamp;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getSign() {
            return sign;
        }

        public long getTimeStamp() {
            return timeStamp;
        }
    }
}

/*
 * Response that holds usage limits and a pool entry of app credentials. Each limit getter
 * substitutes a default on null: listenLimit 1, consultationLimit 0, doctorLimit 1, showDay 30 and
 * dayLimit 1200. All of them except getDayLimit store the default back into the field. getDayLimit
 * returns 1200 without touching dayLimit, so that field stays null after the call.
 */
package com.ixrotec.common.bean;

public class TestSnResult {

    /**
     * showDay :30天记录
     * appid :  appid
     */


    public Long listenLimit;

    public Long getListenLimit() {
        if (listenLimit == null)
            listenLimit = new Long(1L);
        return listenLimit;
    }

    public Long showDay;

    //
//    consultationLimit :  0 无限制, > 0执行限制
//    doctorLimit :  -1 不限制  >0执行
//    dayLimit :  每天多少分钟  1200
//    hhShareButton: true代表只能晚上转写
    public Integer consultationLimit;

    /**
     * The comment above says 0 means no limit, so a missing value reads as unlimited.
     */
    public Integer getConsultationLimit() {
        if (consultationLimit == null)
            consultationLimit = new Integer(0);
        return consultationLimit;
    }

    public Integer doctorLimit;

    /**
     * The comment gives -1 as no limit. The null default of 1 is therefore a positive limit, not
     * unlimited.
     */
    public Integer getDoctorLimit() {
        if (doctorLimit == null)
            doctorLimit = new Integer(1);
        return doctorLimit;
    }

    public Long dayLimit;

    /**
     * The comment above gives this as minutes per day.
     */
    public Long getDayLimit() {
        if (dayLimit == null)
            return new Long(1200L);
        return dayLimit;
    }

    public Long getShowDay() {
        if (showDay == null)
            showDay = new Long(30L);
        return showDay;
    }


    /**
     * Stays false when not sent. The comment above says true restricts transcription to evening
     * use.
     */
    public boolean hhShareButton = false;

    public Long useLimit;
    public String videoUrl;


    public TestPoolBean testPool;

    /**
     * Pool entry holding channel, device and app credentials, a currentUid, an expiry and a
     * status. All numeric fields are boxed and may be null.
     */
    public static class TestPoolBean {
        /**
         * id : 10086
         * channelId : 810306
         * deviceId : abcdefg
         * appid : appid
         * appKey : YOUR_APP_KEY
         * appSecret : YOUR_APP_SECRET
         * expired : 30
         * status : 0
         */

        public Integer id;
        public String channelId;
        public String deviceId;
        public String appid;
        public String appKey;
        public String appSecret;
        public Long currentUid;
        public Long expired;
        public Integer status;
    }

    public static final int maxDataValue999999 = 999999;


}

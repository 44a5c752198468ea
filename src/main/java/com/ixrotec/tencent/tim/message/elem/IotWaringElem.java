/*
 * A wrapper whose single data field holds the device and message text for one notice.
 */
package com.ixrotec.tencent.tim.message.elem;

/**
 * 异常通知TIM payload对应实体类
 */
public class IotWaringElem {

    /**
     * Null until assigned, so check it before reading any detail.
     */
    public IotWaringChildElem data;

    public static class IotWaringChildElem {
        /**
         * 设备名称
         */
        public String deviceName;
        /**
         * 异常标题
         */
        public String title;
        /**
         * 异常内容
         */
        public String content;
        /**
         * 设备did
         */
        public String did;
        /**
         * 设备型号
         */
        public String model;
    }

}

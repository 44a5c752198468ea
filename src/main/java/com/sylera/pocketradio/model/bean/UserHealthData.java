/*
 * Holds one health record: an id, creation time, an int type code, device details, raw data text
 * and a nested DataDTO. DataDTO carries fields for many measurement kinds at once, such as blood
 * pressure, oxygen, temperature, uric acid, pulse, sugar and date parts, so which fields are
 * filled depends on type. MeasurementResultDTO adds a level, a theme color string and a
 * description for showing the verdict.
 */
package com.sylera.pocketradio.model.bean;

import java.io.Serializable;

public class UserHealthData implements Serializable {

    public Integer id;
    public Long createTime;
    /**
     * 数据类型
     */
    public int type;

    /**
     * 数据内容
     */
    public DataDTO data;
    public String deviceModel;

    public String deviceName;

    public String rawData;

    public static class DataDTO {
        public String bloodPressureUnit;
        public String meanArterialPressure;
        public String diastolicPressure;
        public String systolicPressure;
        public String bloodOxygen;
        public String temperature;
        public String uricAcid;
        public String pulse;
        /**
         * 日期年转为 / 用于显示
         */
        public String year;
        /**
         * 日期月转为 / 用于显示
         */
        public String month;
        /**
         * 日期日转为 / 用于显示
         */
        public String day;
        /**
         * 时间时转为 / 用于显示
         */
        public String hour;
        /**
         * 时间分转为 / 用于显示
         */
        public String minutes;
        /**
         * 时间秒转为 / 用于显示
         */
        public String seconds;
        /**
         * 上传的日期，计步数据使用
         */
        public String dateTime;

        public String bloodSugar;

        /**
         * 监测结果枚举 接收
         */
        public MeasurementResultDTO measurementResult;

        /**
         * 模板id
         */
        public Integer doctorServiceId;

        /**
         * themeColor is a color string such as "#666666", stored as text.
         */
        public static class MeasurementResultDTO {
            /**
             * level : NORMAL
             * themeColor : #666666
             * des : 正常
             */
            public String level;
            public String themeColor;
            public String des;
        }
    }
}

/*
 * Holds a parsed weather response made of daily entries, alarms and a location, with plain getters
 * and setters. getCurrentDayAlarm picks the alarm published today, and the nested WeatherDataInfo
 * holds one day's values as strings, its getTp falling back to min_tp when tp is empty.
 */
package com.sylera.pocketradio.model.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.List;

public class WeatherData {
    private List<WeatherDataInfo> data;
    private List<AlarmEntity> alert;
    private String loc;

    public List<WeatherDataInfo> getData() {
        return data;
    }

    public void setData(List<WeatherDataInfo> data) {
        this.data = data;
    }

    /**
     * Returns the first alarm in list order whose pub_time contains today's date as yyyy-MM-dd, or
     * null when alert is null, empty or has no match. The test is a substring match, so a pub_time
     * of today's date followed by a clock time matches, but a date written in any other format
     * never does.
     */
    public AlarmEntity getCurrentDayAlarm(){
        if(CollectionUtils.isNotEmpty(alert)){
            for(AlarmEntity alarmEntity : alert){
                String nowString = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
                // Skips null or blank pub_time values so contains is never called on null.
                if(!TextUtils.isEmpty(alarmEntity.getPub_time()) && alarmEntity.getPub_time().contains(nowString)){
                    return alarmEntity;
                }
            }
        }
        return null;
    }

    public void setAlert(List<AlarmEntity> alert) {
        this.alert = alert;
    }

    public List<AlarmEntity> getAlert() {
        return alert;
    }

    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public static class WeatherDataInfo {
        private String condition;
        private String date;
        private String is_asked;
        private String max_tp;
        private String min_tp;
        private String pm25;
        private String quality;
        private String tp;
        private String wind_direct;
        private String wind_lv;

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getIs_asked() {
            return is_asked;
        }

        public void setIs_asked(String is_asked) {
            this.is_asked = is_asked;
        }

        public String getMax_tp() {
            return max_tp;
        }

        public void setMax_tp(String max_tp) {
            this.max_tp = max_tp;
        }

        public String getMin_tp() {
            return min_tp;
        }

        public void setMin_tp(String min_tp) {
            this.min_tp = min_tp;
        }

        public String getPm25() {
            return pm25;
        }

        public void setPm25(String pm25) {
            this.pm25 = pm25;
        }

        public String getQuality() {
            return quality;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        /**
         * If tp is null or empty, copies min_tp into the field before returning, so the fallback
         * sticks: with tp empty and min_tp "12", the first call stores and returns "12", and later
         * setMin_tp calls no longer change it. If min_tp is empty too, the check repeats on every
         * call.
         */
        public String getTp() {
            if(TextUtils.isEmpty(tp)){
                tp = getMin_tp();
            }
            return tp;
        }

        public void setTp(String tp) {
            this.tp = tp;
        }

        public String getWind_direct() {
            return wind_direct;
        }

        public void setWind_direct(String wind_direct) {
            this.wind_direct = wind_direct;
        }

        public String getWind_lv() {
            return wind_lv;
        }

        public void setWind_lv(String wind_lv) {
            this.wind_lv = wind_lv;
        }

        @Override
        public String toString() {
            // Reads the tp field directly, so the min_tp fallback shows here only after getTp has
            // run.
            return "WeatherData{" +
                    "condition='" + condition + '\'' +
                    ", date='" + date + '\'' +
                    ", is_asked='" + is_asked + '\'' +
                    ", max_tp='" + max_tp + '\'' +
                    ", min_tp='" + min_tp + '\'' +
                    ", pm25='" + pm25 + '\'' +
                    ", quality='" + quality + '\'' +
                    ", tp='" + tp + '\'' +
                    ", wind_direct='" + wind_direct + '\'' +
                    ", wind_lv='" + wind_lv + '\'' +
                    '}';
        }
    }
}

/*
 * Radio detail: the station name plus its schedule of programs with start and end times.
 */
package com.sylera.her.audio.model;

import java.util.List;

/** 电台详情与节目单。 */
public class YuntingRadioDetail {
    public String name;
    public List<PlayBillListBean> playBillList;

    public static class PlayBillListBean {
        public String name;
        public String programName;
        /** HH:mm */
        public String startTime;
        /** HH:mm */
        public String endTime;
    }
}

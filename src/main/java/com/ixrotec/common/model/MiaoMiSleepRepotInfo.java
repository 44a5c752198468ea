/*
 * A Serializable sleep report that keeps every field as a string, including the rates, the score,
 * the night get-up count and the fields ending in _ts. Callers do any numeric conversion.
 */
package com.ixrotec.common.model;

import java.io.Serializable;

public class MiaoMiSleepRepotInfo implements Serializable {
    public String type;
    public String sleep_time;
    public String sleep_efficiency;
    public String sleep_quality_score;
    public String sleep_awake_rate;
    public String sleep_light_rate;
    public String sleep_deep_rate;
    public String sleep_rem_rate;
    public String night_getup_num;
    public String time_sleep_asleep_ts;
    public String time_sleep_awake_ts;
    public String time_sleep_lie_down_ts;
    public String time_sleep_get_up_ts;
}

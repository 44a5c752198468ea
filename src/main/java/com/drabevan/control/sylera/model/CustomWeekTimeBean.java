/*
 * Serializable holder of one time entry: the flag isSel and the long values timeMil,
 * startTimePeriod and endTimePeriod.
 */
package com.drabevan.control.sylera.model;

import java.io.Serializable;

public class CustomWeekTimeBean implements Serializable {
    public boolean isSel;
    public long timeMil;
    public long startTimePeriod;
    public long endTimePeriod;
}

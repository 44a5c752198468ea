/*
 * Holds one day's step total, keyed by its date string; steps is never null, because it starts at
 * 0 and setSteps maps null to 0.
 */
package com.sylera.pocketradio.stepcounter.bean;

/** The steps counted on one day (curDate, yyyy-MM-dd). */
public class StepEntity {
    private String curDate;
    private Integer steps = 0;

    public String getCurDate() {
        return curDate;
    }

    public void setCurDate(String curDate) {
        this.curDate = curDate;
    }

    public Integer getSteps() {
        return steps;
    }

    public void setSteps(Integer steps) {
        this.steps = steps == null ? 0 : steps;
    }
}

package com.sylera.pocketradio.model.bean;

/** A memorial day of the user: its name and its date (ms), kept as JSON in the user's info. */
public class Anniversary {
    private String anniversaryName;
    private long anniversaryTime;

    public String getAnniversaryName() {
        return anniversaryName;
    }

    public void setAnniversaryName(String anniversaryName) {
        this.anniversaryName = anniversaryName;
    }

    public long getAnniversaryTime() {
        return anniversaryTime;
    }

    public void setAnniversaryTime(long anniversaryTime) {
        this.anniversaryTime = anniversaryTime;
    }
}

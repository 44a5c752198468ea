package com.sylera.pocketradio.model.bean;

/** A memorial day of the user: its name and its date (ms), kept as JSON in the user's info. */
public class Anniversary {
    private String anniversaryName;
    private Long anniversaryTime;

    public String getAnniversaryName() {
        return anniversaryName;
    }

    public void setAnniversaryName(String anniversaryName) {
        this.anniversaryName = anniversaryName;
    }

    public Long getAnniversaryTime() {
        return anniversaryTime;
    }

    public void setAnniversaryTime(Long anniversaryTime) {
        this.anniversaryTime = anniversaryTime;
    }
}

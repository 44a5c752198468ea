package com.ixrotec.common.remind.model;

/**
 * A reminder to put into the phone's calendar: which calendar, title, start and end (ms), and
 * whether it alerts at the start.
 */
public class CalendarEventParams {
    private long calId;
    private String title;
    private long start;
    private long end;
    private boolean alerm;

    public long getCalId() { return calId; }
    public void setCalId(long calId) { this.calId = calId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public long getStart() { return start; }
    public void setStart(long start) { this.start = start; }
    public long getEnd() { return end; }
    public void setEnd(long end) { this.end = end; }
    public boolean isAlerm() { return alerm; }
    public void setAlerm(boolean alerm) { this.alerm = alerm; }
}

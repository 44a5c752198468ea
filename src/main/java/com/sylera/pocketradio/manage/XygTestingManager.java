/*
 * Holds three long values, a start time, a status and a report time, behind a single shared
 * instance with plain getters and setters. The fields are static, so every access goes through the
 * same storage whichever reference is used.
 */
package com.sylera.pocketradio.manage;

public class XygTestingManager {

    public static String TAG = XygTestingManager.class.getSimpleName();

    public static XygTestingManager getInstance() {
        return XygTestingManager.SingletonHolder.instance;
    }

    /**
     * All three stay 0 until a setter is called; nothing else in this class changes them.
     */
    private static long xygStartTime;
    private static long xygStatus;
    private static long xygReportTime;

    private XygTestingManager() {

    }

    public long getXygStartTime(){
        return xygStartTime;
    }

    public void setXygStartTime(long startTime){
        this.xygStartTime=startTime;
    }

    public long getXygStatus()  { return xygStatus; }

    public void setXygStatus(long status) { this.xygStatus = status; }

    public long getXygReportTime(){
        return xygReportTime;
    }

    public void setXygReportTime(long startTime){
        this.xygReportTime=startTime;
    }

    private static class SingletonHolder {
        private final static XygTestingManager instance = new XygTestingManager();
    }
}

/*
 * Carries one report entry: an integer type, a data string and an optional score string.
 */
package com.sylera.pocketradio.aizo;

public class EiotReportData {


    public int type;
    public String data;
    public String score;

    /**
     * Leaves score null; only the three-argument constructor sets it.
     */
    public EiotReportData(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public EiotReportData(int type, String data, String score) {
        this.type = type;
        this.data = data;
        this.score = score;
    }
}

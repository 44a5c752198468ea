/*
 * Holds hospital, doctor, location, notice and department text, plus admission time, surgery time
 * and stay duration, all as strings.
 */
package com.sylera.pocketradio.model.result;

import java.io.Serializable;

public class OrderDetailStatus13Bean implements Serializable {
    public String hospital;
    public String doctor;
    public String location;
    public String notice;
    public String departmentName;

    public String admissionTime;
    public String surgeryTime;
    public String stayDuration;
}

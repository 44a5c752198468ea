/*
 * Serializable record that pairs a device's did and model with an isWarning flag and the
 * QueryResourceValueResult it carries.
 */
package com.drabevan.control.sylera.model;

import com.drabevan.control.sylera.http.result.QueryResourceValueResult;

import java.io.Serializable;

public class WarningResult implements Serializable {
    public String did;
    public String model;
    public boolean isWarning;
    public QueryResourceValueResult result;
}

/*
 * Current value of one resource of one subject, with its timestamp.
 */
package com.drabevan.control.sylera.http.result;

import java.io.Serializable;

public class QueryResourceValueResult implements Serializable {
    public String subjectId;
    public String resourceId;
    public String value;
    public long timeStamp;
}

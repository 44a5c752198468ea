/*
 * Outcome of a write for one subject, given as an error code.
 */
package com.drabevan.control.sylera.http.result;

import java.io.Serializable;

public class WriteResourceResult implements Serializable {
    public String subjectId;
    public int errorCode;
}

package com.drabevan.control.sylera.http.result;

import java.io.Serializable;

/**
 * Reply of the device cloud's intent API: code 0 is success, message explains a failure, result
 * holds the data of the intent.
 */
public class AqaraResult<T> implements Serializable {
    public int code;
    public String message;
    public String msgDetails;
    public String requestId;
    public T result;
}

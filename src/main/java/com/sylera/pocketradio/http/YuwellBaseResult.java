/*
 * Generic reply wrapper for the partner API: it holds a payload, a numeric error code and a
 * message, read and written through short accessors named d, c and m.
 */
package com.sylera.pocketradio.http;

import java.io.Serializable;

public class YuwellBaseResult<T> implements Serializable {

  private T data;
  private long errorCode;
  private String msg;

  public String getM() {
    return msg;
  }

  public void setM(String msg) {
    this.msg = msg;
  }

  public void setD(T data) {
    this.data = data;
  }

  public T getD() {
    return data;
  }

  public long getC() {
    return errorCode;
  }

  public void setC(long errorCode) {
    this.errorCode = errorCode;
  }

  @Override
  public String toString() {
    // Labels the fields c, d and m to match the accessor names, not the field names.
    return "BaseResult{" +
            "c=" + errorCode +
            ", d=" + data +
            ", m='" + msg + '\'' +
            '}';
  }
}

/*
 * Generic reply envelope: c is the numeric result code, m the message and d the payload of type T,
 * all filled by Gson through the fields. Serialization succeeds at runtime only when d is itself
 * serializable.
 */
package com.ixrotec.common.http;

import java.io.Serializable;

public class BaseResult<T> implements Serializable {

    /**
     * c : 返回码
     * m : 返回信息
     * d : 返回数据
     */

    private long c;
    private String m;
    private T d;

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }


    public void setD(T d) {
        this.d = d;
    }

    public T getD() {
        return d;
    }

    public void setC(long c) {
        this.c = c;
    }

    public long getC() {
        return c;
    }

    @Override
    public String toString() {
        // Prints c, d and m, quoting only m; d appears through its own toString.
        return "BaseResult{" +
                "c=" + c +
                ", d=" + d +
                ", m='" + m + '\'' +
                '}';
    }
}

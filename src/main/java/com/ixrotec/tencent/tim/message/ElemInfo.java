package com.ixrotec.tencent.tim.message;

import java.io.Serializable;

/**
 * The JSON payload of a custom message: type (a MessageType code), msg (its body, parsed as T)
 * and msgId.
 */
public class ElemInfo<T> implements Serializable {

    private int type;
    private String msgId;
    private T msg;

    public int getType() {
        return type;
    }

    public String getMsgId() {
        return msgId;
    }

    public T getMsg() {
        return msg;
    }
}

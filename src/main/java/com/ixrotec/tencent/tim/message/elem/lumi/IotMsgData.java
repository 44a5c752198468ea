package com.ixrotec.tencent.tim.message.elem.lumi;

import java.io.Serializable;

/**
 * The IoT push carried in IotMsgElem.message: an event (eventType, e.g. gateway_online) or a
 * report (msgType, e.g. resource_report), with data typed per kind by MessageInfoUtil.
 */
public class IotMsgData<T> implements Serializable {

    private String msgType;
    private String eventType;
    private T data;

    public String getMsgType() {
        return msgType;
    }

    public String getEventType() {
        return eventType;
    }

    public T getData() {
        return data;
    }
}

/*
 * A generic envelope that pairs a message string with data typed by T.
 */
package com.ixrotec.tencent.tim.message.elem.lumi;

import java.io.Serializable;

public class IotMsgElem<T> implements Serializable{

    public String message;

    public IotMsgData<T> data;

}

/*
 * Has the same two fields as the offline counterpart: a did and a time string.
 */
package com.ixrotec.tencent.tim.message.elem.lumi;

import java.io.Serializable;

public class IotMsgSubdeviceOnline implements Serializable {

    public String did;

    public String time;
}

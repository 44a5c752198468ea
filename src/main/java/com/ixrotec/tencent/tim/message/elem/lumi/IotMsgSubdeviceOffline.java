/*
 * Holds a single did and a time string, both as public fields.
 */
package com.ixrotec.tencent.tim.message.elem.lumi;

import java.io.Serializable;

public class IotMsgSubdeviceOffline implements Serializable {

    public String did;

    public String time;

}

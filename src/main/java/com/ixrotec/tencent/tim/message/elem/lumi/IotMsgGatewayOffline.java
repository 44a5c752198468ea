/*
 * Holds a did, the list of subDids tied to it, and a time string.
 */
package com.ixrotec.tencent.tim.message.elem.lumi;

import java.io.Serializable;
import java.util.List;

public class IotMsgGatewayOffline implements Serializable {

    public String did;

    public List<String> subDids;

    public String time;

}

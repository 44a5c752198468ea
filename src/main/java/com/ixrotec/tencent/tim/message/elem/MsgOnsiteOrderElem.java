package com.ixrotec.tencent.tim.message.elem;

/**
 * Body of an on-site service booking (MSG_TYPE_BEHAVIOR_ONSITEORDER).
 */
public class MsgOnsiteOrderElem {

    public String serviceName;
}

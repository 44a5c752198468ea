package com.ixrotec.tencent.tim.message.elem;

/**
 * Body of an activity notice (MSG_TYPE_OP_ACTIVITY); content is the text shown.
 */
public class MsgOpActivityElem {

    public String content;
}

package com.ixrotec.tencent.tim.message.elem;

/**
 * Body of a behaviour/operation notice (MSG_TYPE_BEHAVIOR_OPERATION); content is the text shown.
 */
public class MsgBoperationElem {

    public String content;
}

package com.ixrotec.tencent.tim.message.elem;

/**
 * Body of a look-point notice (MSG_TYPE_LOOK_POINT); content is the text shown.
 */
public class MsgLookPointElem {

    public String content;
}

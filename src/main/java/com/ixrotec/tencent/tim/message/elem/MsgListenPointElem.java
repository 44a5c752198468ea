package com.ixrotec.tencent.tim.message.elem;

/**
 * Body of a listen-point notice (MSG_TYPE_LISTEN_POINT); content is the text shown.
 */
public class MsgListenPointElem {

    public String content;
}

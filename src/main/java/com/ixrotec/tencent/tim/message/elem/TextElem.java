package com.ixrotec.tencent.tim.message.elem;

/**
 * Body of a text message (MessageType.MSG_TYPE_TEXT).
 */
public class TextElem {

    private String text;

    public String getText() {
        return text;
    }
}

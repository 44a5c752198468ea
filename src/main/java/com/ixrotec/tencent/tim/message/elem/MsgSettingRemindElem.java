package com.ixrotec.tencent.tim.message.elem;

/**
 * Body of a reminder set for the user (MSG_TYPE_SETTING_REMIND); content is the text shown.
 */
public class MsgSettingRemindElem {

    public String content;
}

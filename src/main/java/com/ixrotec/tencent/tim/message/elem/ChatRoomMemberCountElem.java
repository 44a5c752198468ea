package com.ixrotec.tencent.tim.message.elem;

/**
 * Body of a MSG_TYPE_CHATROOM_MEMBERCOUNT message. No field of it is read in the app.
 */
public class ChatRoomMemberCountElem {
}

package com.ixrotec.tencent.tim.event;

import com.ixrotec.tencent.tim.message.MessageInfo;

/**
 * Tells the message lists that a message changed; type says how (ContactsPendingFragment posts 2
 * for a handled friend request, just before the message is deleted).
 */
public class MessageSyncEvent {

    public int type;
    public MessageInfo messageInfo;

    public MessageSyncEvent(int type, MessageInfo messageInfo) {
        this.type = type;
        this.messageInfo = messageInfo;
    }
}

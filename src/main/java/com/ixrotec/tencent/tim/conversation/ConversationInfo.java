/*
 * Mutable holder of one conversation's type, unread count, peer id, SDK conversation id, group
 * flag, last message and its time. Only the unread count can be read back; every other field is
 * set through its setter alone.
 */
package com.ixrotec.tencent.tim.conversation;

import com.ixrotec.tencent.tim.message.MessageInfo;

/**
 * One conversation as the chat layer shows it, built from the SDK conversation.
 */
public class ConversationInfo {

    private int type;
    /**
     * Stays 0 until setUnRead is called.
     */
    private int unRead;
    private String id;
    private String conversationId;
    private boolean group;
    private long lastMessageTime;
    private MessageInfo lastMessage;

    public void setType(int type) {
        this.type = type;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public void setLastMessage(MessageInfo lastMessage) {
        this.lastMessage = lastMessage;
    }
}

package com.ixrotec.tencent.tim.chat;

import java.io.Serializable;

/**
 * The chat a ChatManagerKit works on: type 1 is C2C, 2 is group; id is the peer user or group.
 */
public class ChatInfo implements Serializable {

    private int type;
    private String id;
    private String chatName;

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}

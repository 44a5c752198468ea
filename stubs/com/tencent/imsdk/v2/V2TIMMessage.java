// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served): V2TIMMessage.
// A C2C message as one user's message store holds it: userID is the peer, sender who sent it.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMMessage implements Serializable {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;

    /** Whose message store holds this copy. */
    String owner;
    String msgID;
    String sender;
    String userID;
    String groupID;
    long timestamp;
    long seq;
    int elemType = V2TIM_ELEM_TYPE_NONE;
    V2TIMCustomElem customElem;
    int status = V2TIM_MSG_STATUS_SEND_SUCC;
    boolean read;
    boolean peerRead;
    String nameCard;
    int localCustomInt;
    String localCustomData = "";

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public int getStatus() {
        return status;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isPeerRead() {
        return peerRead;
    }

    public String getNameCard() {
        return nameCard;
    }

    public int getLocalCustomInt() {
        return localCustomInt;
    }

    /**
     * Both local custom values live only on this object in memory, whereas the SDK also saves them
     * to its local message database.
     */
    public void setLocalCustomInt(int localCustomInt) {
        this.localCustomInt = localCustomInt;
    }

    public String getLocalCustomData() {
        return localCustomData;
    }

    public void setLocalCustomData(String localCustomData) {
        this.localCustomData = localCustomData;
    }

    @Override
    public String toString() {
        return "V2TIMMessage{msgID=" + msgID + ", sender=" + sender + ", userID=" + userID + ", elemType=" + elemType + "}";
    }
}

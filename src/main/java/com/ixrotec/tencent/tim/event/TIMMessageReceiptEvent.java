package com.ixrotec.tencent.tim.event;

import com.tencent.imsdk.v2.V2TIMMessageReceipt;

/**
 * Posted by TIMKitImpl for each C2C read receipt: the peer has read the messages up to the
 * receipt's timestamp.
 */
public class TIMMessageReceiptEvent {

    public V2TIMMessageReceipt receipt;

    public TIMMessageReceiptEvent(V2TIMMessageReceipt receipt) {
        this.receipt = receipt;
    }
}

/*
 * Envelope that nests a ShareMsgBean under a data field.
 */
package com.sylera.pocketradio.model.bean;

import java.io.Serializable;

public class ShareMsgHhBean implements Serializable {

    public ShareMsgBean data;
}

/*
 * Serializable item of a feed activity message: who acted and how (operateType), which feed and
 * its image, text or voice, the reply target, status, read flag and times.
 */
package com.sylera.pocketradio.model.bean;

import java.io.Serializable;

public class DynamicMsgChildBean implements Serializable {

    public int id;
    public int operateId;
    public String operateNick;
    public String operateAvatar;
    public int uid;
    public int feedId;
    public String feedImgUrl;
    public int operateType;
    public int parentId;
    public String feedContent;
    public int toId;
    public String toNick;
    public int status;
    public String content;
    public long createTime;
    public long updateTime;
    public int isRead;
    public int feedType;
    public String voiceUrl;
}

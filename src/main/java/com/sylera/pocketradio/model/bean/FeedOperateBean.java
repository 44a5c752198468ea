/*
 * Serializable record of one action on a feed, such as a comment or a praise, distinguished by
 * operateType; it also has text content and voiceTime.
 */
package com.sylera.pocketradio.model.bean;

import java.io.Serializable;

public class FeedOperateBean implements Serializable {

    public int operateId;
    public int uid;
    public int feedId;
    public int operateType;//操作类型
    public int parentId;
    public int status;
    public String operateNick;
    public String operateAvatar;
    public long updateTime;
    public long createTime;
    public String content;
    public int id;
    public int voiceTime;
}

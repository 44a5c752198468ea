/*
 * Body for a feed comment or like, with sender details, an optional voice clip and reply
 * targeting.
 */
package com.sylera.pocketradio.model.param;

import java.io.Serializable;

public class SendFeedOperateBody implements Serializable {
    public long uid;
    public String nick;
    public String avatar;
    public int feedId;
    public String content;
    public String voiceUrl;
    public int voiceTime;
    /**
     * Boxed, so it can be null as well as 0.
     */
    public Integer toId; // 接受评论人id(当parentId=0且type=1时toId=0)
    public int parentId; // 评论的父级id
    public int operateType; // 评论类型(1:评论 2:点赞)
}

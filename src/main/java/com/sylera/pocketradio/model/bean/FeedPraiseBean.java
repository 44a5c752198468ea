/*
 * Praise entry on a feed; uid is a String while the other ids are numbers.
 */
package com.sylera.pocketradio.model.bean;

public class FeedPraiseBean {

    public String content;
    public long feedId;
    public long id;
    public String operateAvatar;
    public Integer operateId;
    public String operateNick;
    public long operateType;
    public long parentId;
    public String uid;
}

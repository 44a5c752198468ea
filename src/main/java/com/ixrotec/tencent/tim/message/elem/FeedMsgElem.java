package com.ixrotec.tencent.tim.message.elem;

/**
 * Body of a like/comment notice on a feed (MSG_TYPE_FEED_MSG_LIKE_COMMENT).
 */
public class FeedMsgElem {

    /** The friend who liked or commented. */
    public String friendAvatar;
    public String friendNick;
    public String content;
    /** The feed to open. */
    public String feedId;
}

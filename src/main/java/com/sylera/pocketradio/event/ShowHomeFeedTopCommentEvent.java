/*
 * Pairs an unread count with a FeedMsgElem message element, both set in the constructor and
 * publicly writable.
 */
package com.sylera.pocketradio.event;

import com.ixrotec.tencent.tim.message.elem.FeedMsgElem;

public class ShowHomeFeedTopCommentEvent {
    public int unReadCount;
    public FeedMsgElem elem;
    public ShowHomeFeedTopCommentEvent(int unReadCount,FeedMsgElem elem){
        this.unReadCount = unReadCount;
        this.elem = elem;
    }
}

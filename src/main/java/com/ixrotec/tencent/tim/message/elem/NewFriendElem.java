package com.ixrotec.tencent.tim.message.elem;

/**
 * Body of a friend request (MSG_TYPE_NEW_FRIEND); id is the request id the contacts list holds.
 */
public class NewFriendElem {

    public long id;
}

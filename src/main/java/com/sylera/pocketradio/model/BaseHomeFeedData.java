/*
 * Plain holder for a feed item's publisher: avatar, user id, nickname and role text.
 */
package com.sylera.pocketradio.model;

public class BaseHomeFeedData {
    /**
     * 发布人头像
     */
    public String userAvatar;
    /**
     * 该数据发布的用户Id
     */
    public long userId;
    public String roleAuthorityContent;
    /**
     * 用户昵称
     */
    public String userName;
}

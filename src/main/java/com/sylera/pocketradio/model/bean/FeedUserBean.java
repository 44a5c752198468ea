/*
 * Publisher details for a feed: avatar, name, id and service name.
 */
package com.sylera.pocketradio.model.bean;

public class FeedUserBean {

    public String userAvatar;
    public String serviceName;
    public String userName;
    public long userId;
}

/*
 * Flat record for a linked device and the friend on it: ids, nickname, avatar, background image,
 * sex, blood type, birthday, online state, a no-answer flag and whether the friend is a watch
 * user.
 */
package com.sylera.pocketradio.model.bean;

public class DeviceInfoBean {
    public long id;
    public String remark;
    public String bloodType;
    public String friendNick;
    public String friendId;
    public int sex;
    public String deviceId;
    public String backgroundImgUrl;
    public long uid;
    public String friendAvatar;
    public int onlineState;
    public int noAnswer;
    public long birthday;
    public boolean isWatchUser;

}

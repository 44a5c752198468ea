/*
 * Holds fixed four-digit string codes, one per notifier kind, each distinct, so code comparing
 * against them can tell the kinds apart.
 */
package com.ixrotec.tencent.tim;

public class TIMKitConstants {
    public static final String ACCOUT_DYNCIA_NOTIFIER = "1111";
    public static final String ACCOUT_CONTACT_NOTIFIER = "1112";
    public static final String FEED_LIKE_COMMENT_NOTIFIER = "1113";
    public static final String HOME_FEED_BANNER_NOTIFIER = "1114";
    public static final String ACCOUT_SCREEN_NOTIFIER = "9999";

    //普通消息
    public static final String ACCOUT_NORMAL_NOTIFIER = "8888";

    //IOT PUSH
    public static final String ACCOUT_IOT = "7777";
}

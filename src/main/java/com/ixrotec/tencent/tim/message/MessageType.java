/*
 * Integer ids for the custom payload types, matched against the JSON type field in
 * MessageInfoUtil.ele2MessageInfo and reused as the list item type. A value with no case in that
 * switch is converted as MSG_TYPE_UNKNOWN.
 */
package com.ixrotec.tencent.tim.message;

/**
 * 消息类型，由应用内部的ID定义
 */
public class MessageType {
    /**
     * Assigned by the converter to every payload type its switch does not handle.
     */
    public static final int MSG_TYPE_UNKNOWN = -1;// 未知消息类型
    /**
     * Refers to a custom JSON text payload; the converter does not handle the SDK's own text
     * elements.
     */
    public static final int MSG_TYPE_TEXT = 1;// 文本消息

    public static final int MSG_TYPE_CHAT_INVITE = 4002;// 聊天邀请消息

    public static final int MSG_TYPE_NEW_VIDEO = 4004;// 接收到到新视频的消息
    public static final int MSG_TYPE_NEW_FRIEND = 4005;// 新添加的好友

    public static final int MSG_TYPE_ROOM_STATUS = 4006;// 客厅的消息
    // 语音通话信令
    public static final int MSG_TYPE_VOIP_INVITE = 4007;// 语音通话邀请


    public static final int MSG_TYPE_SETTING_REMIND = 4009;// 设置提醒

    public static final int MSG_TYPE_LISTEN_POINT = 4010;// 关注征信点
    public static final int MSG_TYPE_LOOK_POINT = 4011;// 查看征信点
    public static final int MSG_TYPE_BEHAVIOR_OPERATION = 4012;// 行为操作统计

    public static final int MSG_TYPE_NEW_PHOTO = 4015;// 分享的照片

    public static final int MSG_TYPE_BEHAVIOR_ONSITEORDER = 4016;// 预约上门
    public static final int MSG_TYPE_SCHEDULE_SYNC = 4017;// 日程同步

    public static final int MSG_TYPE_CHATROOM_INTERACT = 4018;//客厅互动通知消息
    public static final int MSG_TYPE_CHATROOM_MEMBERCOUNT = 4019;//客厅人数变更通知消息
    public static final int MSG_TYPE_CHATROOM_CHANGE_ADMIN = 4020;//管理员变更
    public static final int MSG_TYPE_OP_ACTIVITY = 4021;//OP活动

    public static final int MSG_TYPE_TV_BILL = 4022;//TV包消息
    public static final int MSG_TYPE_ORDER_STATUS = 4023;//支付状态

    /**
     * The shown converter has no case for 4014, so such payloads arrive as MSG_TYPE_UNKNOWN.
     */
    public static final int MSG_TYPE_FEEDING_EVENT = 4014;//投喂事件

    public static final int MSG_TYPE_FEED_MSG_LIKE_COMMENT = 4027;//bfeed点赞评论消息
    public static final int MSG_TYPE_FEED_MSG_VIPMSG_UPDATE = 4028;//bfeed vip消息
    public static final int MSG_TYPE_MSG_VIPMSG_CHANGE = 4029;//vip聊天消息
    public static final int MSG_TYPE_MSG_ORDERSERVICE_CHANGE = 4030;//orderservice上门服务通知
    public static final int MSG_TYPE_MSG_ACTIVIT_SUCCESS = 4033;//打卡成功

    /**
     * The IoT types sit in a separate 30000 range, away from the 4000-series ids.
     */
    public static final int MSG_TYPE_IOT_MSG = 30000;//IoT网关消息
    public static final int MSG_TYPE_IOT_WARING_MSG = 30001;//IoT报警消息
}

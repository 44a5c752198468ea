/*
 * Maps each feed kind to a fixed int code held in its type field and returned by getIotType. Codes
 * fall in ranges by prefix, for example 20001–21000 for WATCH_ constants, 22000–22009 for HEALTH_
 * and 30001–30006 for ORDER_, but declaration order does not follow them: the AQARA_ 5000x
 * constants come after 91003, so values() order is not code order.
 */
package com.sylera.pocketradio.event;

public enum FeedTypeEvent {
    V10_GET_UP(10001),
    V10_OUT(10002),
    V10_GO_HOME(10003),
    V10_SHOPPING(10004),
    V10_TV(10005),
    V10_LISTEN(10006),
    V10_LOOK(10007),
    V10_CALL(10008),
    V10_CAMERA(10009),
    V10_PHOTO_ALBUM(10010),
    V10_STUDY(10011),
    V10_SIESTA(10012),
    V10_GO_TO_BED(10013),
    V10_LIVING_ROOM(10014),
    V10_INTERACTION(10015),
    V10_DIARY(10016),
    V10_VIDEO_INTERVIEW(10017),
    /**
     * 11004 breaks the 10001–10017 run, so a V10_ code cannot be derived from a constant's
     * position.
     */
    V10_EMERGENCY_CONTACT(11004),
    /**
     * 手表类型 计步的Feed
     */
    WATCH_TYPE_STEP(20001),
    /**
     * 手表类型 睡眠的Feed
     */
    WATCH_TYPE_SLEEP(20002),
    /**
     * 手表类型 心率的Feed
     */
    WATCH_TYPE_HEART_RATE(20003),
    /**
     * 手表类型 血氧的Feed
     */
    WATCH_TYPE_OXYGEN(20004),
    /**
     * 手表类型 血压的Feed
     */
    WATCH_TYPE_BLOOD_PRESSURE(20005),
    /**
     * 手表类型 呼吸的Feed
     */
    WATCH_TYPE_RESPIRATORY_RATE(20006),
    /**
     * 手表类型 心电的Feed
     */
    WATCH_TYPE_ECG(20007),
    /**
     * 手表类型 运动的Feed
     */
    WATCH_TYPE_SPORT(20016),
    /**
     * 手表类型 计步的Feed
     */
    WATCH_TYPE_NEW_STEP(21000),
    /**
     * 医生报告的Feed
     */
    HEALTH_TYPE_DOCTOR_REPORT(22000),
    /**
     * 血压报告的Feed
     */
    HEALTH_TYPE_BLOOD_PRESSURE_REPORT(22001),
    /**
     * 血糖报告的Feed
     */
    HEALTH_TYPE_BLOOD_SUGAR_REPORT(22002),
    /**
     * 尿酸报告的Feed
     */
    HEALTH_TYPE_URIC_ACID_REPORT(22003),
    /**
     * 血氧报告的Feed
     */
    HEALTH_TYPE_BLOOD_OXYGEN_REPORT(22004),
    /**
     * 体温报告的Feed
     */
    HEALTH_TYPE_TEMPERATURE_REPORT(22005),
    /**
     * 脉搏报告的Feed
     */
    HEALTH_TYPE_PULSE_REPORT(22006),
    /**
     * 睡眠报告的Feed
     */
    HEALTH_TYPE_SLEEP_REPORT(22007),
    /**
     * 体检报告脂肪的Feed
     */
    HEALTH_TYPE_BODY_FAT_REPORT(22008),
    /**
     * 心电图报告的Feed
     */
    HEALTH_TYPE_ELECTROCARDIOGRAM_REPORT(22009),

    /**
     * 订单的Feed
     */
    ORDER_BOOKING(30001),
    /**
     * 30002–30006 continue the ORDER_BOOKING sequence without gaps.
     */
    ORDER_STAY_AT_THE_DOOR(30002),
    ORDER_CANCEL(30003),
    ORDER_FINISH(30004),
    ORDER_APPRAISE(30005),
    ORDER_COMPLAINTS(30006),

    /**
     * 商城活动
     */
    SHOP_ACTIVITY(41001),

    /**
     * 摄像头 feed
     */
    CAMERA_FEED(90001),

    /**
     * 设备音乐会唱歌的feed
     */
    CAMERA_DEMAND_MUSIC(91001),

    /**
     * 设备音乐会播放视频的feed
     */
    CAMERA_DEMAND_VIDEO(91002),

    /**
     * 设备音乐会提醒吃药的feed
     */
    CAMERA_REMIND(91003),
    //烟雾警报
    AQARA_SMOKE(50001),
    //燃气警报
    AQARA_GAS(50002),
    //水浸警报
    AQARA_WATER(50003),
    //农历提醒
    AQARA_LUNAR(50004),

    /**
     * The only negative codes, -1 and -2, lie outside every positive range used above.
     */
    CAMERA_WEATHER(-1),

    HOME_FEED_BANNER(-2);
    public int type;

    FeedTypeEvent(int type) {
        this.type = type;
    }

    /**
     * Returns the same value as the public type field; no method maps an int back to a constant,
     * so callers compare codes themselves or scan values().
     */
    public int getIotType() {
        return this.type;
    }
}

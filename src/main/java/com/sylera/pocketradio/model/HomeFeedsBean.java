/*
 * Models one entry of the home activity feed and turns its raw payload into display text and a
 * list view type. Each feed arrives with a numeric type, an untyped data object, and time and
 * state fields. fetchContent re-parses data through JSON into one of the nested payload classes,
 * chosen by type range, and that payload's corverData writes content, title and their reversal
 * variants back onto this bean. getItemType separately maps the type to one of the HOME_FEED_TYPE
 * constants for the multi-type list adapter, sometimes also using the ongoing state or the
 * payload's media. Several texts depend on the signed-in user from UserManager and on friend
 * remarks from ContactsListCacheManager.
 */
package com.sylera.pocketradio.model;

import android.text.TextUtils;

import com.sylera.pocketradio.event.FeedTypeEvent;
import com.sylera.pocketradio.model.bean.FeedCommentBean;
import com.sylera.pocketradio.model.bean.ImageBean;
import com.sylera.pocketradio.model.bean.VideoBean;
import com.sylera.pocketradio.model.result.HomeBannerResult;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixrotec.common.bean.UserInfo;
import com.ixrotec.common.manager.ContactsListCacheManager;
import com.ixrotec.common.manager.UserManager;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HomeFeedsBean implements Serializable, MultiItemEntity {

    /**
     * View-type codes returned by getItemType. Negative values are used for the weather card and
     * the banner, and zero is used for ongoing activities that have no dedicated layout.
     */
    public static final int HOME_FEED_TYPE_F1 = -1;

    public static final int HOME_FEED_TYPE_B2 = -2;

    public static final int HOME_FEED_TYPE_0 = 0;

    public static final int HOME_FEED_TYPE_1 = 1;

    public static final int HOME_FEED_TYPE_2 = 2;

    public static final int HOME_FEED_TYPE_3 = 3;

    public static final int HOME_FEED_TYPE_4 = 4;

    public static final int HOME_FEED_TYPE_5 = 5;

    public static final int HOME_FEED_TYPE_6 = 6;

    public static final int HOME_FEED_TYPE_7 = 7;

    public static final int HOME_FEED_TYPE_8 = 8;

    public static final int HOME_FEED_TYPE_9 = 9;

    public static final int HOME_FEED_TYPE_10 = 10;

    public static final int HOME_FEED_TYPE_11 = 11;

    public static final int HOME_FEED_TYPE_12 = 12;

    public static final int HOME_FEED_TYPE_13 = 13;

    public static final int HOME_FEED_TYPE_14 = 14;

    public static final int HOME_FEED_TYPE_15 = 15;

    public static final int HOME_FEED_TYPE_16 = 16;

    public static final int HOME_FEED_TYPE_17 = 17;

    public static final int HOME_FEED_TYPE_18 = 18;

    public static final int HOME_FEED_TYPE_19 = 19;

    public static final int HOME_FEED_TYPE_20 = 20;

    public static final int HOME_FEED_TYPE_21 = 21;

    /**
     * Compared against the signed-in user's parentId in isMainChild.
     */
    public Long mainUserId;

    /**
     * Compared against the signed-in user's uid in isMineChild, which decides whether reminder and
     * recommendation texts name the recipient.
     */
    public Long uid;

    public String appid;

    /**
     * Feed type code. fetchContent and getItemType branch on it, both by exact match against
     * FeedTypeEvent values and by ranges such as 10000 to 19999.
     */
    public int type;

    /**
     * Epoch milliseconds. getTime subtracts it from the current clock while the activity is
     * ongoing, and from endTime once it has finished.
     */
    public Long startTime;

    public Long endTime;

    public String title;

    public String content;

    /**
     * Alternative title and content, filled by some payload converters alongside title and
     * content, for example in the service-order and step texts.
     */
    public String reversalTitle;

    public String reversalContent;

    public List<HomeBannerResult> bannerResults;

    /**
     * Holds the raw parsed payload until fetchContent replaces it with an instance of a typed
     * nested class. getItemType re-parses it on its own for camera feeds.
     */
    public Object data;

    public int id;

    /**
     * A value above zero marks the activity as ongoing (see onGoing), which changes both the view
     * type and the wording.
     */
    public int behaviorState;

    public boolean isCheck;

    public Long commentCount;

    public ArrayList<FeedCommentBean> commentList;

    public FeedCommentBean feedCommentBean;

    public boolean isReversal;

    public Long praiseCount;

    public boolean praise;

    public int confirm;

    /**
     * Returns false when no user is signed in; otherwise compares this feed's uid with the
     * signed-in user's uid.
     */
    public boolean isMineChild() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return false;
        }
        return uid.longValue() == UserManager.getInstance().getUserInfo().uid;
    }

    /**
     * Returns false when no user info is cached; otherwise compares mainUserId with the signed-in
     * user's parentId.
     */
    public boolean isMainChild() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return false;
        }
        return mainUserId.longValue() == UserManager.getInstance().getUserInfo().parentId;
    }

    /**
     * Maps the appid string to a source label. StringUtils.equals accepts a null appid, which
     * falls through to the unknown label like any unmatched value.
     */
    public String getAppIdSource() {
        if (StringUtils.equals(appid, "30000")) {
            return "来自音箱";
        } else if (StringUtils.equals(appid, "100000")) {
            return "来自视窗";
        } else if (StringUtils.equals(appid, "60000")) {
            return "来自App";
        }
        return "未知";
    }

    /**
     * Builds a duration label from the elapsed time since start for an ongoing activity, or from
     * end minus start otherwise. The gap is raised to at least one minute before formatting, so a
     * 20-second session still reads as one minute.
     */
    private String getTime() {

        long gapTime;
        if (onGoing()) {
            // While the activity is ongoing the duration follows the wall clock, so repeated calls
            // can produce different text.
            gapTime = System.currentTimeMillis() - startTime;
        } else {
            gapTime = endTime - startTime;
        }
        if (gapTime < 60 * 1000) {
            gapTime = 60 * 1000;
        }
        long gapSecond = gapTime / 1000;
        if (gapSecond < 60) {
            gapSecond = 60;
        }
        return formatSeconds(gapSecond);
    }

    /**
     * 转换秒
     */
    private String formatSeconds(long ss) {
        // Up to 60 seconds keeps the one-minute default. Above that, minutes are truncated, and
        // the label splits into hours and minutes only beyond 60 minutes. Example: 3725 s gives mm
        // = 62, so h = 1 and m = 2 (1 hour 2 minutes); 3600 s gives mm = 60 and stays 60 minutes;
        // 119 s gives 1 minute.
        String result = "1分钟";
        if (ss > 60) {
            long mm = ss / 60;
            result = (int) mm + "分钟";
            if (mm > 60) {
                int m = (int) (mm % 60);
                int h = (int) (mm / 60);
                result = h + "小时" + m + "分钟";
            }
        }
        return result;
    }

    /**
     * The single test for ongoing versus finished, used by getTime, getItemType and the V10
     * wording.
     */
    public boolean onGoing() {
        return behaviorState > 0;
    }

    /**
     * Returns content unchanged for types below 10000 or when there is no payload. Otherwise it
     * makes two passes over type. The first replaces data with a typed payload chosen by range.
     * The second calls that payload's corverData, which overwrites content and related fields on
     * this bean before content is returned.
     */
    public String fetchContent() {
        if (type < 10000 || data == null) {
            return content;
        }
        // 按类型区间把原始数据转换为对应的数据类
        if (type >= 10000 && type <= 19999) {
            // The emergency-contact code lies inside the V10 range, so it has to be tested before
            // the general V10 conversion.
            if (FeedTypeEvent.V10_EMERGENCY_CONTACT.type == type) {
                //紧急求助
                data = GsonUtils.fromJson(GsonUtils.toJson(data), EmergencyHelpData.class);
            } else {
                data = GsonUtils.fromJson(GsonUtils.toJson(data), FeedV10Data.class);
            }
        } else if (type >= 20000 && type <= 21999) {
            data = GsonUtils.fromJson(GsonUtils.toJson(data), FeedWatchData.class);
        } else if (type >= 22000 && type <= 22999) {
            data = GsonUtils.fromJson(GsonUtils.toJson(data), HealthData.class);
        } else if (type >= 30000 && type <= 39999) {
            data = GsonUtils.fromJson(GsonUtils.toJson(data), FeedServiceData.class);
        } else if (type >= 40000 && type <= 49999) {
            data = GsonUtils.fromJson(GsonUtils.toJson(data), ShopData.class);
        } else if (type >= 50000 && type <= 59999) {
            data = GsonUtils.fromJson(GsonUtils.toJson(data), AqaraData.class);
        } else if (type >= 90000 && type <= 99999) {
            data = GsonUtils.fromJson(GsonUtils.toJson(data), FeedMobileAppData.class);
        } else {
            // Any other range, such as 23000 to 29999 or 60000 to 89999, becomes the base payload
            // class, which has no converter, so content stays as received.
            this.data = GsonUtils.fromJson(GsonUtils.toJson(data), BaseHomeFeedData.class);
        }

        // 根据转换后的数据生成展示文案
        if (type >= 10000 && type <= 19999) {
            if (FeedTypeEvent.V10_EMERGENCY_CONTACT.type == type) {
                //紧急求助
                if (data instanceof EmergencyHelpData) {
                    EmergencyHelpData emergencyHelpData = (EmergencyHelpData) data;
                    emergencyHelpData.corverData(this, type);
                }
            } else {
                if (data instanceof FeedV10Data) {
                    FeedV10Data itemData = (FeedV10Data) data;
                    itemData.corverData(this, type);
                }
            }

        } else if (type >= 20000 && type <= 29999) {
            if (data instanceof FeedWatchData) {
                FeedWatchData itemData = (FeedWatchData) data;
                itemData.corverData(this, type);
            }
        } else if (type >= 30000 && type <= 39999) {
            if (data instanceof FeedServiceData) {
                FeedServiceData itemData = (FeedServiceData) data;
                itemData.corverData(this, type);
            }
        } else if (type >= 40000 && type <= 49999) {
            // 商城类型不生成文案
        } else if (type >= 50001 && type <= 51000) {
            // Only 50001 to 51000 reaches the Aqara converter, although the whole 50000 to 59999
            // range was converted to AqaraData above.
            if (data instanceof AqaraData) {
                AqaraData itemData = (AqaraData) data;
                itemData.corverData(this, type);
            }
        } else if (type >= 90000 && type <= 99999) {
            if (data instanceof FeedMobileAppData) {
                FeedMobileAppData itemData = (FeedMobileAppData) data;
                itemData.corverData(this, type);
            }
        }
        // Returns the field, so the result is whatever the converter wrote, or the original
        // content when no converter matched.
        return content;
    }

    /**
     * Picks the adapter layout by checking exact FeedTypeEvent codes first, then the service
     * range, then the four Aqara alarm codes, and finally the ongoing state. Order matters,
     * because a code matched earlier never reaches the range check. TV, music and look activities
     * choose a start or end layout from onGoing.
     */
    @Override
    public int getItemType() {
        if (type == FeedTypeEvent.CAMERA_WEATHER.type) {
            return HOME_FEED_TYPE_F1;//天气信息
        } else if (type == FeedTypeEvent.HOME_FEED_BANNER.type) {
            return HOME_FEED_TYPE_B2;//banner
        } else if (type == FeedTypeEvent.V10_TV.type) {
            // TV看电视 频道
            if (onGoing()) {
                return HOME_FEED_TYPE_1;//HOME_FEED_V10_TV_START
            } else {
                return HOME_FEED_TYPE_2;//HOME_FEED_V10_TV_END
            }
        } else if (type == FeedTypeEvent.V10_LISTEN.type) {
            //听音乐
            if (onGoing()) {
                return HOME_FEED_TYPE_3;//HOME_FEED_V10_LISTEN_START
            } else {
                return HOME_FEED_TYPE_4;//HOME_FEED_V10_LISTEN_END
            }
        } else if (type == FeedTypeEvent.V10_LOOK.type) {
            //V10_LOOK
            if (onGoing()) {
                return HOME_FEED_TYPE_5;//HOME_FEED_V10_LOOK_START
            } else {
                return HOME_FEED_TYPE_6;//HOME_FEED_V10_LOOK_END
            }
        } else if (type == FeedTypeEvent.V10_CALL.type) {
            //视频通话
            return HOME_FEED_TYPE_7;//HOME_FEED_TYPE_V10_CALL

        } else if (type == FeedTypeEvent.WATCH_TYPE_NEW_STEP.type) {
            //手表 新的计步类型
            return HOME_FEED_TYPE_8;//WATCH_TYPE_NEW_STEP

        } else if (type == FeedTypeEvent.CAMERA_REMIND.type) {
            //摄像头  提醒消息
            return HOME_FEED_TYPE_9;//CAMERA_REMIND

        } else if (type == FeedTypeEvent.V10_VIDEO_INTERVIEW.type) {
            //视频问诊
            return HOME_FEED_TYPE_10;//V10_VIDEO_INTERVIEW

        } else if (type == FeedTypeEvent.HEALTH_TYPE_DOCTOR_REPORT.type) {
            //问诊报告推送
            return HOME_FEED_TYPE_11;//DOCTOR_REPOR 问诊报告

        } else if (type == FeedTypeEvent.CAMERA_DEMAND_MUSIC.type) {
            return HOME_FEED_TYPE_12;//demand music

        } else if (type == FeedTypeEvent.CAMERA_DEMAND_VIDEO.type) {
            return HOME_FEED_TYPE_13;//demand video

        } else if (type == FeedTypeEvent.V10_LIVING_ROOM.type) {
            return HOME_FEED_TYPE_14;

        } else if (type == FeedTypeEvent.CAMERA_FEED.type) {
            // Re-parses the payload on every call without storing it. Images take priority over
            // video, and a post with neither uses the text layout.
            FeedMobileAppData feedMobileAppData = GsonUtils.fromJson(GsonUtils.toJson(data), FeedMobileAppData.class);
            if (!CollectionUtils.isEmpty(feedMobileAppData.imgList)) {
                //图片
                return HOME_FEED_TYPE_15;
            } else if (feedMobileAppData.video != null) {
                //视频
                return HOME_FEED_TYPE_16;
            } else {
                return HOME_FEED_TYPE_19;//文字
            }

        } else if (type == FeedTypeEvent.V10_EMERGENCY_CONTACT.type) {
            return HOME_FEED_TYPE_17;//紧急求助
        } else if (type >= 30000 && type <= 39999) {
            return HOME_FEED_TYPE_18;//服务
        } else if (type == FeedTypeEvent.AQARA_SMOKE.type
                || type == FeedTypeEvent.AQARA_GAS.type
                || type == FeedTypeEvent.AQARA_WATER.type
                || type == FeedTypeEvent.AQARA_LUNAR.type) {
            return HOME_FEED_TYPE_21;//Aqara设备
        } else  {
            // Unmatched types use the generic ongoing layout 0, or fallback layout 20 once
            // finished.
            if (onGoing()) {
                return HOME_FEED_TYPE_0;
            } else {
                return HOME_FEED_TYPE_20;//其它
            }
        }
    }

    /**
     * Emergency-help payload. Its corverData writes the place name to both content and
     * reversalContent, or the raw location when the place name is empty.
     */
    public class EmergencyHelpData extends BaseHomeFeedData {
        public String poiName;
        public String location;
        public String mobile;
        public String latitude;
        public String longitude;
        public String mapImgUrl;

        public void corverData(HomeFeedsBean homeFeedsBean, int type) {
            homeFeedsBean.content = TextUtils.isEmpty(poiName) ? location : poiName;
            homeFeedsBean.reversalContent = TextUtils.isEmpty(poiName) ? location : poiName;
        }
    }

    /**
     * Payload for the V10 activity range.
     */
    public class FeedV10Data extends BaseHomeFeedData {
        public long albumId;
        public int meetingId;
        public String imgUrl;
        public String title;
        public String headTitle;
        public String sourceId;
        public int sourceType;
        public int typeId;
        public String typeName;
        public String serviceName;

        /**
         * Ongoing TV, music, look and study activities get a running duration in content and a
         * currently-doing title built from headTitle, with a fixed fallback. Finished ones put the
         * category word after the duration and leave title untouched. Fixed-text types ignore the
         * times, and an unmatched V10 type leaves content as received.
         */
        public void corverData(HomeFeedsBean homeFeedsBean, int type) {
            if (type == FeedTypeEvent.V10_TV.type) {
                if (homeFeedsBean.onGoing()) {
                    homeFeedsBean.content = "看了" + homeFeedsBean.getTime();
                    homeFeedsBean.title = "正在看" + (!TextUtils.isEmpty(headTitle) ? headTitle : "电视");
                } else {
                    homeFeedsBean.content = "看了" + homeFeedsBean.getTime() + "电视";
                }
            } else if (type == FeedTypeEvent.V10_LISTEN.type) {
                if (homeFeedsBean.onGoing()) {
                    homeFeedsBean.content = "听了" + homeFeedsBean.getTime();
                    homeFeedsBean.title = "正在听" + (!TextUtils.isEmpty(headTitle) ? headTitle : "音乐");
                } else {
                    homeFeedsBean.content = "听了" + homeFeedsBean.getTime() + "音乐";
                }
            } else if (type == FeedTypeEvent.V10_LOOK.type) {
                if (homeFeedsBean.onGoing()) {
                    homeFeedsBean.content = "看了" + homeFeedsBean.getTime();
                    homeFeedsBean.title = "正在看" + (!TextUtils.isEmpty(headTitle) ? headTitle : "影视剧");
                } else {
                    homeFeedsBean.content = "看了" + homeFeedsBean.getTime() + "影视剧";
                }
            } else if (type == FeedTypeEvent.V10_OUT.type) {
                homeFeedsBean.content = "要出门了，出入平安";
            } else if (type == FeedTypeEvent.V10_CALL.type) {
                homeFeedsBean.content = "正在视频通话";
            } else if (type == FeedTypeEvent.V10_VIDEO_INTERVIEW.type) {
                homeFeedsBean.content = "正在视频问诊";
            } else if (type == FeedTypeEvent.V10_CAMERA.type) {
                homeFeedsBean.content = "使用了相机拍摄";
            } else if (type == FeedTypeEvent.V10_PHOTO_ALBUM.type) {
                // The photo-album text always calls getTime, so it measures up to now while
                // ongoing and up to endTime afterwards.
                homeFeedsBean.content = "翻看了" + homeFeedsBean.getTime() + "影集";
            } else if (type == FeedTypeEvent.V10_STUDY.type) {
                if (homeFeedsBean.onGoing()) {
                    homeFeedsBean.content = "已经上了" + homeFeedsBean.getTime();
                    homeFeedsBean.title = "正在上老年大学";
                } else {
                    homeFeedsBean.content = "上了" + homeFeedsBean.getTime() + "老年大学";
                }
            } else if (type == FeedTypeEvent.V10_LIVING_ROOM.type) {
                homeFeedsBean.content = "正在客厅";
            }
        }
    }

    /**
     * Payload for watch and health-report feeds; step counts drive the goal messages.
     */
    public class FeedWatchData extends BaseHomeFeedData {
        public String deviceUserId;
        public String reportUrl;
        public int deepSleep;
        public int lightSleep;
        public int dataCount;
        public int step;
        public String location;
        public int targetStep;

        public void corverData(HomeFeedsBean homeFeedsBean, int type) {
            // content and reversalContent get the same text from mirrored conditions. The location
            // prefix appears only when a location is present, and the goal counts as reached only
            // when step exceeds targetStep. Example: step 6000 with targetStep 8000 gives walked
            // 6000 steps, 2000 short; a step count exactly equal to the target reports 0 steps
            // short.
            if (type == FeedTypeEvent.WATCH_TYPE_NEW_STEP.type) {
                homeFeedsBean.content = ((StringUtils.isEmpty(location) ? "" : ("当前位置在" + location + ","))
                        + "已走" + step + "步"
                        + (step > targetStep ? "，今日目标已完成，真棒" : ("，距离目标还差" + (targetStep - step) + "步")));

                homeFeedsBean.reversalContent = (((!StringUtils.isEmpty(location) ? "当前位置在" + location + "," : "")
                        + "已走" + step + "步")
                        + (step <= targetStep ? "，距离目标还差" + (targetStep - step) + "步" : "，今日目标已完成，真棒"));
            } else if (type == FeedTypeEvent.WATCH_TYPE_STEP.type) {
                // The daily summary counts dataCount rather than step. Like the live text, it
                // treats reaching the target exactly as not yet achieved.
                homeFeedsBean.content = ("今天共走了" + dataCount + "步"
                        + (dataCount > targetStep ? "，今日设定的目标已达成，真棒！" : "，今日设定的目标未达成，加油！"));
            } else if (type == FeedTypeEvent.HEALTH_TYPE_DOCTOR_REPORT.type) {
                homeFeedsBean.content = "有新的问诊报告,请查收。";
                homeFeedsBean.reversalContent = "有新的问诊报告,请查收。";
            }
        }
    }

    public class HealthData extends BaseHomeFeedData {
        public int healthType;
    }

    /**
     * Shop payloads have no fields of their own, and fetchContent writes no text for them.
     */
    public class ShopData extends BaseHomeFeedData {
    }

    /**
     * Alarm payload. The four known alarm codes get fixed warnings, and any other code names
     * deviceName, which prints as null when absent.
     */
    public class AqaraData extends BaseHomeFeedData {

        public String deviceName;
        public String did;
        public String mobile;
        public String model;

        public void corverData(HomeFeedsBean homeFeedsBean, int type) {
            if (type == FeedTypeEvent.AQARA_SMOKE.type) {
                homeFeedsBean.content = "烟雾报警器监测到大量烟雾，请立刻处理！";
            } else if (type == FeedTypeEvent.AQARA_GAS.type) {
                homeFeedsBean.content = "天然气报警器监测到燃气泄漏，请立刻处理！";
            } else if (type == FeedTypeEvent.AQARA_WATER.type) {
                homeFeedsBean.content = "水浸设备监测到溢水情况，请立刻查看！";
            } else if (type == FeedTypeEvent.AQARA_LUNAR.type) {
                homeFeedsBean.content = "睡眠带监测到呼吸暂停，请尽快关注！";
            } else {
                homeFeedsBean.content = deviceName + "发生警报 请关注";
            }
        }
    }

    /**
     * Service-order payload. Each order state writes a short content and title pair, plus reversal
     * variants with more detail.
     */
    public class FeedServiceData extends BaseHomeFeedData {
        public String visitName;
        public String visitMobile;
        public int score;
        public String complaint;
        public String serviceName;
        public String serviceImgUrl;

        public void corverData(HomeFeedsBean homeFeedsBean, int type) {
            if (type == FeedTypeEvent.ORDER_BOOKING.type) {
                homeFeedsBean.content = "预约 服务";
                homeFeedsBean.title = serviceName;
                homeFeedsBean.reversalContent = "预约 服务";
                homeFeedsBean.reversalTitle = serviceName;
            } else if (type == FeedTypeEvent.ORDER_STAY_AT_THE_DOOR.type) {
                homeFeedsBean.content = "服务" + serviceName + "已有人接单";
                // The title joins visitName and visitMobile with a comma; either prints as null
                // when absent.
                homeFeedsBean.title = visitName + "," + visitMobile;
                homeFeedsBean.reversalContent = "服务" + serviceName + "已有人接单";
                homeFeedsBean.reversalTitle = visitName + "," + visitMobile;
            } else if (type == FeedTypeEvent.ORDER_CANCEL.type) {
                homeFeedsBean.content = "取消 服务";
                homeFeedsBean.title = serviceName;
                homeFeedsBean.reversalContent = "取消 服务";
                homeFeedsBean.reversalTitle = serviceName;
            } else if (type == FeedTypeEvent.ORDER_FINISH.type) {
                homeFeedsBean.content = "已完成 服务";
                homeFeedsBean.title = serviceName;
                homeFeedsBean.reversalContent = "已完成 服务";
                homeFeedsBean.reversalTitle = serviceName;
            } else if (type == FeedTypeEvent.ORDER_APPRAISE.type) {
                homeFeedsBean.content = "评价了 服务";
                homeFeedsBean.title = serviceName;
                homeFeedsBean.reversalContent = "给" + serviceName + "」打出了" + score + "星";
                // Scores fall into three bands: below 3, exactly 3, and above 3. A score of 4
                // gives the very-satisfied wording.
                homeFeedsBean.reversalTitle = score < 3 ? "看起来对服务不太满意" :
                        (score == 3 ? "看起来对服务基本满意" : "看起来对服务很满意");
            } else if (type == FeedTypeEvent.ORDER_COMPLAINTS.type) {
                homeFeedsBean.content = "投诉了 服务";
                homeFeedsBean.title = serviceName;
                homeFeedsBean.reversalContent = "投诉了" + serviceName;
                homeFeedsBean.reversalTitle = complaint;
            }

        }
    }

    /**
     * Camera and mobile-app payload covering recommendations, reminders and posts with images or
     * video. getItemType also reads imgList and video directly.
     */
    public class FeedMobileAppData extends BaseHomeFeedData {
        public String deviceUserId;
        public String imgUrl;
        public String title;
        public String headTitle;
        public String sourceId;
        public int sourceType;
        public int typeId;
        public String typeName;
        public ArrayList<ImageBean> imgList;
        public VideoBean video;
        public long toId;
        public String toNick;
        public long demandTime;
        public String remindContent;
        public long remindTime;
        public int remindRate;

        /**
         * When the feed belongs to the signed-in user, the text names the recipient by the
         * contact-cache remark for toId, falling back to toNick plus a space. Otherwise the
         * recipient is left out, or for video shown as a fixed word for you. Reminders with
         * remindRate 2 are marked as daily.
         */
        public void corverData(HomeFeedsBean homeFeedsBean, int type) {
            if (type == FeedTypeEvent.CAMERA_DEMAND_MUSIC.type) {
                if (homeFeedsBean.isMineChild()) {
                    // getFriendRemark is looked up twice, once to test for emptiness and once for
                    // the value.
                    homeFeedsBean.content = "推荐 @" + (!StringUtils.isEmpty(ContactsListCacheManager.getInstance().getFriendRemark(toId)) ? ContactsListCacheManager.getInstance().getFriendRemark(toId) : toNick + " ")
                            + (!TextUtils.isEmpty(headTitle) ? headTitle : "");
                    homeFeedsBean.title = (!TextUtils.isEmpty(title) ? title : "音乐");
                } else {
                    homeFeedsBean.content = "推荐 " + (!TextUtils.isEmpty(headTitle) ? headTitle : "");
                    homeFeedsBean.title = (!TextUtils.isEmpty(title) ? title : "音乐");
                }

            } else if (type == FeedTypeEvent.CAMERA_DEMAND_VIDEO.type) {
                if (homeFeedsBean.isMineChild()) {
                    homeFeedsBean.content = "给"
                            + " "
                            + (!StringUtils.isEmpty(ContactsListCacheManager.getInstance().getFriendRemark(toId)) ? ContactsListCacheManager.getInstance().getFriendRemark(toId) : toNick + " ")
                            + "推荐了"
                            + (!TextUtils.isEmpty(headTitle) ? headTitle : "")
                            + (!TextUtils.isEmpty(title) ? title : "影视剧");
                } else {
                    homeFeedsBean.content = "给"
                            + " "
                            + "您" + " "
                            + "推荐了"
                            + (!TextUtils.isEmpty(headTitle) ? headTitle : "")
                            + (!TextUtils.isEmpty(title) ? title : "影视剧");
                }

            } else if (type == FeedTypeEvent.CAMERA_REMIND.type) {
                if (homeFeedsBean.isMineChild()) {
                    homeFeedsBean.content = "提醒 " + "@" + (!StringUtils.isEmpty(ContactsListCacheManager.getInstance().getFriendRemark(toId)) ? ContactsListCacheManager.getInstance().getFriendRemark(toId) : toNick + " ")
                            + (remindRate == 2 ? " 每天 " : "")
                            + getRemindTime();
                    homeFeedsBean.title = remindContent;
                } else {
                    homeFeedsBean.content = "提醒 "
                            + (remindRate == 2 ? " 每天 " : "")
                            + getRemindTime();
                    homeFeedsBean.title = remindContent;
                }
            }
        }

        /**
         * Daily reminders (remindRate 2) show only the day period and clock time. Others put month
         * and day first, giving for example 3月5日 + 下午 + 2:05.
         */
        public String getRemindTime() {
            if (remindRate == 2) {
                return getTodayFlag() + formatTimestampToHm();
            } else {
                return formatTimestampToDate() + getTodayFlag() + formatTimestampToHm();
            }
        }

        /**
         * Buckets the reminder hour in the default time zone: before 5, 5 to 11, 12, 13 to 17, and
         * 18 to 23. A reminder at 14:30 gives the afternoon word. No hour from 0 to 23 reaches the
         * final empty return.
         */
        public String getTodayFlag() {
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTime(new Date(remindTime));
            mCalendar.get(Calendar.HOUR_OF_DAY);
            int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
            if (hour < 5) {
                return "凌晨";
            }
            if (hour >= 5 && hour < 12) {
                return "上午";
            }
            if (hour >= 12 && hour < 13) {
                return "中午";
            }
            if (hour >= 13 && hour < 18) {
                return "下午";
            }
            if (hour >= 18 && hour < 24) {
                return "晚上";
            }
            return "";
        }

        private String formatTimestampToDate() {
            // Strips the zero padding from both fields. 03月05日 becomes 3月05日 after the first
            // character is dropped, then 3月5日 after 月0 is replaced. 12月10日 stays intact, because
            // only the sequence 月0 is replaced.
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日", Locale.getDefault());
            String formattedDate = sdf.format(new Date(remindTime));

            if (formattedDate.startsWith("0")) {
                formattedDate = formattedDate.substring(1); // 去掉第一个字符 "0"
            }

            return formattedDate.replace("月0", "月");
        }

        private String formatTimestampToHm() {
            // hh is the 12-hour clock, so 14:05 formats as 02:05 and then 2:05. The day-period
            // word from getTodayFlag is what tells the halves apart, and noon and midnight both
            // format as 12.
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm", Locale.getDefault());
            String formattedDate = sdf.format(new Date(remindTime));

            if (formattedDate.startsWith("0")) {
                formattedDate = formattedDate.substring(1); // 去掉第一个字符 "0"
            }

            return formattedDate;
        }

        /**
         * Compares the recommendation or reminder target toId with the signed-in user's parentId.
         */
        public boolean isToMine() {
            return toId == UserManager.getInstance().getUserInfo().parentId;
        }
    }
}

/*
 * Each plain hook calls event, which turns its alternating key and value arguments into a string
 * map and passes it with the hook's own name to EventLogger.event. The timed hooks call
 * EventLogger.begin and EventLogger.end instead, and each Start and End pair must use the same
 * event name so the two calls can be matched. No hook returns anything or checks its arguments, so
 * any null or odd value is still recorded.
 */
package com.ixrotec.common.util;

import com.ixrotec.common.log.EventLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics hooks of the app's screens. Each hook records one event (named after the hook, with
 * its arguments as parameters) through EventLogger; the *Start and *End pairs record a timed
 * event. Nothing is recorded until EventLogger is initialised.
 */
public class CountlyUtil {

    /** Entry the next feed publication comes from ("1" circle, "2" home). */
    public static String publishFeedSourceType = "";

    /**
     * Only the static members are used; the class is never instantiated.
     */
    private CountlyUtil() {
    }

    /**
     * keyValues alternates key, value, key, value; every hook below passes its parameter names as
     * literal keys.
     */
    private static void event(String name, Object... keyValues) {
        Map<String, String> params = new HashMap<>();
        // A pair is read only when its value exists, so a trailing key without a value is dropped:
        // ("a", 1, "b") gives {a=1}.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // Keys and values become text with String.valueOf, so type 3 is sent as "3". A null
            // value becomes "", while a null key becomes the text "null". A repeated key keeps its
            // last value.
            params.put(String.valueOf(keyValues[i]), keyValues[i + 1] == null ? "" : String.valueOf(keyValues[i + 1]));
        }
        EventLogger.event(name, params);
    }

    public static void activityFinishEvent() {
        event("activityFinishEvent");
    }

    /**
     * The int is sent as decimal text, so type 2 is recorded as type=2.
     */
    public static void addFriendsEvent(int type) {
        event("addFriendsEvent", "type", type);
    }

    public static void addRemindEvent() {
        event("addRemindEvent");
    }

    public static void clickListnerChannel(String channelId) {
        event("clickListnerChannel", "channelId", channelId);
    }

    public static void clickListnerChannelTag(String tagId) {
        event("clickListnerChannelTag", "tagId", tagId);
    }

    public static void clickMenu(int index) {
        event("clickMenu", "index", index);
    }

    public static void clickYdDialogClick(int type) {
        event("clickYdDialogClick", "type", type);
    }

    public static void codeVipSuccessEvent() {
        event("codeVipSuccessEvent");
    }

    /**
     * Starts the timed doctorCall event, which is closed by doctorCallEnd.
     */
    public static void doctorCallStart() {
        EventLogger.begin("doctorCall");
    }

    /** @param endType 1 connected, 2 not connected */
    public static void doctorCallEnd(int endType) {
        // The map is built here by hand because this is an end call, not a plain event, and event
        // only reaches EventLogger.event.
        Map<String, String> params = new HashMap<>();
        params.put("endType", String.valueOf(endType));
        EventLogger.end("doctorCall", params);
    }

    public static void doctorRecordEvent() {
        event("doctorRecordEvent");
    }

    /**
     * durationType is an Object and is recorded through String.valueOf, so numbers and strings are
     * both accepted.
     */
    public static void familyGiftsEvent(Object durationType) {
        event("familyGiftsEvent", "durationType", durationType);
    }

    public static void givingVipSuccessEvent() {
        event("givingVipSuccessEvent");
    }

    /**
     * Records the same two keys, id and tplType, as receivedIntalPushEvent, so both events carry
     * the same parameters.
     */
    public static void intalPushEvent(String id, String tplType) {
        event("intalPushEvent", "id", id, "tplType", tplType);
    }

    public static void listenPageButtonClick(int type) {
        event("listenPageButtonClick", "type", type);
    }

    public static void listenSearchEventNumber() {
        event("listenSearchEventNumber");
    }

    public static void listenSearchSuccessEvent(String defaultKeyword, String searchKey) {
        event("listenSearchSuccessEvent", "defaultKeyword", defaultKeyword, "searchKey", searchKey);
    }

    public static void myCouponClick() {
        event("myCouponClick");
    }

    public static void newRegistrationEvent(Object area) {
        event("newRegistrationEvent", "area", area);
    }

    public static void onDemandEvent(String title) {
        event("onDemandEvent", "title", title);
    }

    public static void onImportWechatPhotosEvent() {
        event("onImportWechatPhotosEvent");
    }

    public static void orderVipSuccessEvent() {
        event("orderVipSuccessEvent");
    }

    /**
     * The mobile number is recorded exactly as it is passed in.
     */
    public static void phoneCallClick(String mobile) {
        event("phoneCallClick", "mobile", mobile);
    }

    public static void receivedIntalPushEvent(String id, String tplType) {
        event("receivedIntalPushEvent", "id", id, "tplType", tplType);
    }

    /**
     * Three pairs give three parameters, for example id=5, recommendType=2 and tenantName as
     * passed; a null tenantName is sent as "".
     */
    public static void serviceBannerClick(Object id, Object recommendType, String tenantName) {
        event("serviceBannerClick", "id", id, "recommendType", recommendType, "tenantName", tenantName);
    }

    public static void serviceDetailEventEvent(Object goodsId, Object sourceType) {
        event("serviceDetailEventEvent", "goodsId", goodsId, "sourceType", sourceType);
    }

    public static void serviceHelpClick(int type) {
        event("serviceHelpClick", "type", type);
    }

    public static void serviceListEventEvent(String id) {
        event("serviceListEventEvent", "id", id);
    }

    public static void serviceOrderCancleClick(String orderNo) {
        event("serviceOrderCancleClick", "orderNo", orderNo);
    }

    public static void servicePaySuccessEvent() {
        event("servicePaySuccessEvent");
    }

    public static void serviceSuccessEventEvent(String orderNo) {
        event("serviceSuccessEventEvent", "orderNo", orderNo);
    }

    public static void stepClick() {
        event("stepClick");
    }

    /**
     * Two pairs of different kinds: type as decimal text and uid as it is passed.
     */
    public static void videoCallClick(int type, String uid) {
        event("videoCallClick", "type", type, "uid", uid);
    }

    public static void weatherClick() {
        event("weatherClick");
    }

    /**
     * Timed pairs are not checked: an End without a Start, or a second Start before its End, goes
     * to EventLogger unchanged.
     */
    public static void stayAlbumStart() {
        EventLogger.begin("stayAlbum");
    }

    public static void stayAlbumEnd() {
        EventLogger.end("stayAlbum");
    }

    public static void stayMyContactStart() {
        EventLogger.begin("stayMyContact");
    }

    public static void stayMyContactEnd() {
        EventLogger.end("stayMyContact");
    }

    public static void stayPhotoDetailsStart() {
        EventLogger.begin("stayPhotoDetails");
    }

    public static void stayPhotoDetailsEnd() {
        EventLogger.end("stayPhotoDetails");
    }

    /**
     * Like the other Start and End pairs, feedNotifiTime has no parameters on either call.
     */
    public static void feedNotifiTimeStart() {
        EventLogger.begin("feedNotifiTime");
    }

    public static void feedNotifiTimeEnd() {
        EventLogger.end("feedNotifiTime");
    }
}

/*
 * Reports the start and end of user behaviors to the server through ApiUtil, and pairs each end
 * report with the uuid the server returned for that type's start. A singleton keeps an in-memory
 * map from behavior type to uuid. behaviorReport drops three types outright. For any other type it
 * sends non-end states with an empty uuid, and sends an end only when a uuid is stored for that
 * type. doSend runs the request on the io scheduler and handles the result on the main thread,
 * where it records or removes the uuid. repairTime empties the map once the remembered time is no
 * longer today.
 */
package com.ixrotec.common.manager;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.ixrotec.common.http.ApiUtil;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 行为上报管理类
 */
public class BehaviorManager {
    /**
     * 行为类型
     */
    public static final int BEHAVIORTYPE_GETUP = 1;

    public static final int BEHAVIORTYPE_GOOUT = 2;
    public static final int BEHAVIORTYPE_GOHOME = 3;

    public static final int BEHAVIORTYPE_SHOPPING = 4;
    public static final int BEHAVIORTYPE_TV = 5;
    public static final int BEHAVIORTYPE_AUDIO = 6;
    public static final int BEHAVIORTYPE_VIDEO = 7;

    public static final int BEHAVIORTYPE_CAMERA = 9;
    public static final int BEHAVIORTYPE_GALLERY = 10;

    public static final int BEHAVIORTYPE_STUDY = 11;
    public static final int BEHAVIORTYPE_NOONING = 12;
    public static final int BEHAVIORTYPE_SLEEP = 13;
    public static final int BEHAVIORTYPE_CHATROOM = 14;
    /**
     * 上报类型
     */
    public static final int REPORTTYPE_START = 1;
    public static final int REPORTTYPE_END = 2;
    /**
     * Filled only from the main-thread result callback with the uuid of the latest successful
     * start of each type; a second start of the same type overwrites the first.
     */
    private Map<Integer, String> uuidMap = new HashMap<>();
    /**
     * Day marker for repairTime, set when the singleton is created and reset only there.
     */
    private long lastTime = System.currentTimeMillis();

    private BehaviorManager() {
    }

    public static BehaviorManager getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final BehaviorManager instance = new BehaviorManager();
    }

    /**
     * When lastTime falls on an earlier day, all stored uuids are dropped. Example: a video
     * started yesterday leaves its uuid in the map; after repairTime today the map is empty, so
     * the matching end report is logged and skipped.
     */
    public void repairTime() {
        boolean today = TimeUtils.isToday(lastTime);
        if (!today) {
            lastTime = System.currentTimeMillis();
            uuidMap.clear();
        }
    }

    /**
     * Shorthand that sends empty strings for all six text fields.
     */
    public void behaviorReport(int type, int state) {
        behaviorReport(type, state, "", "", "", "", "", "");
    }

    public void behaviorReport(int type, int state, String title, String imgUrl, String typeId, String extra1, String extra2, String extra3) {
        // Get-up, nooning and sleep never reach the server, whatever the state.
        if (type == BEHAVIORTYPE_GETUP || type == BEHAVIORTYPE_NOONING || type == BEHAVIORTYPE_SLEEP) {
            return;
        }
        String uuid;
        // An end needs the uuid of a successful start. If that start failed, was never sent or was
        // cleared by repairTime, the end is dropped here.
        if (state == REPORTTYPE_END) {
            uuid = uuidMap.get(type);
            if (TextUtils.isEmpty(uuid)) {
                System.out.println("类型：" + type + " 状态：" + state + " uuid为空，忽略");
                return;
            }
        } else {
            // Start and any other non-end state go out without a uuid; the server supplies one in
            // the start result.
            uuid = "";
        }
        doSend(type, state, uuid, title, imgUrl, typeId, extra1, extra2, extra3);
    }

    private void doSend(int type, int state, String uuid, String title, String imgUrl, String typeId, String extra1, String extra2, String extra3) {
        System.out.println("类型：" + type + " 状态：" + state + " uuid:" + uuid + "title" + title + "imgUrl" + imgUrl + "typeId" + typeId + " 上报");
        // Errors are swallowed, so on failure the map stays as it was and a failed end leaves its
        // uuid in place.
        ApiUtil.getApiInstance().behaviorReport(type, state, uuid, title, imgUrl, typeId, extra1, extra2, extra3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A uuid is stored only when a start returns a non-null payload.
                    if (state == REPORTTYPE_START && result != null && result.getD() != null) {
                        System.out.println("类型：" + type + " 状态：" + state + " uuid:" + result.getD().uuid + " 记录");
                        uuidMap.put(type, result.getD().uuid);
                    } else if (state == REPORTTYPE_END) {
                        // The uuid is removed after any successful end response, even when the
                        // result itself is null.
                        uuidMap.remove(type);
                    }
                }, throwable -> {

                });
    }


    /**
     * Codes 1 to 11 each have their own label; any other value, including 0 or negatives, falls
     * back to the same label as code 6.
     */
    public static String parseTitle(int audioType) {
        if (audioType == 1) {
            return "音乐";
        } else if (audioType == 2) {
            return "戏曲";
        } else if (audioType == 3) {
            return "资讯";
        } else if (audioType == 4) {
            return "相声";
        } else if (audioType == 5) {
            return "评书";
        } else if (audioType == 6) {
            return "广播";
        } else if (audioType == 7) {
            return "脱口秀";
        } else if (audioType == 8) {
            return "有声书";
        } else if (audioType == 9) {
            return "曲艺";
        } else if (audioType == 10) {
            return "助眠音乐";
        } else if (audioType == 11) {
            return "健康频道";
        } else {
            return "广播";
        }
    }

}

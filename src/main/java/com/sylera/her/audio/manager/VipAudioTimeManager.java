/*
 * Tracks how many seconds a user has listened today and limits listening for users that
 * VipPermissionManager marks as time-limited. Each user has a disk store named "pocketradio" plus
 * their uid. It holds a day stamp, a seconds counter and a once-a-day dialog stamp. Every method
 * that reads the counter first compares the stored day with today and zeroes the counter on a new
 * day. updateListenAudioTime adds one second per call, and checkListenAudioTime compares the total
 * with auditionTime to stop playback and show an upgrade dialog at most once per day.
 */
package com.sylera.her.audio.manager;

import com.sylera.her.audio.event.ClearTabSelectAnimEvent;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ixrotec.common.bean.TestSnResult;
import com.ixrotec.common.bean.VipInfoBean;
import com.ixrotec.common.event.AudioEvent;
import com.ixrotec.common.manager.UserManager;
import com.ixrotec.common.manager.VipInfoManager;
import com.ixrotec.common.manager.VipPermissionManager;
import com.ixrotec.common.util.DialogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 音频听的时长统计
 */
public class VipAudioTimeManager {
    private static String TAG = "VipAudioTimeManager";
    private static VipAudioTimeManager mInstance = null;
    /**
     * Disk key of today's listened seconds, stored as a decimal string.
     */
    private final String timeKey = "al_duration";

    /**
     * The constructor is public, but every instance reads and writes the same disk stores, so
     * state is shared across instances anyway.
     */
    public VipAudioTimeManager() {
    }

    public static VipAudioTimeManager getInstance() {
        if (mInstance == null) {
            synchronized (VipAudioTimeManager.class) {
                if (mInstance == null) {
                    mInstance = new VipAudioTimeManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 更新音频时间
     */
    public void updateListenAudioTime() {
        try {
            String cacheDiskKey = String.format("%s%s", "pocketradio", String.valueOf(UserManager.getInstance().getUserInfo().uid));
            // The old default date never equals today, so a user's first call always stamps the
            // day and zeroes the counter.
            String diskDayKey = CacheDiskStaticUtils.getString("dayKey", "1991-01-01", CacheDiskUtils.getInstance(cacheDiskKey));
            String currToDts = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
            if (!StringUtils.equals(diskDayKey, currToDts)) {
                // 换天，清空数据
                CacheDiskStaticUtils.put("dayKey", currToDts, CacheDiskUtils.getInstance(cacheDiskKey));
                // new 一个就是0
                CacheDiskStaticUtils.put(timeKey, String.valueOf(0), CacheDiskUtils.getInstance(cacheDiskKey));
            }
            // 时间指数时间
            String auTime = CacheDiskStaticUtils.getString(timeKey, "0", CacheDiskUtils.getInstance(cacheDiskKey));
            // A non-numeric stored value throws here, and the catch below swallows it, so the
            // counter is not advanced on that call.
            Long responses = Long.valueOf(auTime);
            responses++;
            // 标识听了一秒
            CacheDiskStaticUtils.put(timeKey, String.valueOf(responses), CacheDiskUtils.getInstance(cacheDiskKey));
        } catch (Exception ignored) {
        }
    }

    /**
     * 更新音频时间
     */
    public void setListenAudioTime(long otherDuration) {
        try {
            String cacheDiskKey = String.format("%s%s", "pocketradio", String.valueOf(UserManager.getInstance().getUserInfo().uid));

            String diskDayKey = CacheDiskStaticUtils.getString("dayKey", "1991-01-01", CacheDiskUtils.getInstance(cacheDiskKey));
            String currToDts = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
            // The day check runs first so that dayKey is stamped as today. Otherwise the value
            // written below would be zeroed by the next day check.
            if (!StringUtils.equals(diskDayKey, currToDts)) {
                // 换天，清空数据
                CacheDiskStaticUtils.put("dayKey", currToDts, CacheDiskUtils.getInstance(cacheDiskKey));
                // new 一个就是0
                CacheDiskStaticUtils.put(timeKey, String.valueOf(0), CacheDiskUtils.getInstance(cacheDiskKey));
            }

            // 写入指定时长
            CacheDiskStaticUtils.put(timeKey, String.valueOf(otherDuration), CacheDiskUtils.getInstance(cacheDiskKey));
        } catch (Exception ignored) {
        }
    }

    /**
     * 检测音频时间
     */
    public void checkListenAudioTime() {
        try {
            // 判断是否超过了播放总时长 1 : 会员，在播放时长限制内 2：电台
            // 更新时间，设置为普通会员或者游客才生效
            if (!VipPermissionManager.getInstance().isNeedLimitTime()) {
                return;
            }

            String cacheDiskKey = String.format("%s%s", "pocketradio", String.valueOf(UserManager.getInstance().getUserInfo().uid));

            String diskDayKey = CacheDiskStaticUtils.getString("dayKey", "1991-01-01", CacheDiskUtils.getInstance(cacheDiskKey));
            String currToDts = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
            if (!StringUtils.equals(diskDayKey, currToDts)) {
                // 换天，清空数据
                CacheDiskStaticUtils.put("dayKey", currToDts, CacheDiskUtils.getInstance(cacheDiskKey));
                // new 一个就是0
                CacheDiskStaticUtils.put(timeKey, String.valueOf(0), CacheDiskUtils.getInstance(cacheDiskKey));
            }

            // 判断音频时间
            long responses = Long.parseLong(CacheDiskStaticUtils.getString(timeKey, "0", CacheDiskUtils.getInstance(cacheDiskKey)));

            // 超过普通会员可以播放的时长之后，暂停audio播放
            // 停止定时器发送消息
            // 停止播放
            // 停止
            // 弹窗提示，引导购买会员
            if (responses > auditionTime()) {
                EventBus.getDefault().post(new ClearTabSelectAnimEvent(-1, "-1"));
                EventBus.getDefault().post(new AudioEvent(false));

                // 读取判断是否显示
                String dayKeyShowDia = CacheDiskStaticUtils.getString("dayIsShowDia", "1991-01-01", CacheDiskUtils.getInstance(cacheDiskKey));
                // The day stamp is written before the dialog, so later over-limit checks on the
                // same day stop playback silently.
                if (!StringUtils.equals(dayKeyShowDia, currToDts)) {
                    // 换天,则更新状态
                    CacheDiskStaticUtils.put("dayIsShowDia", currToDts, CacheDiskUtils.getInstance(cacheDiskKey));
                    // 弹窗提示，引导续费
                    checkClickAudition();
                }
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * 获取当天已听音频时长
     */
    public long getListenAudioTimeCommon() {
        // Unlike getListenAudioTimeResult, there is no permission check here, so this reports the
        // raw count for any user and returns 0 if parsing fails.
        long responses = 0;
        try {
            String cacheDiskKey = String.format("%s%s", "pocketradio", String.valueOf(UserManager.getInstance().getUserInfo().uid));

            String diskDayKey = CacheDiskStaticUtils.getString("dayKey", "1991-01-01", CacheDiskUtils.getInstance(cacheDiskKey));
            String currToDts = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
            if (!StringUtils.equals(diskDayKey, currToDts)) {
                // 换天，清空数据
                CacheDiskStaticUtils.put("dayKey", currToDts, CacheDiskUtils.getInstance(cacheDiskKey));
                // new 一个就是0
                CacheDiskStaticUtils.put(timeKey, String.valueOf(0), CacheDiskUtils.getInstance(cacheDiskKey));
            }

            responses = Long.parseLong(CacheDiskStaticUtils.getString(timeKey, "0", CacheDiskUtils.getInstance(cacheDiskKey)));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return responses;
    }


    /**
     * 检测音频时间
     */
    public long getListenAudioTimeResult() {
        // Returns 0 for users without a time limit, which makes callers comparing against
        // auditionTime treat them as under the limit.
        long responses = 0;
        try {
            // 判断是否超过了播放总时长 1 : 会员，在播放时长限制内 2：电台
            // 更新时间，设置为普通会员或者游客才生效
            if (!VipPermissionManager.getInstance().isNeedLimitTime()) {
                return 0;
            }

            String cacheDiskKey = String.format("%s%s", "pocketradio", String.valueOf(UserManager.getInstance().getUserInfo().uid));

            String diskDayKey = CacheDiskStaticUtils.getString("dayKey", "1991-01-01", CacheDiskUtils.getInstance(cacheDiskKey));
            String currToDts = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
            if (!StringUtils.equals(diskDayKey, currToDts)) {
                // 换天，清空数据
                CacheDiskStaticUtils.put("dayKey", currToDts, CacheDiskUtils.getInstance(cacheDiskKey));
                // new 一个就是0
                CacheDiskStaticUtils.put(timeKey, String.valueOf(0), CacheDiskUtils.getInstance(cacheDiskKey));
            }

            // 判断音频时间
            responses = Long.parseLong(CacheDiskStaticUtils.getString(timeKey, "0", CacheDiskUtils.getInstance(cacheDiskKey)));

        } catch (Exception ignored) {
        }
        return responses;
    }

    /**
     * 试听总时长
     */
    public long auditionTime() {
        //default 1200
        long dayLimit = 1200;
        // The server config overrides the 1200-second default only when dayLimit is present. A
        // value of 0 would make every check over the limit.
        TestSnResult configInfo = UserManager.getInstance().getConfigInfo();
        if (configInfo != null && configInfo.dayLimit != null) {
            dayLimit = configInfo.dayLimit;
        }

        return dayLimit;
    }

    /**
     * 点击试听跳转    /弹窗
     */
    public boolean checkClickAudition() {
        long ts=getInstance().getListenAudioTimeResult();
        long vipTs= getInstance().auditionTime();

        // 判断是否超过了播放总时长 1 : 会员，在播放时长限制内 2：电台
        // 更新时间，设置为普通会员或者游客才生效
        if (VipPermissionManager.getInstance().isNeedLimitTime() && ts>=vipTs) {
            TestSnResult configInfo = UserManager.getInstance().getConfigInfo();
            VipInfoBean.VipExpireListBean vipExpireListBeanByColleage = VipInfoManager.getInstance().getVipExpireListBeanByVipLevel(99);
            VipInfoBean vipInfo = VipInfoManager.getInstance().getVipInfo();

            if (vipExpireListBeanByColleage == null && vipInfo != null) {
                CollectionUtils.isEmpty(vipInfo.vipExpireList);
            }

            // The dialog is shown on whatever activity is on top. Confirming it starts the upgrade
            // activity in another package by explicit class name.
            DialogUtils.generalDialogCommonStyle1(ActivityUtils.getTopActivity(), "您的试听权益已过期，开通会员即可畅听海量正版音频内容", "提醒", "去开通", new DialogUtils.OnCancleOrOkClickListener() {
                @Override
                public void onOkClick(String content) {
                    // 跳转至vip开通页面
                    ActivityUtils.startActivity("com.sylera.pocketradio", "com.sylera.pocketradio.ui.activity.VipUpgradesActivity");
                }
            });
            // False means playback is blocked; true means the user may listen.
            return false;
        }
        return true;
    }

    /**
     * 点击试听跳转    /弹窗
     */
    public boolean checkClickAuditionNoView() {
        // The same decision as checkClickAudition, but with no dialog, for callers that only need
        // the answer.
        long ts = getInstance().getListenAudioTimeResult();
        long vipTs = getInstance().auditionTime();

        // 判断是否超过了播放总时长 1 : 会员，在播放时长限制内 2：电台
        // 更新时间，设置为普通会员或者游客才生效
        if (VipPermissionManager.getInstance().isNeedLimitTime() && ts >= vipTs) {
            return false;
        }
        return true;
    }
}

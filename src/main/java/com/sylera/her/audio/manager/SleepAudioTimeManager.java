/*
 * Counts the seconds of continuous listening to display-type-10 audio and stops playback once a
 * user-set sleep duration is reached. The on/off flag and the duration are stored in
 * SharedPreferences through SPUtils. They are cached in fields by updataSleepTimeConfig, which
 * must run before counting has any effect. Each updateSleepListenAudioTime call adds one second.
 * When the limit is hit, the counter resets and EventBus events are posted to clear tab animation
 * and stop audio.
 */
package com.sylera.her.audio.manager;

import android.content.Context;

import com.sylera.her.audio.event.ClearTabSelectAnimEvent;
import com.sylera.her.audio.player.data.model.AudioEntity;
import com.sylera.her.audio.player.data.model.PlayListDataSource;
import com.blankj.utilcode.util.SPUtils;
import com.ixrotec.common.ApplicationUtils;
import com.ixrotec.common.event.AudioEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置睡眠时间    ---------音频听的时长统计
 */
public class SleepAudioTimeManager {
    private static String TAG = "SleepAudioTimeManager";
    private static SleepAudioTimeManager mInstance = null;
    private Context mContext;


    /**
     * Starts false, so updateSleepListenAudioTime counts nothing until updataSleepTimeConfig or
     * getSleepPLayTime loads it.
     */
    private boolean isSetTime;

    private long sleepTSeconds;        //默认半个小时

    private  long lastUpgradeTime=0;  //上要更新 时间

    /**
     * Number of updateSleepListenAudioTime calls counted since the last reset. Each call stands
     * for one second.
     */
    private  long currPLayTime=0;  //播放进度时间


    private SleepAudioTimeManager() {
        mContext = ApplicationUtils.getApplication();

    }

    /**
     * 30 × 60 = 1800 seconds. This initializer runs before the constructor body, whatever its
     * position in the class.
     */
    private long defSleeptime = 30 * 60;         //默认值

    public static SleepAudioTimeManager getInstance() {
        if (mInstance == null) {
            synchronized (SleepAudioTimeManager.class) {
                if (mInstance == null) {
                    mInstance = new SleepAudioTimeManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Reloading the config also restarts the count, so a new duration is measured from zero.
     */
    public void updataSleepTimeConfig(){
        isSetTime = SPUtils.getInstance().getBoolean("isOpenStime", false);
        sleepTSeconds = SPUtils.getInstance().getLong("setSleepTSeconds", defSleeptime);
        currPLayTime=0;
    }

    /**
     * Refreshes the cached flag as a side effect and reports 0 whenever the timer is off.
     */
    public long  getSleepPLayTime(){
        isSetTime = SPUtils.getInstance().getBoolean("isOpenStime", false);
        if (!isSetTime) {
            // 判断是否设置了睡眠时间
            return 0;
        }
        return currPLayTime;
    }


    /**
     * 更新音频时间
     */
    public void updateSleepListenAudioTime() {
        try {
            AudioEntity audioEntity = PlayListDataSource.getInstance().getPlaySong();
            if (audioEntity == null) {
                return;
            }
            // Any non-10 track zeroes the count, so only uninterrupted type-10 listening adds up.
            if (audioEntity.getDisplayType() != 10) {
                // 如果不等音频，重置计时
                currPLayTime=0;
                return;
            }

            if (!isSetTime) {
                // 判断是否设置了睡眠时间
                return;
            }

            // Guards against a zero or negative stored duration, which would otherwise stop
            // playback after the first second.
            if (sleepTSeconds <= 0) {
                return;
            }

            currPLayTime++;  //听了一秒钟
            // With the 1800-second default, the 1800th counted call triggers the stop and the
            // count starts again from 0.
            if ( (currPLayTime >= sleepTSeconds)) {
                this.currPLayTime=0;
                // 到达睡眠时间，停止播放

                EventBus.getDefault().post(new ClearTabSelectAnimEvent(-1, "-1"));
                EventBus.getDefault().post(new AudioEvent(false));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否设置了听音频的睡眠时间
     */
    public boolean getIsOpenStime() {
        return SPUtils.getInstance().getBoolean("isOpenStime", false);
    }

    /**
     * 设置 听音频的睡眠时间
     */
    public void setIsOpenStime(boolean isOpenStime) {
        // The setters write preferences only; the cached fields change at the next
        // updataSleepTimeConfig.
        SPUtils.getInstance().put("isOpenStime", isOpenStime);
    }


    public long getSettingSleepTSeconds() {
        return SPUtils.getInstance().getLong("setSleepTSeconds", defSleeptime);
    }

    public void setSettingSleepTSeconds(long sleepTSeconds) {
        SPUtils.getInstance().put("setSleepTSeconds", sleepTSeconds);
    }


}

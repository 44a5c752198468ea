/*
 * Keeps a per-day counter for the current user in a disk cache named "pocketradio" followed by the
 * user id. The counter is reset to 0 whenever the stored "dayKey" differs from today's yyyy-MM-dd
 * date. updateUniversityTime adds one, setUniversityTime overwrites the value, and
 * getUniversityTime reads it. Each of them runs the same day check first, so a value from an
 * earlier day reads as 0. Any exception is caught: the setters quietly do nothing and the getter
 * returns 0.
 */
package com.ixrotec.common.manager;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;

public class UniversityTimeManager {
    private static String TAG = "UniversityTimeManager";
    private static UniversityTimeManager mInstance;
    /**
     * The counter is stored as a decimal string and parsed back with Long.parseLong.
     */
    private final String timeKey = "university_duration";

    /**
     * The constructor is public, so extra instances can exist, but they all use the same per-user
     * disk cache.
     */
    public UniversityTimeManager() {
    }

    public static UniversityTimeManager getInstance() {
        if (mInstance == null) {
            synchronized (UniversityTimeManager.class) {
                if (mInstance == null) {
                    mInstance = new UniversityTimeManager();
                }
            }
        }
        return mInstance;
    }

    public void updateUniversityTime(){
        try {
            long userId = UserManager.getInstance().getUserInfo().uid;
            String name = String.format("%s%s", "pocketradio", String.valueOf(userId));
            // The default date never equals today, so the first call for a new user stores today's
            // date and zeroes the counter.
            String dayKey = CacheDiskStaticUtils.getString("dayKey", "1991-01-01", CacheDiskUtils.getInstance(name));
            SimpleDateFormat sdf = TimeUtils.getSafeDateFormat("yyyy-MM-dd");
            String time = TimeUtils.getNowString(sdf);
            //日期变化时重置时长
            if (!StringUtils.equals(dayKey,time)) {
                CacheDiskStaticUtils.put("dayKey", time, CacheDiskUtils.getInstance(name));
                CacheDiskStaticUtils.put(timeKey, String.valueOf(0), CacheDiskUtils.getInstance(name));
            }
            String universityTime = CacheDiskStaticUtils.getString(timeKey, "0", CacheDiskUtils.getInstance(name));
            long recordTime = Long.parseLong(universityTime);
            // Example: a stored "41" on the same day becomes "42". If dayKey still holds
            // yesterday, the counter is first zeroed and then becomes "1".
            long last = recordTime + 1;
            CacheDiskStaticUtils.put(timeKey, String.valueOf(last), CacheDiskUtils.getInstance(name));
        } catch (Exception e) {

        }
    }

    public void setUniversityTime(long lastTime) {
        try {
            long userId = UserManager.getInstance().getUserInfo().uid;
            String name = String.format("%s%s", "pocketradio", String.valueOf(userId));
            String dayKey = CacheDiskStaticUtils.getString("dayKey", "1991-01-01", CacheDiskUtils.getInstance(name));
            SimpleDateFormat sdf = TimeUtils.getSafeDateFormat("yyyy-MM-dd");
            String time = TimeUtils.getNowString(sdf);
            //日期变化时重置时长
            if (!StringUtils.equals(dayKey,time)) {
                CacheDiskStaticUtils.put("dayKey", time, CacheDiskUtils.getInstance(name));
                CacheDiskStaticUtils.put(timeKey, String.valueOf(0), CacheDiskUtils.getInstance(name));
            }
            // This overwrites the zero just written, so on a new day the reset only refreshes
            // dayKey. Example: setUniversityTime(300) stores today's date and "300".
            CacheDiskStaticUtils.put(timeKey, String.valueOf(lastTime), CacheDiskUtils.getInstance(name));
        } catch (Exception e) {

        }
    }

    public long getUniversityTime() {
        try {
            long userId = UserManager.getInstance().getUserInfo().uid;
            String name = String.format("%s%s", "pocketradio", String.valueOf(userId));
            String dayKey = CacheDiskStaticUtils.getString("dayKey", "1991-01-01", CacheDiskUtils.getInstance(name));
            SimpleDateFormat sdf = TimeUtils.getSafeDateFormat("yyyy-MM-dd");
            String time = TimeUtils.getNowString(sdf);
            //日期变化时重置时长
            if (!StringUtils.equals(dayKey,time)) {
                CacheDiskStaticUtils.put("dayKey", time, CacheDiskUtils.getInstance(name));
                CacheDiskStaticUtils.put(timeKey, String.valueOf(0), CacheDiskUtils.getInstance(name));
            }
            String universityTime = CacheDiskStaticUtils.getString(timeKey, "0", CacheDiskUtils.getInstance(name));
            // A stored value that does not parse as a long lands in the catch below and yields 0.
            return Long.parseLong(universityTime);
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }
}

/*
 * Stores a few strings and timestamps, keyed for weather data and the current city, in one private
 * SharedPreferences file. Writes use apply, so they return before the data reaches disk, and each
 * getter falls back to an empty string or 0 when its key is absent.
 */
package com.sylera.pocketradio.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ixrotec.common.Constants;

public class SharePreUtils {

    public static SharedPreferences getAppSp(Context context) {
        return context.getSharedPreferences("weather_prefs_name", Context.MODE_PRIVATE);
    }

    /**
     * Removes every key in the file, including keys written by any other caller of getAppSp.
     */
    public static void clear(Context context) {
        SharedPreferences prefs = getAppSp(context);
        prefs.edit().clear().apply(); // 清除该文件的所有键值对
    }

    public static void setLastData(Context context, String lastData) {
        SharedPreferences prefs = getAppSp(context);
        prefs.edit().putString("ai_last_data", lastData).apply();
    }

    public static String getLastData(Context context) {
        // Returns null while Constants.PREMISSIONS_LOCATIONCLICK is not granted. That is distinct
        // from the empty string returned when the permission is granted but nothing is stored.
        if (!PermissionUtils.isGranted(Constants.PREMISSIONS_LOCATIONCLICK)) {
            return null;
        }
        SharedPreferences prefs = getAppSp(context);
        return prefs.getString("ai_last_data", "");
    }

    public static void setCurrentDay(Context context, String currentDayData) {
        SharedPreferences prefs = getAppSp(context);
        prefs.edit().putString("ai_current_day_data", currentDayData).apply();
    }

    public static String getCurrentDay(Context context) {
        SharedPreferences prefs = getAppSp(context);
        return prefs.getString("ai_current_day_data", "");
    }

    public static void setWeatherSaveTime(Context context) {
        // Only the calendar date is stored, so every save on the same day produces the same
        // string; setLastWeatherSuccessTime records a millisecond timestamp instead.
        String date = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        SharedPreferences prefs = getAppSp(context);
        prefs.edit().putString("sp_weather_data_save_time", date).apply();
    }

    public static String getWeatherSaveTime(Context context) {
        SharedPreferences prefs = getAppSp(context);
        return prefs.getString("sp_weather_data_save_time", "");
    }

    public static void setCurrentCity(Context context, String cityName) {
        SharedPreferences prefs = getAppSp(context);
        prefs.edit().putString("ai_current_city_name", cityName).apply();
    }

    public static String getCurrentCity(Context context) {
        SharedPreferences prefs = getAppSp(context);
        return prefs.getString("ai_current_city_name", "");
    }

    /**
     * 记录天气接口最后一次成功返回数据的时间（时间戳）
     */
    public static void setLastWeatherSuccessTime(Context context) {
        SharedPreferences prefs = getAppSp(context);
        prefs.edit().putLong("sp_weather_last_success_time", System.currentTimeMillis()).apply();
    }

    public static long getLastWeatherSuccessTime(Context context) {
        SharedPreferences prefs = getAppSp(context);
        // 0 means no success has been recorded since the file was created or cleared.
        return prefs.getLong("sp_weather_last_success_time", 0L);
    }

}

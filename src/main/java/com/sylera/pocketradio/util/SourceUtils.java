package com.sylera.pocketradio.util;

import android.text.TextUtils;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.bean.SourceEntity;

/**
 * Art for a weather condition text ("晴", "多云", "小雨转阴", ...): the icon and the day/night
 * background. A mixed text ("A转B") takes its first part; an unknown or empty text takes the
 * cloudy art.
 */
public class SourceUtils {

    /** Keyword groups in match order: storms before rain, snow before rain (雨夹雪). */
    private static final String[][] KEYS = {
            {"雷"}, {"雪", "冰"}, {"雨"}, {"霾"}, {"雾"}, {"沙", "尘"}, {"阴"}, {"多云", "云"}, {"晴"}
    };
    private static final int[] ICONS = {
            R.drawable.weather_ic_thunder, R.drawable.weather_ic_snow, R.drawable.weather_ic_rain,
            R.drawable.weather_ic_haze, R.drawable.weather_ic_fog, R.drawable.weather_ic_sand,
            R.drawable.weather_ic_overcast, R.drawable.weather_ic_cloudy, R.drawable.weather_ic_sunny
    };
    private static final int[] BG_DAY = {
            R.drawable.weather_bg_rain_day, R.drawable.weather_bg_snow_day, R.drawable.weather_bg_rain_day,
            R.drawable.weather_bg_fog_day, R.drawable.weather_bg_fog_day, R.drawable.weather_bg_fog_day,
            R.drawable.weather_bg_cloudy_day, R.drawable.weather_bg_cloudy_day, R.drawable.weather_bg_sunny_day
    };
    private static final int[] BG_NIGHT = {
            R.drawable.weather_bg_rain_night, R.drawable.weather_bg_snow_night, R.drawable.weather_bg_rain_night,
            R.drawable.weather_bg_fog_night, R.drawable.weather_bg_fog_night, R.drawable.weather_bg_fog_night,
            R.drawable.weather_bg_cloudy_night, R.drawable.weather_bg_cloudy_night, R.drawable.weather_bg_sunny_night
    };
    private static final int DEFAULT_INDEX = 7;

    private static int indexOf(String condition) {
        if (TextUtils.isEmpty(condition)) {
            return DEFAULT_INDEX;
        }
        String first = condition.split("转")[0];
        for (int i = 0; i < KEYS.length; i++) {
            for (String key : KEYS[i]) {
                if (first.contains(key)) {
                    return i;
                }
            }
        }
        return DEFAULT_INDEX;
    }

    /** Icon of the condition. */
    public static int getImageResByKey(String condition) {
        return ICONS[indexOf(condition)];
    }

    /** Day and night backgrounds of the condition; no sound (musicId 0). */
    public static SourceEntity getSourceByTextKey(String condition) {
        int i = indexOf(condition);
        SourceEntity entity = new SourceEntity();
        entity.previewIdDay = BG_DAY[i];
        entity.previewIdNight = BG_NIGHT[i];
        return entity;
    }
}

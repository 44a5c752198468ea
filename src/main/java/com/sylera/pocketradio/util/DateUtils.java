package com.sylera.pocketradio.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Day and night, weekdays and the nightly sleep window. */
public class DateUtils {

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final int NIGHT_FROM_HOUR = 18;
    private static final int NIGHT_TO_HOUR = 6;

    /** True at night (18:00 to 06:00), when the night artwork is shown. */
    public static boolean getCurrentTimeMode() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour >= NIGHT_FROM_HOUR || hour < NIGHT_TO_HOUR;
    }

    /** "周一" and so on for a yyyy-MM-dd date; the text itself when it is no such date. */
    public static String getWeekStringByDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date);
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (Exception e) {
            return date;
        }
    }

    /** A date as "yyyy年MM月dd日". */
    public static String formartYearMouthDayDate(long time) {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(new Date(time));
    }

    /**
     * Whether a device timestamp (seconds or ms since the epoch) falls in tonight's sleep window:
     * from the latest start at sleepStartMinutes after midnight up to now.
     */
    public static boolean isTonight(String ts, int sleepStartMinutes) {
        long time;
        try {
            time = Long.parseLong(ts.trim());
        } catch (Exception e) {
            return false;
        }
        if (time < 100000000000L) {
            time *= 1000L;
        }
        Calendar start = Calendar.getInstance();
        long now = start.getTimeInMillis();
        start.set(Calendar.HOUR_OF_DAY, sleepStartMinutes / 60);
        start.set(Calendar.MINUTE, sleepStartMinutes % 60);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        if (start.getTimeInMillis() > now) {
            start.add(Calendar.DATE, -1);
        }
        return time >= start.getTimeInMillis() && time <= now;
    }
}

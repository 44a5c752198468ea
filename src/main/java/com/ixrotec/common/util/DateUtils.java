package com.ixrotec.common.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times as the app shows them (feeds, comments, durations). Times are ms since the epoch,
 * durations are seconds.
 */
public class DateUtils {

    private DateUtils() {
    }

    private static String format(long ms, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(ms));
    }

    private static long parse(String ms) {
        try {
            return Long.parseLong(ms.trim());
        } catch (Exception e) {
            return -1;
        }
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** "yyyy-MM-dd HH:mm". */
    public static String getFormatTime1(long ms) {
        return format(ms, "yyyy-MM-dd HH:mm");
    }

    /** As getFormatTime1 for a time given as text; text that is no number is returned as it is. */
    public static String getFormatTime1(String ms) {
        long t = ms == null ? -1 : parse(ms);
        return t < 0 ? (ms == null ? "" : ms) : getFormatTime1(t);
    }

    /** Feed time: today "HH:mm", yesterday "昨天 HH:mm", this year "MM月dd日", else "yyyy年MM月dd日". */
    public static String getTimeFormatHomeFeed(long ms) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(ms);
        if (sameDay(now, then)) {
            return format(ms, "HH:mm");
        }
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(yesterday, then)) {
            return "昨天 " + format(ms, "HH:mm");
        }
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return format(ms, "MM月dd日");
        }
        return format(ms, "yyyy年MM月dd日");
    }

    public static String getTimeFormatHomeFeed(String ms) {
        long t = ms == null ? -1 : parse(ms);
        return t < 0 ? (ms == null ? "" : ms) : getTimeFormatHomeFeed(t);
    }

    /** Comment time: "刚刚", "n分钟前", "n小时前", "n天前" (under a week), else "yyyy-MM-dd". */
    public static String getTimeFormatText(long ms) {
        long diff = System.currentTimeMillis() - ms;
        if (diff < 60_000L) {
            return "刚刚";
        }
        if (diff < 3_600_000L) {
            return diff / 60_000L + "分钟前";
        }
        if (diff < 86_400_000L) {
            return diff / 3_600_000L + "小时前";
        }
        if (diff < 7 * 86_400_000L) {
            return diff / 86_400_000L + "天前";
        }
        return format(ms, "yyyy-MM-dd");
    }

    public static String getTimeFormatText(String ms) {
        long t = ms == null ? -1 : parse(ms);
        return t < 0 ? (ms == null ? "" : ms) : getTimeFormatText(t);
    }

    /** Whole minutes in seconds. */
    public static long getSec2Min(long seconds) {
        return seconds / 60;
    }

    /** "h小时m分钟", or "m分钟" under an hour. */
    public static String formatSeconds(long seconds) {
        long h = seconds / 3600, m = (seconds % 3600) / 60;
        return h > 0 ? h + "小时" + m + "分钟" : m + "分钟";
    }

    /** As formatSeconds into view, numbers at bigSize px and units at smallSize px. */
    public static void formatSecondsToView(long seconds, TextView view, int bigSize, int smallSize) {
        long h = seconds / 3600, m = (seconds % 3600) / 60;
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (h > 0) {
            append(sb, String.valueOf(h), bigSize);
            append(sb, "小时", smallSize);
        }
        append(sb, String.valueOf(m), bigSize);
        append(sb, "分钟", smallSize);
        view.setText(sb);
    }

    private static void append(SpannableStringBuilder sb, String text, int size) {
        int start = sb.length();
        sb.append(text);
        sb.setSpan(new AbsoluteSizeSpan(size), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** How long from start to end (ms) as formatSeconds text. */
    public static String getTimeExpend(long start, long end) {
        return formatSeconds(Math.max(0, end - start) / 1000);
    }
}

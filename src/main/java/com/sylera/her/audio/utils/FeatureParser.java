/*
 * Sums today's step records from a device content provider. It computes local midnight, queries
 * the steps column of the rows whose begin time is at or after it, and adds them up.
 */
package com.sylera.her.audio.utils;

import android.database.Cursor;
import android.net.Uri;

import com.ixrotec.common.ApplicationUtils;

import java.util.Calendar;

/**
 * 读取手机厂商（小米）计步服务记录的今日步数；没有该服务时为 0。
 */
public class FeatureParser {

    private static final Uri STEPS_URI = Uri.parse("content://com.miui.providers.steps/item");
    private static final String COLUMN_BEGIN_TIME = "_begin_time";
    private static final String COLUMN_STEPS = "_steps";

    private FeatureParser() {
    }

    public static int getTodayStepCount() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Midnight of the current day in the device's default time zone, in epoch milliseconds. It
        // is compared as is against the begin-time column.
        long dayStart = calendar.getTimeInMillis();
        int steps = 0;
        // try-with-resources closes the cursor. A null cursor, when the provider is absent, leaves
        // steps at 0.
        try (Cursor cursor = ApplicationUtils.getApplication().getContentResolver().query(STEPS_URI,
                new String[]{COLUMN_STEPS}, COLUMN_BEGIN_TIME + " >= ?",
                new String[]{String.valueOf(dayStart)}, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Column 0 is the only projected column.
                    steps += cursor.getInt(0);
                }
            }
        } catch (Exception ignored) {
            // no vendor step service on this device
        }
        // After an exception, this returns whatever had been summed before it was thrown.
        return steps;
    }
}

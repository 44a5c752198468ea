/*
 * Writes the app's reminders into Android's calendar provider. getCalendarAccount gives a calendar
 * id: the first calendar the provider lists, or, only when there is none, a new local calendar
 * that it inserts as a sync adapter. That id goes into CalendarEventParams.calId, which
 * insertEventAndReminder needs. Both methods turn any exception, such as a missing calendar
 * permission, into a sentinel return value (-1 and 0) instead of throwing.
 */
package com.ixrotec.common.remind;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.ixrotec.common.remind.model.CalendarEventParams;

import java.util.TimeZone;

/**
 * Puts the app's reminders into the phone's calendar (needs the calendar permissions).
 */
public class CalendarProviderManager {

    private static final String ACCOUNT_NAME = "pocketradio";
    private static final String ACCOUNT_TYPE = CalendarContract.ACCOUNT_TYPE_LOCAL;

    private CalendarProviderManager() {
    }

    /** Id of the first calendar on the phone, or of the app's own local calendar (made if needed); -1 if none can be had. */
    public static long getCalendarAccount(Context context) {
        try (Cursor c = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            // Any existing calendar on the phone is taken, not only the app's own, so the local
            // calendar is created only on a phone that has none.
            if (c != null && c.moveToFirst()) {
                return c.getLong(0);
            }
        } catch (Exception e) {
            // When the query itself fails, no calendar is created and the method returns -1.
            return -1;
        }
        ContentValues v = new ContentValues();
        v.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME);
        v.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        v.put(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE);
        v.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME);
        v.put(CalendarContract.Calendars.VISIBLE, 1);
        v.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        v.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        v.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // The calendar provider accepts new calendars only from a sync adapter, so the URI carries
        // that flag together with the account name and type of the new row.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)
                .build();
        try {
            Uri created = context.getContentResolver().insert(uri, v);
            // The new calendar's id is read from the last path segment of the returned URI; a null
            // URI gives -1.
            return created == null ? -1 : ContentUris.parseId(created);
        } catch (Exception e) {
            return -1;
        }
    }

    /** Inserts the event (and a reminder at its start when alerm is set); its id, or 0 on failure. */
    public static long insertEventAndReminder(Context context, CalendarEventParams params) {
        // The -1 from getCalendarAccount stops here. Any id of 0 or above goes on to the insert.
        if (params == null || params.getCalId() < 0) {
            return 0;
        }
        try {
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, params.getCalId());
            event.put(CalendarContract.Events.TITLE, params.getTitle());
            event.put(CalendarContract.Events.DTSTART, params.getStart());
            event.put(CalendarContract.Events.DTEND, params.getEnd());
            event.put(CalendarContract.Events.HAS_ALARM, params.isAlerm() ? 1 : 0);
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (uri == null) {
                return 0;
            }
            long eventId = ContentUris.parseId(uri);
            if (params.isAlerm()) {
                ContentValues reminder = new ContentValues();
                reminder.put(CalendarContract.Reminders.EVENT_ID, eventId);
                // MINUTES 0 makes the alert fire at the event's start time.
                reminder.put(CalendarContract.Reminders.MINUTES, 0);
                reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                // The returned URI is not checked. Once this insert runs without throwing, the
                // event id is returned whether or not a reminder row was made.
                context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
            }
            return eventId;
        } catch (Exception e) {
            return 0;
        }
    }
}

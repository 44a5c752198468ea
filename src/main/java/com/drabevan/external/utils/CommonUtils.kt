/*
 * Static Android helpers that turn stored schedule strings into display hints, plus resource
 * lookup, location checks, activity launching, toast display, click debouncing, ID parsing,
 * duration formatting and map sorting. Schedule strings look like "minute hour * * days".
 * getAutomationWorkTimeHintString splits them with getCronTimeString and a manual trim, then
 * formats the parts with getDayHintStr and getStartTimeHintStr. The only shared mutable state is
 * the pair clickPageHashCode and clickTime, which only the synchronized isDoubleClick reads and
 * writes.
 */
package com.drabevan.external.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.drabevan.arms.lifecycle.delegate.AppManager
import com.drabevan.arms.lifecycle.delegate.getApp
import com.drabevan.external.R
import com.drabevan.external.utils.log.Logs
import java.text.SimpleDateFormat
import java.util.LinkedHashMap
import java.util.Locale

/**
 * All members live in the companion object, so callers use them as CommonUtils.xxx without
 * creating an instance.
 */
class CommonUtils {
    companion object {
        /**
         * Hash of the last non-null page passed to isDoubleClick; it stays null until the first
         * such call.
         */
        @Volatile
        private var clickPageHashCode: Int? = null

        /**
         * Start, in epoch milliseconds, of the current click window for the remembered page.
         */
        @Volatile
        private var clickTime: Long = 0L

        /**
         * A second call for the same page within this many milliseconds of clickTime counts as a
         * double click.
         */
        private const val TIME_DURING_CLICK = 500L

        /**
         * Looks up the name as a mipmap first, then as a drawable; returns 0 when the context is
         * null, the name is empty, or neither type has it.
         */
        fun getResource(ctx: Context?, imageName: String?): Int {
            return if (ctx == null || TextUtils.isEmpty(imageName)) {
                0
            } else {
                val rid: Int =
                    ctx.resources.getIdentifier(imageName, "mipmap", ctx.packageName)
                if (rid == 0) ctx.resources.getIdentifier(
                    imageName,
                    "drawable",
                    ctx.packageName
                ) else rid
            }
        }

        /**
         * Returns true when either the GPS or the network provider is enabled, so network-only
         * location also counts as open.
         */
        fun isGPSOpen(): Boolean {
            val locationManager: LocationManager =
                AppManager.getInstance().applicationContext
                    .getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            return gpsEnabled || networkEnabled
        }

        /**
         *Opens the Wi-Fi selection page
         */
        fun showWifiPickPage(context: Context) {
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            launch(context, intent)
        }

        /**
         * Starting an activity from a non-Activity context such as the application context needs
         * FLAG_ACTIVITY_NEW_TASK, or Android throws.
         */
        fun launch(context: Context, intent: Intent) {
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Used to determine the page Double-click
         */
        @Synchronized
        fun isDoubleClick(page: Any?): Boolean {
            if (page == null) {
                return false
            }
            // Pages are compared by hashCode, so two distinct objects with equal hashes count as
            // the same page.
            val time = System.currentTimeMillis()
            if (clickPageHashCode == null) {
                clickPageHashCode = page.hashCode()
                clickTime = time
                return false
            }

            val isDoubleClick: Boolean
            if (page.hashCode() == clickPageHashCode) {
                // Example: first call at t=1000 stores 1000, a call at t=1300 gives 300 <= 500 and
                // returns true. clickTime is not moved on a hit, so a call at t=1600 gives 600 and
                // returns false, then stores 1600.
                isDoubleClick = time - clickTime <= TIME_DURING_CLICK
                if (!isDoubleClick) {
                    clickTime = time
                }
            } else {
                clickTime = time
                isDoubleClick = false
            }
            clickPageHashCode = page.hashCode()
            return isDoubleClick
        }

        /**
         * Expects "minute hour" separated by a single space, with optional trailing spaces;
         * anything else gives "". Example "30 8" gives "08:30".
         */
        fun getStartTimeHintStr(startTime: String): String {
            if (!startTime.matches(Regex("\\d+ \\d+ *"))) {
                return ""
            }
            val hourMinArray =
                startTime.split(" ").toTypedArray()
            // Uses a fixed locale rather than the device default for the number formatting.
            return String.format(
                Locale.CHINESE,
                "%02d:%02d", hourMinArray[1].toInt(), hourMinArray[0].toInt()
            )
        }

        /**
         * Uses the same "minute hour" order as getStartTimeHintStr; an empty value gives the "not
         * set" text.
         */
        fun getTimeHour12Str(context: Context, timeValue: String): String {
            if (TextUtils.isEmpty(timeValue)) {
                return context.getString(R.string.common_no_set)
            }
            val timeHour =
                timeValue.split(" ".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            // Missing or non-numeric fields become 0. Example "15 20" passes hour 20 and minute 15
            // to DateUtil.formatHour12.
            val hour: Int = timeHour.getOrNull(1)?.toIntOrNull() ?: 0
            val min: Int = timeHour.getOrNull(0)?.toIntOrNull() ?: 0
            return DateUtil.formatHour12(context.resources, hour, min)
        }

        @Deprecated(
            "use AppUtils.makeText",
            ReplaceWith("AppUtils.makeText(getApp(), info)")
        )
        fun showInfoByToast(info: String?) {
            showInfoByToast(info, Toast.LENGTH_SHORT)
        }


        /**
         *Gets the time string in cron format
         */
        fun getCronTimeString(cron: String): String {
            // Keeps everything before the first '*' and trims it, so "30 8 * * 1,2" gives "30 8".
            // The string needs at least one '*'.
            return cron.substring(0, cron.indexOf("*")).trim()
        }

        /**
         *Obtain the week part of a cron string
         */
        fun getCronWeekString(cron: String): String {
            // Keeps everything after the last space, so "30 8 * * 1,2" gives "1,2".
            return cron.substring(cron.lastIndexOf(" ")).trim()
        }

        @Deprecated(
            "use AppUtils.makeText",
            ReplaceWith("AppUtils.makeText(getApp(), info, time)")
        )
        fun showInfoByToast(info: String?, time: Int) {
            if (TextUtils.isEmpty(info)) {
                Logs.e("info is empty not show toast")
                return
            }
            val toast =
                Toast.makeText(
                    getApp(),
                    info,
                    time
                )
            // On Android 10 and lower, centers the text by finding the framework's "message" view
            // inside the default toast view.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                val toastMessageId = Resources.getSystem().getIdentifier("message", "id", "android")
                // When no message id and no view are available, the toast is shown as built,
                // without centering.
                if (toastMessageId == 0 && toast.view == null) {
                    toast.show()
                    return
                }

                val view = toast.view.findViewById<View>(toastMessageId)
                if (view is TextView) {
                    view.gravity = Gravity.CENTER
                }
            }
            toast.show()
        }

        /**
         * Returns the part after the last dot, so "a.b.c" gives "c". A value without a dot, or an
         * empty value, comes back unchanged.
         */
        fun getCommonTriggerOrActionId(triggerOrActionId: String): String {
            if (!TextUtils.isEmpty(triggerOrActionId)) {
                val end = triggerOrActionId.lastIndexOf(".")
                if (end < 0) {
                    return triggerOrActionId
                }
                return triggerOrActionId.substring(end + 1)
            }
            return triggerOrActionId
        }


        /**
         * The time is in seconds. Example: 45 gives "45" plus the seconds label, and 120 gives "2"
         * plus the minutes label. 90 goes to the mm:ss pattern as 90000 ms.
         */
        fun getFormatMinSec(context: Context, time: Int): String {
            return if (time < 60) {
                "$time${context.getString(R.string.common_time_sec)}"
            } else if (time % 60 == 0) {
                "${time / 60}${context.getString(R.string.common_time_minutes)}"
            } else {
                val fmt = SimpleDateFormat(
                    context.getString(R.string.public_format_mm_ss),
                    Locale.getDefault()
                )
                fmt.format(time * 1000)
            }
        }

        /**
         * Days are comma-separated digits with 0 for Sunday through 6 for Saturday, as the order
         * of dayHintMap shows. "?" or an empty value gives "".
         */
        fun getDayHintStr(context: Context, originDay: String): String {

            if (TextUtils.isEmpty(originDay) || originDay == "?") {
                return ""
            }
            val hintStr: String
            val dayHintMap =
                intArrayOf(
                    R.string.doorlock_log_shortdate_sun,
                    R.string.doorlock_log_shortdate_mon,
                    R.string.doorlock_log_shortdate_tue,
                    R.string.doorlock_log_shortdate_wed,
                    R.string.doorlock_log_shortdate_thu,
                    R.string.doorlock_log_shortdate_fri,
                    R.string.doorlock_log_shortdate_sat
                )
            val days = originDay.trim().split(",").toTypedArray()
            // The special cases compare the untrimmed input exactly, so order matters. "0,6" and
            // "6,0" both mean weekend, but "5,4,3,2,1" falls through to the per-day list.
            hintStr = if (originDay == "6,0" || originDay == "0,6") {
                context.resources.getString(R.string.common_time_weekend)
            } else if (originDay == "1,2,3,4,5") {
                context.getString(R.string.common_time_weekdays)
            } else if (originDay == "1,2,3,4,5,6,0" || originDay == "0,1,2,3,4,5,6") {
                context.getString(R.string.common_time_everyday)
            } else if (originDay == "7") {
                context.getString(R.string.common_time_legal_holiday)
            } else if (originDay == "8") {
                context.getString(R.string.common_time_legal_work_day)
            } else {
                val stringBuilder = StringBuilder()
                for (i in days.indices) {
                    // A single non-digit entry discards the whole hint and returns "".
                    if (!TextUtils.isDigitsOnly(days[i])) {
                        return ""
                    }
                    val index: Int =
                        FormatUtils.formatInt(days[i])
                    // The modulo keeps the index inside the seven-entry array. Example "1,3" gives
                    // the Monday and Wednesday labels joined by a space.
                    val dayId: Int = dayHintMap[index % 7]
                    stringBuilder.append(context.resources.getString(dayId))
                    if (i < days.size - 1) {
                        stringBuilder.append(" ")
                    }
                }
                stringBuilder.toString()
            }
            return hintStr
        }


        /**
         * Builds the working time period hint of an automation
         */
        fun getAutomationWorkTimeHintString(
            context: Context,
            startTime: String,
            endTime: String
        ): String {
            // Output has the form "(days HH:MM-HH:MM)". Example: start "0 8 * * 1,2,3,4,5" and end
            // "30 18 * * 1,2,3,4,5" give "(weekdays 08:00-18:30)". If only the end matches, the
            // result is just "(18:30)".
            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                return ""
            }
            val res: Resources = context.getResources()
            // Matches "minute hour * * days", where each day is a single digit followed by
            // optional commas.
            val cronRegex = Regex("\\d+ \\d+ \\* \\* (\\d,*)+")
            val beginTimeStringBuilder = StringBuilder()
            beginTimeStringBuilder.append("(")
            if (startTime.matches(cronRegex)) {
                // The substring starts at the last space, so it still carries that leading space.
                val startWeek = startTime.substring(startTime.lastIndexOf(" "))
                // trim control and space characters from both ends
                var left = 0
                var right = startWeek.length - 1
                var findValidChar = false
                // Advances left past characters <= ' ' until the first visible one, then moves
                // right back the same way. Example " 1,2" leaves left=1 and right=3.
                while (left <= right) {
                    val checkIsLeftSide = !findValidChar
                    val checkChar = if (checkIsLeftSide) left else right
                    val isCheckInvalid = startWeek[checkChar] <= ' '
                    if (!findValidChar) {
                        if (!isCheckInvalid) {
                            findValidChar = true
                            continue
                        }
                        left++
                    } else {
                        if (!isCheckInvalid) {
                            break
                        }
                        right--
                    }
                }
                // IntRange is inclusive, so it keeps the characters from left through right,
                // giving "1,2" in that example.
                val realStartWeek = startWeek.subSequence(IntRange(left, right)).toString()
                val startTimeString = getCronTimeString(startTime)
                beginTimeStringBuilder.append(getDayHintStr(context, realStartWeek))
                    .append(" ").append(getStartTimeHintStr(startTimeString)).append("-")
            }
            if (endTime.matches(cronRegex)) {
                val cronEndTime = getCronTimeString(endTime)
                beginTimeStringBuilder.append(getStartTimeHintStr(cronEndTime))
            }
            beginTimeStringBuilder.append(")")
            return beginTimeStringBuilder.toString()
        }

        /**
         * Gets the type of location from its ID
         */
        fun getPositionTypeById(positionId: String): String {
            // Maps ID prefixes to a type: "real1" gives "home", "real2" gives "room", "BP" gives
            // "BP", and anything else gives "".
            if (TextUtils.isEmpty(positionId)) {
                return ""
            }
            if (positionId.startsWith("real1")) {
                return "home"
            }
            return if (positionId.startsWith("real2")) {
                "room"
            } else if (positionId.startsWith("BP")) {
                "BP"
            } else ""
        }

        /**
         * The text is centered
         */
        fun adjustToastTextToCenter(toast: Toast?) {
            // Null-tolerant form of the centering in showInfoByToast; it changes only the gravity
            // and does not show the toast.
            toast ?: return
            val toastMessageId = Resources.getSystem().getIdentifier("message", "id", "android")
            // Acts only when both the framework id and the toast view exist; otherwise the toast
            // is left as it is.
            if (toastMessageId != 0 && toast.view != null) {
                val view = toast.view.findViewById<View>(toastMessageId)
                if (view is TextView) {
                    view.gravity = Gravity.CENTER
                }
            }
        }

        /**
         * Returns the entries ordered by their values read as integers, ascending, with
         * non-numeric or missing values counting as 0. Example {"a":"3","b":"1","c":"x"} gives c,
         * b, a.
         */
        fun sortedMap(valueMap: Map<String, String>): Map<String, String> {
            var sortMap: Map<String, String> = LinkedHashMap()
            try {
                sortMap = valueMap.toSortedMap { tag1, tag2 ->
                    val diff = (valueMap[tag1].toString().toIntOrNull() ?: 0).compareTo(valueMap[tag2].toString()
                        .toIntOrNull() ?: 0)
                    // Breaking ties by key matters because a sorted map treats a comparator result
                    // of 0 as the same key, so equal values would otherwise merge entries.
                    if (diff != 0) diff else tag1.compareTo(tag2)
                }
            } catch (e: Exception) {
                // After an exception the empty LinkedHashMap from the start is returned instead.
                e.printStackTrace()
            }
            return sortMap
        }
    }
}

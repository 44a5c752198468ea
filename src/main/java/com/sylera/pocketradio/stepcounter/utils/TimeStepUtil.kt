package com.sylera.pocketradio.stepcounter.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Day keys of the step store (yyyy-MM-dd) and their weekday names. */
class TimeStepUtil {
    companion object {
        private val WEEK = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

        fun getDateFormat(): SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        /** Today's key. */
        fun getCurrentDate(): String = getDateFormat().format(Date())

        /** "周一" and so on for a day key; "" when the key is no date. */
        fun getWeekStr(date: String?): String {
            val parsed = date?.let { runCatching { getDateFormat().parse(it) }.getOrNull() } ?: return ""
            val c = Calendar.getInstance().apply { time = parsed }
            return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1]
        }
    }
}

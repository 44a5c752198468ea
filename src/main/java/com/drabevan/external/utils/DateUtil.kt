/*
 * Date and time helpers: shared SimpleDateFormat patterns in the device locale and time zone,
 * calendar helpers that return day boundaries offset by days, weeks or months, and formatters that
 * turn timestamps or durations into relative Chinese labels and countdown strings. Units differ
 * from method to method. toNormalDataString, toDateStringWithoutHour(Long) and getTimeTag take
 * epoch seconds, while most others take milliseconds, and getNDayLaterAt0Oclock returns seconds.
 * The formatters are public vars on one object, so reassigning one changes every method that
 * formats through it.
 */
package com.drabevan.external.utils

import android.content.Context
import android.content.res.Resources
import com.drabevan.external.R
import com.drabevan.external.utils.log.Logs
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.floor

const val UNDER_LINE_CHAR = '_'
const val ENTER_CHAR = '\r'
const val NEXT_LINE_CHAR = '\n'
const val NEXT_LINE_STR = "\n"
/**
 * Byte-size units; ONE_GEGA is 2^30, which still fits in an Int.
 */
const val ONE_K = 1024
const val ONE_M = 1024 * 1024
const val ONE_GEGA = 1024 * 1024 * 1024
const val BLANK_STR = ""
/**
 * Durations in milliseconds as Long; DAY works out to 86,400,000.
 */
const val SECOND = 1000L
const val MINUTE = 60 * SECOND
const val HOUR = 60 * MINUTE
const val DAY = 24 * HOUR

object DateUtil {
    /**
     * Shared instances; SimpleDateFormat keeps mutable state such as its time zone, which is why
     * dayTimeFormatWithFullDetail clones before changing the zone.
     */
    var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    /**
     * Twelve digits with no separators, from the two-digit year through to the seconds.
     */
    var dateFormatNormal = SimpleDateFormat("yyMMddHHmmss", Locale.getDefault())

    var dateFormatWith = SimpleDateFormat("MM/dd, yyyy", Locale.getDefault())

    var dateFormatWithKo = SimpleDateFormat("yyyy년 MM월 dd일", Locale.getDefault())

    var dateFormatWithoutSecond = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    var dateFormatWithoutHHmm = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())

    var dateFormatWithoutHour = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    var dateFormatWithoutHourCN = SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())

    var dateFormatWithoutHourCNEndTime = SimpleDateFormat("MM月dd日", Locale.getDefault())

    var dateFormatWithoutHourZero = SimpleDateFormat("yyyy-M-dd", Locale.getDefault())

    var dateFormatNoDayNoSecnd = SimpleDateFormat("HH:mm", Locale.getDefault())

    var dateFormatNoDay = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    var dateFormatYear = SimpleDateFormat("yyyy", Locale.getDefault())

    var dateFormatMonth = SimpleDateFormat("MM", Locale.getDefault())

    var dateFormatDay = SimpleDateFormat("dd", Locale.getDefault())

    /**
     * Turns a wall-clock hour and minute into an epoch value that formats back to that time in the
     * local zone. At UTC+8, 14:30 gives 870*60000 = 52,200,000 minus 28,800,000 = 23,400,000 ms,
     * which shows as 14:30 locally. The pattern comes from the public_time_format resource.
     */
    fun formatHour12(context: Resources, hour: Int, min: Int): String {
        val offset = TimeZone.getDefault().getOffset(System.currentTimeMillis())
        val timeStamp = (hour * 60 + min) * 60 * 1000 - offset
        val sd = SimpleDateFormat(context.getString(R.string.public_time_format), Locale.getDefault())
        return sd.format(timeStamp)
    }


    fun formatHour12(context: Context, timestamp: Long): String {
        val sd = SimpleDateFormat(context.getString(R.string.public_time_format), Locale.getDefault())
        return sd.format(timestamp)
    }

    fun formatDate(pattern: String, l: Long): String {
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        return format.format(l)
    }

    /**
     * Milliseconds are not cleared, so the result keeps the current millisecond.
     */
    fun getNDayBeforeAt0Oclock(n: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -n)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        return calendar.time
    }

    /**
     * Dividing by 1000 returns epoch seconds, not milliseconds.
     */
    fun getNDayLaterAt0Oclock(n: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, n)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        return calendar.timeInMillis / 1000
    }

    fun getNDayLaterAt0LastSec(n: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, n)
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        return calendar.time
    }

    /**
     * Expects the "yyyy-MM-dd HH:mm:ss" layout; if parsing fails, it returns the current time
     * instead of throwing.
     */
    fun getTimestamps(date: String): Long {
        return try {
            simpleDateFormat.parse(date).time
        } catch (e: ParseException) {
            e.printStackTrace()
            System.currentTimeMillis()
        }
    }

    /**
     * n天前的23:59:59
     *
     * @param n
     */
    fun getNDayBeforeAt0LastSec(n: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -n)
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        return calendar.time
    }

    /**
     * n月前的23:59:59
     *
     * @param n
     */
    fun getNMonthBeforeAt0(n: Int) = Calendar.getInstance().apply {
        add(Calendar.MONTH, -n)
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
    }.time.time.also {
        Logs.d("get n month before at 0 $n $it")
    }

    fun getLastSunDayAt0(): Date {
        val calendar = Calendar.getInstance()
        // DAY_OF_WEEK counts Sunday as 1, so Sunday moves back 0 days and Wednesday (4) moves back
        // 3 days.
        calendar.add(Calendar.DAY_OF_YEAR, -(calendar.get(Calendar.DAY_OF_WEEK) - 1))
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        return calendar.time
    }

    fun getHourOfDay(): Int {
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.HOUR_OF_DAY)
    }

    fun getLastLastSunDayAt0(): Date {
        val calendar = Calendar.getInstance()
        // (DAY_OF_WEEK - 1) % 7 is 0..6, so the calendar moves back 7 to 13 days; from Wednesday
        // that is 10 days, to the Sunday of the previous week.
        calendar.add(
            Calendar.DAY_OF_YEAR,
            -(7 + ((calendar.get(Calendar.DAY_OF_WEEK) - 1) % 7))
        )
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        return calendar.time
    }

    fun getYesterdayAt0(): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        return calendar.time
    }

    fun getYearStart(): Long {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // Builds the string in the exact layout getTimestamps parses; on a parse failure the value
        // falls back to now.
        return getTimestamps("${year}-01-01 00:00:00").also {
            Logs.d("$year-01-01 time $it")
        }
    }

    /**
     * This is the only boundary helper that also zeroes milliseconds; getTodayAndTomorrowTimeTag
     * measures its offsets from this value.
     */
    fun getTodayAt0(): Date {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    fun getDateBegin(date: Date): Long {
        val calendar = Calendar.getInstance()
        calendar.time = date;
        // The six-argument set leaves milliseconds as they were in date.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
        return calendar.time.time
    }

    fun getDateEnd(date: Date): Long {
        val calendar = Calendar.getInstance()
        calendar.time = date;
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59)
        return calendar.time.time
    }

    fun toDataStringWithOutHHmm(time: Long): String {
        return dateFormatWithoutHHmm.format(Date(time))
    }

    fun toNormalDataString(time: Long): String {
        // The input is in seconds and is multiplied by 1000.
        return dateFormatNormal.format(Date(time * 1000))
    }

    fun toDateStringWithOutYear(time: Long): String {
        return dateFormatWith.format(Date(time))
    }

    fun getYear(time: Long): String {
        return dateFormatYear.format(Date(time))
    }

    fun getMonth(time: Long): String {
        return dateFormatMonth.format(Date(time))
    }

    fun getDay(time: Long): String {
        return dateFormatDay.format(Date(time))
    }

    fun toDateString(date: Date): String {
        return simpleDateFormat.format(date)
    }

    fun toDateString(time: Long): String {
        return simpleDateFormat.format(Date(time))
    }

    fun toDateStringWithoutSecond(date: Date): String {
        return dateFormatWithoutSecond.format(date)
    }


    fun toDateStringWithoutSecond(time: Long): String {
        return dateFormatWithoutSecond.format(Date(time))
    }

    fun toDateStringWithoutDayAndSecond(time: Long): String {
        return dateFormatNoDayNoSecnd.format(Date(time))
    }

    fun toDateStringWithoutHour(date: Date): String {
        return dateFormatWithoutHour.format(date);
    }

    fun toDateStringWithoutHourZero(date: Date): String {
        return dateFormatWithoutHourZero.format(date);
    }

    fun toDateStringWithoutHour(time: Long): String {
        // This overload also takes seconds, unlike the Date overload above it.
        return dateFormatWithoutHour.format(Date(time * 1000)) as String
    }

    fun toDateStringWithoutHourCN(time: Long): String {
        return dateFormatWithoutHourCN.format(Date(time))
    }

    fun toDateStringWithoutHourCNEndTime(time: Long): String {
        return dateFormatWithoutHourCNEndTime.format(Date(time))
    }

    fun getTimeMinute(time: Long): String {
        // The input is in seconds and is floored to whole minutes. 3000 s is 50 minutes, which
        // falls in the first bucket, "40分钟以上"; 3660 s is 61 minutes, which gives "1小时以上".
        val minute = floor(time / 60.0).toInt()
        return if (minute > 40 && minute <= 50) {
            "40分钟以上"
        } else if (minute > 50 && minute <= 60) {
            "50分钟以上"
        } else if (minute > 60) {
            "1小时以上"
        } else {
            "${minute}分钟"
        }
    }

    fun getTimeMinutes(time: Long): Long = floor(time / 60.0).toInt().toLong()

    /**
     * time is in epoch seconds. For 5400 s ago, between is 5,400,000 ms, which falls in the hour
     * range and gives "1小时前". A time in the future makes between negative and gives "刚刚". Anything
     * 7 days old or more is shown as a date.
     */
    fun getTimeTag(time: Long): String {
        val timeMillis = time * 1000
        val between = System.currentTimeMillis() - timeMillis
        return when {
            between < 60000 -> {
                "刚刚"
            }
            between(between, 60001, 3599999) -> {
                "${between / 60000}分钟前"
            }
            between(between, 3600000, 86399999) -> {
                "${between / 3600000}小时前"
            }
            between < 604800000 -> {
                "${between / (24 * 3600000)}日前"
            }
            else -> {
                dateFormatWithoutHour.format(Date(timeMillis))
            }
        }
    }

    fun getTodayAndTomorrowTimeTag(time: Long): String {
        return try {
            // time is in milliseconds. 90,000,000 ms after today's midnight falls in the second
            // branch: at0 is 3,600,000, giving "明天 01:00". Earlier times give a negative
            // difference and fall through to the full date.
            val between = time - getTodayAt0().time
            when {
                between(between, 0, 86400000) -> {
                    val h = between / 3600000
                    val m = between % 3600000 / 60000
                    String.format("今天 %1\$02d:%2\$02d", h, m)
                }
                between(between, 86400000, 172800000) -> {
                    val at0 = between - 1 * 86400000
                    val h = at0 / 3600000
                    val m = at0 % 3600000 / 60000
                    String.format("明天 %1\$02d:%2\$02d", h, m)
                }
                else -> {
                    toDateStringWithoutSecond(Date(time)) ?: ""
                }
            }
        } catch (e: Exception) {
            return toDateStringWithoutSecond(Date(time))
        }
    }

    /**
     * Inclusive at both ends, so a value equal to a bound matches the earlier branch.
     */
    private fun between(n: Long, min: Long, max: Long) = min <= n && max >= n

    fun getCountDownTimeWithHour(time: Long): String {
        // Minutes are not zero-padded here. 3,723,450 ms gives h=1, m="2", s="03" and centiseconds
        // "45", so the result is "1:2:03:45".
        val h = time / 3600000
        val m = String.format("%1\$01d", time % 3600000 / 60000)
        val s = String.format("%1\$02d", time % 60000 / 1000)
        val ms = String.format("%1\$02d", time % 1000 / 10)
        return if (h == 0L) {
            "$m:$s:$ms"
        } else {
            val hStr = String.format("%1\$01d", h)
            "$hStr:$m:$s:$ms"
        }
    }

    fun getCountDownTimeWithHourZHCN(time: Long): String {
        val h = time / 3600000
        // Same as above but with two-digit minutes, so 3,723,450 ms gives "1:02:03:45".
        val m = String.format("%1\$02d", time % 3600000 / 60000)
        val s = String.format("%1\$02d", time % 60000 / 1000)
        val ms = String.format("%1\$02d", time % 1000 / 10)
        return if (h == 0L) {
            "$m:$s:$ms"
        } else {
            val hStr = String.format("%1\$01d", h)
            "$hStr:$m:$s:$ms"
        }
    }

    fun getCountDownTimeWithHourZH(time: Long, isSpace: Boolean): String {
        val h = time / 3600000
        val m = String.format("%1\$02d", time % 3600000 / 60000)
        val s = String.format("%1\$02d", time % 60000 / 1000)
        val ms = String.format("%1\$02d", time % 1000 / 10)
        var out: String
        // Once an hour or more remains, both branches return "还有{h}时{mm}分" with no seconds;
        // isSpace only changes the spacing of the under-an-hour layout.
        if (isSpace) {
            if (h == 0L) {
                out = "$m : $s : $ms"
            } else {
                val hStr = String.format("%1\$01d", h)
                out = "还有" + hStr + "时" + m + "分"
            }
        } else {
            if (h == 0L) {
                out = "$m:$s:$ms"
            } else {
                val hStr = String.format("%1\$01d", h)
                out = "还有" + hStr + "时" + m + "分"
            }
        }
        return out
    }

    fun getCountDownTimeWithMinute(timer: Long): String {
        // Minutes are not capped at 60, so 3,725,000 ms gives "62:05".
        val m = String.format("%1\$02d", timer / 60000)
        val s = String.format("%1\$02d", timer % 60000 / 1000)
        return "$m:$s"
    }

    fun isToday(time: Long): Boolean {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        val calendarToday = Calendar.getInstance()
        // Comparing both day-of-year and year keeps the same day in a different year from
        // matching.
        return calendarToday.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR) &&
                calendarToday.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
    }

    fun isYesterday(millisecond: Long): Boolean {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millisecond
        val yesterdayCalendar = Calendar.getInstance()
        yesterdayCalendar.add(Calendar.DAY_OF_YEAR, -1)
        return yesterdayCalendar[Calendar.DAY_OF_YEAR] == calendar[Calendar.DAY_OF_YEAR] &&
                yesterdayCalendar[Calendar.YEAR] == calendar[Calendar.YEAR]
    }

    fun isSameYear(millisecond: Long): Boolean {
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.SUNDAY
        // Only YEAR is compared, in the device time zone.
        calendar.timeInMillis = millisecond
        val yesterdayCalendar = Calendar.getInstance()
        return yesterdayCalendar[Calendar.YEAR] == calendar[Calendar.YEAR]
    }

    /**
     * Epoch seconds as a decimal string.
     */
    fun getSystemCurrentTimeStr() = (System.currentTimeMillis() / 1000).toString()

    fun getSystemCurrentTime() = System.currentTimeMillis() / 1000

    fun dayTimeFormatWithFullDetail(time: Long, amount: Int, timeZoneId: String): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        // This sets the zone on a copy of the shared formatter, so later
        // toDateStringWithoutSecond calls are not affected. The days are added in the device zone,
        // then formatted in the given zone.
        val format = dateFormatWithoutSecond.clone() as SimpleDateFormat
        format.timeZone = FormatUtils.getCurrentTZ(timeZoneId)
        calendar.add(Calendar.DATE, amount)
        return format.format(calendar.time)
    }

    /**
     * 格式化time zone
     * @param gmt: 0,2,4.5,
     * 0,GMT+00:00
     * 8,GMT+08:00
     */
    fun parseCloudTimeZoneToDetail(gmt: String): String {
        return try {
            // The hour offset is converted to minutes, then split into signed, zero-padded hours
            // and minutes. "-3.5" gives -210, which becomes "GMT-03:30"; "5.75" gives "GMT+05:45".
            // Non-numeric input makes toFloat throw, and the input is then returned unchanged.
            val time = (gmt.toFloat() * 60).toInt()
            StringBuilder("GMT")
                .append(if (time >= 0) "+" else "-")
                .append(DecimalFormat("00").format(abs(time) / 60))
                .append(":")
                .append(DecimalFormat("00").format(abs(time) % 60))
                .toString()
        } catch (e: Exception) {
            e.printStackTrace()
            gmt
        }
    }
}

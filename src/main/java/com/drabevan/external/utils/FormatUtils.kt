package com.drabevan.external.utils

import android.text.TextUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.abs

object FormatUtils {

    const val PWD_NUM_MAX: Int = 16
    const val PWD_NUM_MIN: Int = 8
    const val INPUT_PWD_NUM_MIN: Int = 6

    /**
     * 判断是否为运维指令集
     */
    fun isCronChar(s: String?): Boolean {
        return cronPattern.matcher(s).find()
    }

    /**
     * 判断是否为中文/韩文
     */
    fun isChineseKoreanChar(s: String?): Boolean {
        return LGAddressPattern.matcher(s).find()
    }

    /**
     * 移除匹配 LGAddressPatternOut 的字符
     */
    fun getOtherChar(s: String?): String? {
        // Returns s with every match of the pattern deleted; input with no match comes back
        // unchanged.
        return LGAddressPatternOut.matcher(s).replaceAll("")
    }

    /**
     * 判断是否为中文字符
     */
    fun isContainChinese(str: String?): Boolean {
        return chinesePattern.matcher(str).find()
    }

    fun isChiMobileNO(mobiles: String?): Boolean {
        if (mobiles == null) {
            return false
        }
        val pattern: Pattern = mChiNumPattern

        val m: Matcher = pattern.matcher(mobiles)
        return m.matches()
    }

    /**
     * @param email
     * @return boolean
     * @Title: isEmail
     * @Description: 验证邮箱
     */
    fun isEmail(email: String?): Boolean {
        if (email == null) {
            return false
        }
        val pattern: Pattern = mEmailPattern
        val m: Matcher = pattern.matcher(email)
        return m.matches()
    }

    fun isEmailEasy(email: String?): Boolean {
        if (email == null || email.length > 100) {
            return false
        }
        // Loose check: any string of at most 100 characters containing both "@" and "." passes, in
        // any order, so "a.b@c" is accepted.
        return email.contains("@") && email.contains(".")
    }

    /**
     * 判断字符是否是整数
     */
    fun isInteger(str: String?): Boolean {
        if (str == null || str.isEmpty()) {
            return false
        }
        val isNum: Matcher = mNumPattern.matcher(str)
        // The string must first pass mNumPattern, then be a positive number with no leading zero,
        // so "0" and "007" are rejected.
        if (isNum.matches()) {
            val patter: Pattern = Pattern.compile("[1-9][0-9]*")
            val matcher: Matcher = patter.matcher(str)
            if (matcher.matches()) {
                // 超出 Int 范围的数字不算整数
                val number = str.toIntOrNull() ?: return false
                return number > Int.MIN_VALUE && number < Int.MAX_VALUE
            }
            return false
        }
        return false
    }

    fun isElevenDigitNumber(str: String?): Boolean {
        if (str == null || str.length != 11) {
            return false
        }
        // Exactly 11 characters, all accepted by mNumPattern.
        return mNumPattern.matcher(str).matches()
    }

    fun isNumericPro(str: String?): Boolean {
        if (str == null) {
            return false
        }
        // The two digit runs each need a digit, so "12", "-1.5" and "3.14" pass while "7" and ".5"
        // do not.
        val patter: Pattern = Pattern.compile("-?[0-9]+\\.?[0-9]+")
        return patter.matcher(str).matches()
    }

    fun isNumericalValue(str: String?): Boolean {
        if (str == null || str.isEmpty()) {
            return false
        }
        return mNumValuePattern.matcher(str).matches()
    }


    fun isPasswordFormatValid(str: String?): Boolean {

        val pwd: String? = str?.trim()

        // The trimmed copy is used only for the emptiness test; the pattern sees the untrimmed
        // string, so surrounding spaces take part in the match.
        if (TextUtils.isEmpty(pwd)) {
            return false
        }

        return mPwdFormatPattern.matcher(str).matches()
    }

    fun isNickNameFormatValid(str: String?): Boolean {
        // Any non-null string, the empty one included, is accepted.
        if (str != null) {
            return true
        }
        return false
    }

    fun isNickNameStartFormatValid(str: String?): Boolean {
        if (str != null) {
            return true
        }
        return false
    }

    // 判断是否是emoji
    fun containsEmoji(str: String?): Boolean {
        if (str == null) return false
        val len: Int = str.length
        // Walks UTF-16 chars, so a character above U+FFFF arrives as two surrogate halves in
        // 0xD800..0xDFFF. These fall outside every allowed range and return true, as do control
        // chars other than tab, LF and CR.
        for (i in 0 until len) {
            val codePoint: Char = str[i]
            if (!(codePoint.code == 0x0 ||
                        codePoint.code == 0x9 ||
                        codePoint.code == 0xA ||
                        codePoint.code == 0xD ||
                        codePoint.code in 0x20..0xD7FF ||
                        codePoint.code in 0xE000..0xFFFD ||
                        codePoint.code in 0x10000..0x10FFFF)
            ) {
                return true
            }
        }
        return false
    }

    fun isPosDevServiceFormatValid(str: String?): Boolean {
        // Rejects null, empty and whitespace-only input before both patterns must match the whole
        // string.
        if (str == null || str.trim().isBlank()) {
            return false
        }
        val startMatch = mNamePattern.matcher(str)
        val endMatch = mNameEndPattern.matcher(str)
        return startMatch.matches() && endMatch.matches()
    }

    fun isNameValid(str: String?): Boolean {
        if (str == null || str.trim().isEmpty()) {
            return false
        }
        val startMatch = mNamePattern.matcher(str)
        // mCameraCruiseEndPattern matches any string, so the result here rests on mNamePattern
        // alone.
        val endMatch = mCameraCruiseEndPattern.matcher(str)
        return startMatch.matches() && endMatch.matches()
    }

    /**
     * 判断字符串是否是数字字符串
     *
     * @param str 字符串
     * @return 是否是数字字符串
     */
    fun isNumeric(str: String?): Boolean {
        if (TextUtils.isEmpty(str)) {
            return false
        }
        // Only unsigned ASCII digit strings pass; no sign, point or spaces.
        return Pattern.compile("[0-9]+").matcher(str).matches()
    }

    fun formatInt(s: String): Int {
        // Non-numeric input gives 0, but a digit string too long for Int, such as "3000000000",
        // makes toInt throw NumberFormatException.
        return if (isNumeric(s)) s.toInt(10) else 0
    }

    fun formatLong(s: String): Long {
        return if (isNumeric(s)) s.toLong(10) else 0
    }

    fun formatDouble(s: String): Double {
        // Input rejected by isNumericPro, such as "7", yields -1.0 rather than a parsed value.
        return if (isNumericPro(s)) s.toDouble() else -1.0
    }

    fun formatFloatWithoutZero(floatValue: Float): String {
        val intValue = floatValue.toInt()
        val difference = intValue - floatValue
        // Whole values print without a fraction, 3.0f giving "3". Otherwise DecimalFormat keeps
        // one fraction digit with its default HALF_EVEN rounding, so 2.25f gives "2.2", using the
        // default locale's separator.
        val couldSetIntValue = difference == 0f
        return if (couldSetIntValue) intValue.toString() else DecimalFormat(
            "############.#"
        ).format(floatValue)
    }

    fun formatFloat(floatValue: Float?): String {
        // A null argument is printed by the formatter as "null".
        return String.format(Locale.ENGLISH, "%.1f", floatValue)
    }

    fun formatDouble(doubleValue: Double): Double {
        // Rounds by formatting to one place and parsing back: 2.46 becomes "2.5", then 2.5.
        return String.format(Locale.ENGLISH, "%.1f", doubleValue).toDouble()
    }

    //保留几位小数，四舍五入
    fun keepFloat(value: Float, decimalPlaces: Int): Float {
        // decimalPlaces is spliced into the pattern, so 2 builds "%.2f" and 1.236f comes back as
        // 1.24f.
        return String.format(Locale.ENGLISH, "%.${decimalPlaces}f", value).toFloat()
    }

    //保留一位小数，四舍五入
    fun keep1Float(value: Float): Float {
        return keepFloat(value, 1)
    }


    fun formatDoubleWithoutZero(doubleValue: Double?): String {

        // Null throws at !!. The exact binary value is rounded HALF_UP to one place; 2.96 becomes
        // 3.0 and prints "3", while 2.34 prints "2.3".
        val doubleToBigDecimal = BigDecimal(doubleValue!!).setScale(1, RoundingMode.HALF_UP).toDouble()
        return if (Math.round(doubleToBigDecimal) - doubleToBigDecimal == 0.0) {
            java.lang.Double.valueOf(doubleToBigDecimal).toLong().toString()
        } else java.lang.Double.valueOf(doubleToBigDecimal).toString()
    }

    fun formatDouble2Str(doubleValue: Double?): String {
        return String.format(Locale.ENGLISH, "%.1f", doubleValue).toString()
    }

    fun getCurrentTZ(timezoneId: String): TimeZone {
        // Empty ids fall back to the device's default zone.
        if (TextUtils.isEmpty(timezoneId)) {
            return TimeZone.getDefault()
        }
        if (timezoneId.contains(".") || timezoneId.contains("GMT")) {
            if (timezoneId.contains("GMT")) {
                return TimeZone.getTimeZone(timezoneId)
            }
            // "+5.5" splits into "+5" and "5"; "0.5" times 60 gives 30, building "GMT+5:30". A
            // missing or unparsable fraction makes the minutes 00.
            val split = timezoneId.split("\\.".toRegex()).toTypedArray()
            val minutes = try {
                0 + (("0." + split[1]).toFloat())
            } catch (e: Exception) {
                0.0f
            }
            return TimeZone.getTimeZone("GMT" + split[0] + ":" + String.format(Locale.ENGLISH, "%02d", (60 * minutes).toInt()))
        }
        // Plain hour offsets are only prefixed, so "+8" becomes "GMT+8".
        return TimeZone.getTimeZone("GMT$timezoneId")
    }

    /**
     * 保留2位小数，且如果尾数为0则自动去除
     */
    fun get2DecimalNum(num: Float): Float {
        // Math.round on the scaled value rounds half up to two places: 1.236f becomes 124, then
        // 1.24f.
        val n = Math.round(num * 100)
        return n / 100.0f
    }

    /**
     * 将云端下发的时区id转化为GMT+08:00的格式
     */
    fun parseCloudTimeZoneToWithoutTimeDetail(gmt: String): String {
        var res = gmt
        try {
            // "5.5" gives 330 minutes and "GMT+05:30"; "-3" gives "GMT-03:00". Zero is not above
            // 0, so "0" gives "GMT-00:00".
            val offset = (gmt.toFloat() * 60).toInt() //按分钟区分
            val sb = StringBuilder("GMT")
            val format = DecimalFormat("00")
            sb.append(if (offset > 0) "+" else "-")
                .append(format.format(Math.abs(offset.toLong()) / 60))
                .append(":")
                .append(format.format(Math.abs(offset.toLong()) % 60))
            val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm")
            sdf.timeZone = TimeZone.getTimeZone("GMT$gmt")
            res = String.format("%s", sb.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return res
    }

    fun getCurrentTimezoneOffset(tz: TimeZone): String {
        val c: Calendar = GregorianCalendar.getInstance(tz)
        // Offset in milliseconds at the current instant, so daylight saving is included.
        val offset = tz.getOffset(c.timeInMillis)
        // Whole hours come from 3600000 ms; the single fraction digit counts tenths of an hour
        // (360000 ms) and is truncated. +05:30 gives "+5.5", +05:45 gives "+5.7", and -03:30 gives
        // "-3.5" because both parts pass through abs.
        return (if (offset >= 0) "+" else "-") + abs(offset / 3600000) + if (offset % 3600000 / 360000 == 0) "" else "." + abs(
            offset % 3600000 / 360000
        )
    }

    /**
     * Patterns are read once when the object initializes; every call makes its own Matcher from
     * them.
     */
    private val mChiNumPattern = RegexUtil.mChiNumPattern
    private val mEmailPattern = RegexUtil.mEmailPattern
    private val mNumPattern = RegexUtil.mNumPattern
    private val mNumValuePattern = RegexUtil.mNumValuePattern
    private val mPwdFormatPattern = RegexUtil.mPwdFormatPattern
    private val mNickNameFormatPattern = RegexUtil.mNickNameFormatPattern
    private val mNickNameStartFormatPattern = RegexUtil.mNickNameStartFormatPattern
    private val mPosDevServiceNameFormatPattern = RegexUtil.mPosDevServiceNameFormatPattern
    private val mPosDevServiceNameEndFormatPattern = RegexUtil.mPosDevServiceNameEndFormatPattern
    private val mNamePattern = RegexUtil.mNamePattern
    private val mNameEndPattern = RegexUtil.mNameEndPattern
    private val mCameraCruiseEndPattern = Pattern.compile("^[\\s\\S]*\$")
    private val chinesePattern = RegexUtil.chinesePattern
    private val KoreanPattern = RegexUtil.KoreanPattern
    private val numberPattern = RegexUtil.numberPattern
    private val charPattern = RegexUtil.charPattern
    private val LGPattern = RegexUtil.LGPattern
    private val LGPatternOut = RegexUtil.LGPatternOut
    private val LGAddressPattern = RegexUtil.LGAddressPattern
    private val LGAddressPatternOut = RegexUtil.LGAddressPatternOut
    private val cronPattern = RegexUtil.cronPattern

    /**
     * 86,400,000 ms, one day.
     */
    private const val OND_DAY_TIME = (1000 * 60 * 60 * 24).toLong()
    const val CURRENT = 0
    const val DAY = 1
    const val MONTH = 2

    const val STR_DAY = "day"
    const val STR_MONTH = "month"
}

package com.drabevan.external.utils

import java.util.regex.Pattern

/**
 * The regular expressions FormatUtils checks input with.
 */
object RegexUtil {
    /** Mainland China mobile number: 11 digits starting 13-19. */
    @JvmField
    val mChiNumPattern: Pattern = Pattern.compile("^1[3-9]\\d{9}$")

    @JvmField
    val mEmailPattern: Pattern = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    /** Digits only. */
    @JvmField
    val mNumPattern: Pattern = Pattern.compile("[0-9]+")

    /** A signed decimal number such as "-12.5". */
    @JvmField
    val mNumValuePattern: Pattern = Pattern.compile("^-?\\d+(\\.\\d+)?$")

    /** 8 to 16 characters with at least one letter and one digit, no spaces. */
    @JvmField
    val mPwdFormatPattern: Pattern = Pattern.compile(
        "^(?=.*[0-9])(?=.*[A-Za-z])[\\x21-\\x7e]{${FormatUtils.PWD_NUM_MIN},${FormatUtils.PWD_NUM_MAX}}$"
    )

    @JvmField
    val mNickNameFormatPattern: Pattern = Pattern.compile("^[\\u4e00-\\u9fa5\\uac00-\\ud7a3A-Za-z0-9_\\- ]+$")

    @JvmField
    val mNickNameStartFormatPattern: Pattern = Pattern.compile("^[^\\s].*")

    @JvmField
    val mPosDevServiceNameFormatPattern: Pattern = Pattern.compile("^[\\u4e00-\\u9fa5\\uac00-\\ud7a3A-Za-z0-9_\\-() ]+$")

    @JvmField
    val mPosDevServiceNameEndFormatPattern: Pattern = Pattern.compile("^[\\s\\S]*\\S$")

    /** Names: CJK, Hangul, letters, digits, space, '_', '-', '(' and ')'. */
    @JvmField
    val mNamePattern: Pattern = Pattern.compile("^[\\u4e00-\\u9fa5\\uac00-\\ud7a3A-Za-z0-9_\\-()（） ]+$")

    /** Does not end with whitespace. */
    @JvmField
    val mNameEndPattern: Pattern = Pattern.compile("^[\\s\\S]*\\S$")

    @JvmField
    val chinesePattern: Pattern = Pattern.compile("[\\u4e00-\\u9fa5]")

    @JvmField
    val KoreanPattern: Pattern = Pattern.compile("[\\uac00-\\ud7a3]")

    @JvmField
    val numberPattern: Pattern = Pattern.compile("[0-9]")

    @JvmField
    val charPattern: Pattern = Pattern.compile("[a-zA-Z]")

    /** A Chinese or Korean character. */
    @JvmField
    val LGPattern: Pattern = Pattern.compile("[\\u4e00-\\u9fa5\\uac00-\\ud7a3]")

    /** Anything but a Chinese or Korean character. */
    @JvmField
    val LGPatternOut: Pattern = Pattern.compile("[^\\u4e00-\\u9fa5\\uac00-\\ud7a3]")

    @JvmField
    val LGAddressPattern: Pattern = Pattern.compile("[\\u4e00-\\u9fa5\\uac00-\\ud7a3]")

    @JvmField
    val LGAddressPatternOut: Pattern = Pattern.compile("[^\\u4e00-\\u9fa5\\uac00-\\ud7a3]")

    /** A five-field cron expression, e.g. "0 8 * * 1-5". */
    @JvmField
    val cronPattern: Pattern = Pattern.compile(
        "^\\s*([0-9*,/\\-]+)\\s+([0-9*,/\\-]+)\\s+([0-9*,/\\-?LW]+)\\s+([0-9*,/\\-]+)\\s+([0-9*,/\\-?L#]+)\\s*$"
    )
}

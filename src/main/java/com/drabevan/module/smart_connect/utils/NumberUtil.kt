package com.drabevan.module.smart_connect.utils

object NumberUtil {
    /** The number in [value], or 0 when it is null or not a number. */
    @JvmStatic
    fun string2Float(value: String?): Float = value?.trim()?.toFloatOrNull() ?: 0f
}

/*
 * Maps each supported language to a short code string; getLanguage returns that code, or empty
 * text when it is null.
 */
package com.drabevan.external.utils

enum class LanguageType(private val code: String?) {
    /**
     * 中文
     */
    CHINESE("ch"),

    /**
     * 英文
     */
    ENGLISH("en"),

    /**
     * 泰文
     */
    THAILAND("th"),

    /**
     * 韩文
     */
    KOREAN("ko");

    fun getLanguage(): String {
        return if (code == null) "" else code
    }
}

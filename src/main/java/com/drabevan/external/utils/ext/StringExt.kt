/*
 * Returns the leading host of a URL, with an optional http or https scheme and the required
 * trailing slash. Empty input, no match or an exception gives an empty string.
 */
package com.drabevan.external.utils.ext

import android.text.TextUtils
import java.util.regex.Pattern

/**
 * 获取字符串中的域名(后面带/)
 */
fun String.filterHost(): String {
    if (TextUtils.isEmpty(this)) return ""
    return runCatching {
        val matcher = Pattern.compile("^((http://)|(https://))?([a-zA-Z0-9]([a-zA-Z0-9\\-]{0,61}[a-zA-Z0-9])?\\.)+[a-zA-Z]{2,6}(/)").matcher(this)
        if (matcher.find()) matcher.group() else ""
    }.onFailure { it.printStackTrace() }.getOrDefault("")
}

package com.drabevan.arms.repository.utils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 字符串格式化工具
 */
object CharacterUtils {

    /**
     * Indents a JSON object or array by 4 spaces; any other text comes back unchanged.
     */
    @JvmStatic
    fun jsonFormat(json: String?): String {
        if (json.isNullOrBlank()) return "Empty/Null json content"
        val text = json.trim()
        return try {
            when {
                text.startsWith("{") -> JSONObject(text).toString(4)
                text.startsWith("[") -> JSONArray(text).toString(4)
                else -> text
            }
        } catch (e: JSONException) {
            text
        }
    }
}

/*
 * Returns "" for JSON null or a missing element and otherwise the element's text, e.g. 5 gives
 * "5"; an object makes asString throw.
 */
package com.drabevan.external.core.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * 字符串默认类型适配器
 */
class StringDefaultAdapter : JsonDeserializer<String> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): String {
        return if (json != null && json.isJsonNull) {
            ""
        } else {
            json?.asString ?: ""
        }
    }
}

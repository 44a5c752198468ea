/*
 * Always yields a Number, using -1 for empty text, JSON null, objects and text that does not
 * parse.
 */
package com.drabevan.external.core.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * 数字类型默认适配器
 */
class NumberDefaultAdapter : JsonDeserializer<Number> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Number {
        // 解析是空字符串或解析失败
        if ("" == kotlin.runCatching { json?.asString }.getOrNull()) {
            return -1
        }
        val num = kotlin.runCatching { json?.asNumber?.also { it.toDouble() } ?: -1 }
        return if (num.isSuccess) {
            num.getOrNull() ?: -1
        } else {
            num.exceptionOrNull()?.printStackTrace()
            -1
        }
    }
}

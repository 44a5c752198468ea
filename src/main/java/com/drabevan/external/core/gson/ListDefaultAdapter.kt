/*
 * Deserializes a JSON array element by element with the caller's context, using the list's first
 * type argument or Any for a raw List; any other input, or a null context, yields an empty list
 * rather than null.
 */
package com.drabevan.external.core.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Collections

/**
 * 列表类型默认适配器
 */
class ListDefaultAdapter : JsonDeserializer<List<*>> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): List<*> {
        if (json != null && json.isJsonArray && context != null) {
            val elementType = (typeOfT as? ParameterizedType)?.actualTypeArguments?.firstOrNull() ?: Any::class.java
            return json.asJsonArray.map { context.deserialize<Any>(it, elementType) }
        }
        return Collections.EMPTY_LIST
    }
}

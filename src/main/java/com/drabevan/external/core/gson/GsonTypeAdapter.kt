/*
 * Top-level Gson stream adapters that read JSON null as an empty string or zero instead of null;
 * ApiResponseDefaultAdapter registers them on its private Gson. Each write passes the value
 * straight to JsonWriter, so a null value is written as JSON null.
 */
package com.drabevan.external.core.gson

import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

val STRING: TypeAdapter<String> = object : TypeAdapter<String>() {
    override fun read(`in`: JsonReader): String {
        val peek = `in`.peek()
        if (peek == JsonToken.NULL) {
            `in`.nextNull()
            return ""
        }
        // Booleans become "true" or "false"; a number is returned by nextString as its text, e.g.
        // 12 gives "12"; an object or array makes nextString throw IllegalStateException.
        if (peek == JsonToken.BOOLEAN) {
            return `in`.nextBoolean().toString()
        }
        return `in`.nextString()?.run {
            if ("null" == this) "" else this
        }?:""
    }

    override fun write(out: JsonWriter, value: String?) {
        out.value(value)
    }
}
val DOUBLE: TypeAdapter<Number> = object : TypeAdapter<Number>() {
    override fun read(`in`: JsonReader): Number {
        // null 时返回 0
        return if (`in`.peek() == JsonToken.NULL) {
            `in`.nextNull()
            0F
        } else {
            // nextDouble also accepts quoted numbers such as "3.5"; other text throws
            // NumberFormatException.
            `in`.nextDouble()
        }
    }

    override fun write(out: JsonWriter, value: Number?) {
        out.value(value)
    }
}

val FLOAT: TypeAdapter<Number> = object : TypeAdapter<Number>() {
    override fun read(`in`: JsonReader): Number {
        // null 时返回 0
        return if (`in`.peek() == JsonToken.NULL) {
            `in`.nextNull()
            0F
        } else {
            // Narrowing from double rounds to the nearest float, so e.g. 0.1 loses precision.
            `in`.nextDouble().toFloat()
        }
    }

    override fun write(out: JsonWriter, value: Number?) {
        out.value(value)
    }
}

val LONG: TypeAdapter<Number> = object : TypeAdapter<Number>() {
    override fun read(`in`: JsonReader): Number {
        // null 时返回 0，数字格式错误时抛出 JsonSyntaxException
        return if (`in`.peek() == JsonToken.NULL) {
            `in`.nextNull()
            0L
        } else {
            try {
                // Quoted integers such as "42" parse too, while 1.5 fails and reaches the catch
                // below.
                `in`.nextLong()
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException(e)
            }
        }
    }

    override fun write(out: JsonWriter, value: Number?) {
        out.value(value)
    }
}

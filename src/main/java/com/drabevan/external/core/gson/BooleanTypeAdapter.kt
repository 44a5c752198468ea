/*
 * Reads a Boolean from JSON booleans, strings, numbers or null, and writes it back as a plain JSON
 * boolean or null. Strings go through toBoolean, and any other token, such as an object, throws
 * JsonParseException.
 */
package com.drabevan.external.core.gson

import android.text.TextUtils
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

class BooleanTypeAdapter : TypeAdapter<Boolean>() {
    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: Boolean?) {
        if (value == null)
            out.nullValue()
        else
            out.value(value)
    }

    @Throws(IOException::class)
    override fun read(`in`: JsonReader): Boolean? {
        val peek = `in`.peek()
        return when (peek) {
            JsonToken.BOOLEAN -> {
                `in`.nextBoolean()
            }
            JsonToken.STRING -> {
                toBoolean(`in`.nextString())
            }
            JsonToken.NUMBER -> {
                // Any non-zero integer is true, e.g. 1 or -3; a fractional value like 1.5 makes
                // nextInt throw.
                `in`.nextInt() != 0
            }
            JsonToken.NULL -> {
                `in`.nextNull()
                null
            }
            else -> {
                throw JsonParseException("Expected BOOLEAN or NUMBER but was $peek")
            }
        }
    }

    /**
     * toBoolean treats all other text as true, e.g. "yes", "1" or " false" with a space; "0" must
     * match exactly.
     */
    companion object {
        /**
         * An empty string, "0" and "false" (any case) give false.
         */
        fun toBoolean(name: String): Boolean = !TextUtils.isEmpty(name) && (name.equals("true", true) || (name != "0" && !name.equals("false", true)))
    }
}

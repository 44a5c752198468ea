/*
 * Gson-backed SerializationService for ARouter, converting objects to and from JSON strings.
 */
package com.drabevan.external.core

import android.content.Context
import com.alibaba.android.arouter.facade.service.SerializationService
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Service Json
 */
class JsonServiceImpl : SerializationService {
    /**
     * This is assigned only in init, so any conversion before init throws.
     */
    private lateinit var mGson: Gson
    override fun init(context: Context?) {
        mGson = Gson()
    }

    override fun <T : Any?> json2Object(text: String?, clazz: Class<T>): T {
        return mGson.fromJson(text, clazz)
    }

    override fun object2Json(instance: Any?): String {
        return mGson.toJson(instance)
    }

    /**
     * Takes a reflective Type, so generic types can be parsed, unlike json2Object.
     */
    override fun <T : Any?> parseObject(input: String?, clazz: Type): T {
        return mGson.fromJson(input, clazz)
    }

}

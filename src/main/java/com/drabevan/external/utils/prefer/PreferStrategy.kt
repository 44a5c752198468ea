/*
 * Contract for a typed key/value store split into named files, which Prefer forwards every call
 * to. The implementation gets a Context through init before it serves other calls. Each getter
 * takes the value to fall back on.
 */
package com.drabevan.external.utils.prefer

import android.content.Context

interface PreferStrategy {

    /**
     * 初始化
     */
    fun init(context: Context)

    /**
     *  存储String
     */
    fun putString(key: String, value: String = "", fileName: String)

    /**
     * 存储Boolean
     */
    fun putBoolean(key: String, value: Boolean, fileName: String)

    /**
     * Each put stores one value under key in the file named by fileName.
     */
    fun putFloat(key: String, value: Float, fileName: String)

    fun putLong(key: String, value: Long, fileName: String)

    fun putInt(key: String, value: Int, fileName: String)

    /**
     * 取String
     */
    fun getString(key: String, default: String = "", fileName: String): String


    /**
     * 取Boolean值
     */
    fun getBoolean(key: String, default: Boolean, fileName: String): Boolean

    fun getFloat(key: String, default: Float, fileName: String): Float

    fun getLong(key: String, default: Long, fileName: String): Long

    fun getInt(key: String, default: Int, fileName: String): Int

    /**
     * 移除值
     */
    fun remove(key: String, fileName: String)
}

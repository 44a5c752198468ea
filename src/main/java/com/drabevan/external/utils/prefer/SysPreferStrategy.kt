/*
 * Stores values in Android SharedPreferences, using fileName as the preferences file, opened in
 * private mode. Writes go through put, which opens an editor, lets the lambda make one change,
 * then calls apply(). apply() updates memory at once and writes to disk in the background. Reads
 * go through get, which hands the preferences to a lambda that copies the value out. Before init,
 * neither helper runs.
 */
package com.drabevan.external.utils.prefer

import android.content.Context
import android.content.SharedPreferences

class SysPreferStrategy: PreferStrategy {

    private var mContext: Context? = null

    override fun init(context: Context) {
        mContext = context
    }

    override fun putString(key: String, value: String, fileName: String) = put(fileName) { it.putString(key, value) }

    override fun putBoolean(key: String, value: Boolean, fileName: String) = put(fileName) { it.putBoolean(key, value) }

    override fun putFloat(key: String, value: Float, fileName: String) = put(fileName) { it.putFloat(key, value) }

    override fun putLong(key: String, value: Long, fileName: String) = put(fileName) { it.putLong(key, value) }

    override fun putInt(key: String, value: Int, fileName: String) = put(fileName) { it.putInt(key, value) }

    /**
     * value starts as default, so default is returned when get finds no context. The ?: covers
     * getString's nullable result.
     */
    override fun getString(key: String, default: String, fileName: String) = let {
        var value = default
        get(fileName) { value = it.getString(key, default) ?: default }
        value
    }

    override fun getBoolean(key: String, default: Boolean, fileName: String) = let {
        var value = default
        get(fileName) { value = it.getBoolean(key, default) }
        value
    }

    override fun getFloat(key: String, default: Float, fileName: String) = let {
        var value = default
        get(fileName) { value = it.getFloat(key, default) }
        value
    }

    override fun getLong(key: String, default: Long, fileName: String) = let {
        var value = default
        get(fileName) { value = it.getLong(key, default) }
        value
    }

    override fun getInt(key: String, default: Int, fileName: String) = let {
        var value = default
        get(fileName) { value = it.getInt(key, default) }
        value
    }

    /**
     * Removal goes through the same editor path, so it is applied in the same way as writes.
     */
    override fun remove(key: String, fileName: String) = put(fileName) { it.remove(key) }

    /**
     * The lambda returns the editor that gets applied. Editor's put and remove methods return that
     * same editor, so the change lands in it.
     */
    private inline fun put(fileName: String, result: (SharedPreferences.Editor) -> SharedPreferences.Editor) {
        mContext?.getSharedPreferences(fileName, Context.MODE_PRIVATE)?.let {
            val editor = it.edit()
            result.invoke(editor).apply()
        }
    }

    private inline fun get(fileName: String, result: (SharedPreferences) -> Unit) {
        mContext?.getSharedPreferences(fileName, Context.MODE_PRIVATE)?.let {
            result.invoke(it)
        }
    }
}

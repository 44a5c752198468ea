/*
 * Reads and writes SharedPreferences entries in a named file, choosing the typed getter or setter
 * from the runtime type of the value or default. Overloads without a Context take the application
 * context from AppManager and forward to the Context versions. Writes go through
 * SharedPreferencesCompat.apply, except putSync, which calls editor.apply directly.
 */
package com.drabevan.external.utils

import android.content.Context
import com.drabevan.arms.lifecycle.delegate.AppManager

/**
 * Wrapper for [android.content.SharedPreferences].
 *
 *
 * Does not support String sets for now.
 */
object SPUtils {
    const val COMMON_FILE_NAME = "share_data"
    const val DEVICE_CACHE_STATUS_FILE = "device_cache_file"
    const val COMMON_FOREVER_FILE_NAME = "forever_data"
    const val NEW_DEVICES_FILE = "new_devices"
    const val LOGIN_CACHE_FILE_NAME = "u_cache"

    @JvmStatic
    fun put(context: Context?, key: String, data: Any, fileName: String) {
        // A null context drops the write without an error.
        if (context == null) return
        val sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        val editor = sp.edit()
        if (data is String) {
            editor.putString(key, data)
        } else if (data is Int) {
            editor.putInt(key, data)
        } else if (data is Boolean) {
            editor.putBoolean(key, data)
        } else if (data is Float) {
            editor.putFloat(key, data)
        } else if (data is Long) {
            editor.putLong(key, data)
        } else {
            // Other types, such as Double, are stored as their toString text, so 1.5 becomes the
            // string "1.5" and reads back only with a String default.
            editor.putString(key, data.toString())
        }
        SharedPreferencesCompat.apply(editor)
    }

    /**
     * Uses the same type dispatch as put, but calls editor.apply itself instead of going through
     * SharedPreferencesCompat.
     */
    @JvmStatic
    fun putSync(context: Context?, key: String, data: Any, fileName: String) {
        if (context == null) return
        val sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        val editor = sp.edit()
        if (data is String) {
            editor.putString(key, data)
        } else if (data is Int) {
            editor.putInt(key, data)
        } else if (data is Boolean) {
            editor.putBoolean(key, data)
        } else if (data is Float) {
            editor.putFloat(key, data)
        } else if (data is Long) {
            editor.putLong(key, data)
        } else {
            editor.putString(key, data.toString())
        }
        editor.apply()
    }

    /**
     * 得到保存数据的方法，我们根据默认值得到保存的数据的具体类型，然后调用相对于的方法获取值
     *
     * @param context       上下文
     * @param key           键
     * @param defaultObject 默认值
     * @return 保存的键对应的值
     */
    @JvmStatic
    operator fun get(context: Context?, key: String, defaultObject: Any, fileName: String): Any? {
        // A null context returns null, not defaultObject.
        if (context == null) return null
        val sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        if (defaultObject is String) {
            return sp.getString(key, defaultObject)
        } else if (defaultObject is Int) {
            // If the key holds a different type, for example a String read with an Int default,
            // the typed getter throws ClassCastException.
            return sp.getInt(key, defaultObject)
        } else if (defaultObject is Boolean) {
            return sp.getBoolean(key, defaultObject)
        } else if (defaultObject is Float) {
            return sp.getFloat(key, defaultObject)
        } else if (defaultObject is Long) {
            return sp.getLong(key, defaultObject)
        }
        // Any other default type, for example Double, returns null even when the key exists.
        return null
    }

    @JvmStatic
    fun remove(context: Context?, key: String, fileName: String) {
        // Safe calls turn a null context into a no-op.
        val sp = context?.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        val editor = sp?.edit()
        if (editor != null) {
            editor.remove(key)
            SharedPreferencesCompat.apply(editor)
        }
    }

    /**
     * Forwards to remove with the application context from AppManager.
     */
    @JvmStatic
    fun reomve(key: String, fileName: String) {
        remove(AppManager.instance.getApplicationContext(), key, fileName)
    }

    @JvmStatic
    fun clear(context: Context, fileName: String) {
        val editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit()
        // Removes every key in the named file only; other files are untouched.
        editor.clear()
        SharedPreferencesCompat.apply(editor)
    }

    @JvmStatic
    fun contains(context: Context, key: String, fileName: String): Boolean {
        val sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        return sp.contains(key)
    }

    /**
     * 返回所有的键值对
     *
     * @param context 上下文
     * @return 返回所有的键值对
     */
    @JvmStatic
    fun getAll(context: Context, fileName: String): Map<String, *> {
        val sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        // Returns every entry of the named file, keyed by name, with each value in the type it was
        // stored as.
        return sp.all
    }

    /**
     * Uses AppManager's application context, so the caller does not need to pass a Context.
     */
    @JvmStatic
    operator fun get(key: String, defaultObject: Any, fileName: String): Any? {
        return get(
            AppManager.instance.getApplicationContext(),
            key,
            defaultObject,
            fileName
        )
    }

    @JvmStatic
    fun getAll(fileName: String): Map<String, *> {
        return getAll(AppManager.instance.getApplicationContext(), fileName)
    }

    /**
     * Unlike the Context overload, this one accepts null data and ignores it.
     */
    @JvmStatic
    fun put(key: String, data: Any?, fileName: String) {
        if (data == null) {
            return
        }
        put(AppManager.instance.getApplicationContext(), key, data, fileName)
    }

    @JvmStatic
    fun contains(key: String, fileName: String): Boolean {
        return contains(
            AppManager.instance.getApplicationContext(),
            key,
            fileName
        )
    }

    @JvmStatic
    fun clear(fileName: String) {
        clear(AppManager.instance.getApplicationContext(), fileName)
    }

    /**
     * Context-free form of putSync that uses AppManager's application context.
     */
    @JvmStatic
    fun putSync(key: String, data: Any, fileName: String) {
        putSync(AppManager.instance.getApplicationContext(), key, data, fileName)
    }
}

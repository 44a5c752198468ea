/*
 * Calls SharedPreferences.Editor.apply through reflection, looked up once and cached. It falls
 * back to a synchronous commit when the method is missing or its invocation throws one of the
 * caught reflection exceptions.
 */
package com.drabevan.external.utils

import android.content.SharedPreferences
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Provides compatibility for SharedPreferences' apply() method.
 */
internal object SharedPreferencesCompat {
    /**
     * Resolved once when the object initializes, and null if the lookup fails.
     */
    private val sApplyMethod: Method?=findApplyMethod()

    private fun findApplyMethod(): Method? {
        try {
            val cls: Class<*> = SharedPreferences.Editor::class.java
            return cls.getMethod("apply")
        } catch (e: NoSuchMethodException) {
        }
        return null
    }

    /**
     * Asynchronous and more efficient version of [SharedPreferences.Editor.commit] if
     * possible.
     */
    fun apply(editor: SharedPreferences.Editor) {
        try {
            if (sApplyMethod != null) {
                sApplyMethod.invoke(editor)
                return
            }
        } catch (ignored: IllegalArgumentException) {
        } catch (ignored: IllegalAccessException) {
        } catch (ignored: InvocationTargetException) {
        }
        // commit's boolean result is discarded, so a failed write goes unreported.
        editor.commit()
    }
}

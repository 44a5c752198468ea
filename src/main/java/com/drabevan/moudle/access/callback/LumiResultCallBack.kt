/*
 * On success the activity arrives weakly held with an optional message; on failure the code and
 * message may both be null.
 */
package com.drabevan.moudle.access.callback

import android.app.Activity
import java.lang.ref.WeakReference

interface LumiResultCallBack {
    fun success(activity: WeakReference<Activity>, message: String?)

    fun fail(errorCode: Int?, errorMessage: String?)
}

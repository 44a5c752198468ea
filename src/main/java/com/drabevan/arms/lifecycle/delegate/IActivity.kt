package com.drabevan.arms.lifecycle.delegate

import android.os.Bundle
import com.drabevan.arms.cache.base.Cache

/**
 * What ActivityLifecycle needs from a framework activity.
 */
interface IActivity {
    /** The activity's own cache; ActivityLifecycle keeps the activity's delegate in it. */
    fun cache(): Cache<String, Any>?

    fun useEventBus(): Boolean

    /** Whether ActivityLifecycle registers fragment callbacks on this activity. */
    fun useFragment(): Boolean

    fun injectable(): Boolean

    /** Returns the layout id to set, or 0 to set none. */
    fun initView(savedInstanceState: Bundle?): Int

    fun initData(savedInstanceState: Bundle?)
}

package com.drabevan.arms.lifecycle.delegate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drabevan.arms.cache.base.Cache

/**
 * What FragmentLifecycle needs from a framework fragment.
 */
interface IFragment {
    fun cache(): Cache<String, Any>?

    fun useEventBus(): Boolean

    fun injectable(): Boolean

    fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    /** Called by FragmentLifecycle once the view exists, after [initObserver]. */
    fun initData(savedInstanceState: Bundle?)

    /** Called by FragmentLifecycle once the view exists. */
    fun initObserver(savedInstanceState: Bundle?)
}

/*
 * Reacts to the fragment callbacks of whichever FragmentManager it is registered on, acting only
 * on IFragment instances. It registers and unregisters EventBus around the fragment's life and
 * calls the fragment's setup hooks once a view exists.
 */
package com.drabevan.arms.lifecycle.delegate

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.greenrobot.eventbus.EventBus

/**
 * The framework's fragment callbacks: EventBus registration for fragments that ask for it, and
 * the [IFragment.initObserver] / [IFragment.initData] hooks once a fragment's view exists.
 */
class FragmentLifecycle(private val mApplication: Application) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        // The isRegistered check avoids the exception EventBus throws when the same subscriber
        // registers a second time.
        if (f is IFragment && f.useEventBus() && !EventBus.getDefault().isRegistered(f)) {
            EventBus.getDefault().register(f)
        }
    }

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        if (f is IFragment) {
            f.initObserver(savedInstanceState)
            f.initData(savedInstanceState)
        }
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        if (f is IFragment) {
            if (f.useEventBus() && EventBus.getDefault().isRegistered(f)) {
                EventBus.getDefault().unregister(f)
            }
            // A null cache is skipped; otherwise its entries are dropped along with the fragment.
            f.cache()?.clear()
        }
    }
}

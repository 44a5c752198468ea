/*
 * Adds a lifecycle scope to the base fragment so that subclasses can bind Rx streams with
 * AutoDispose.
 */
package com.drabevan.arms.base.ui.fragment

import androidx.lifecycle.Lifecycle
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

abstract class AutoDisposeFragment : BaseSupportFragment() {
    // 在 ON_DESTROY 时自动解除订阅
    protected val mScopeProvider: AndroidLifecycleScopeProvider by lazy {
        // Built on first use.
        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
    }
}

/*
 * Gives subclass activities an AutoDispose scope provider whose subscriptions end at ON_DESTROY.
 */
package com.drabevan.arms.base.ui.activity

import androidx.lifecycle.Lifecycle

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

abstract class AutoDisposeActivity : BaseSupportActivity() {
    // 在 ON_DESTROY 时自动解除订阅
    val scopeProvider: AndroidLifecycleScopeProvider
            by lazy {
                // Created on first access and reused afterwards.
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
            }
}

/*
 * Gives dialog fragments a lazily created AutoDispose scope provider that ends bound subscriptions
 * when the fragment reaches ON_DESTROY.
 */
package com.drabevan.commonui.dialog

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

abstract class AutoDisposeDialogFragment : DialogFragment() {
    protected val mScopeProvider: AndroidLifecycleScopeProvider by lazy {
        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
    }
}

package com.drabevan.moudle.access.ui.fragment.ys

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class AccessYsAddFailedViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStore> {
    /**
     * The owner is looked up on each call, so the parent is only needed when the view model is
     * first used.
     */
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}

/*
 * Picks a creator by exact class, then the first registered subclass of it, and otherwise falls
 * back to reflection.
 */
package com.drabevan.arms.base.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates ViewModels from the given providers, or by their no-argument constructor.
 */
class ViewModelFactory(
    private val creators: Map<Class<out ViewModel>, () -> ViewModel> = emptyMap()
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val creator = creators[modelClass]
            ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
        // Reflection needs a public no-argument constructor and throws without one.
        return (creator?.invoke() ?: modelClass.newInstance()) as T
    }
}

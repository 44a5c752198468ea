/*
 * Declares an abstract binding that exposes a ViewModelFactory as the lifecycle library's
 * ViewModelProvider.Factory.
 */
package com.drabevan.arms.di.module

import androidx.lifecycle.ViewModelProvider

import com.drabevan.arms.base.viewmodel.ViewModelFactory

abstract class ViewModelFactoryModule {
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}

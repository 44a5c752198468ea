package com.drabevan.arms.lifecycle.di.module

import android.app.Application

/**
 * Holds the Application for the lifecycle part of the framework; one instance per process.
 */
class LifecycleModule private constructor(private val application: Application) {

    fun provideApplication(): Application = application

    companion object {
        @Volatile
        private var instance: LifecycleModule? = null

        @JvmStatic
        fun getInstance(application: Application): LifecycleModule =
            instance ?: synchronized(this) {
                instance ?: LifecycleModule(application).also { instance = it }
            }
    }
}

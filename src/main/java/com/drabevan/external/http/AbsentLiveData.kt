package com.drabevan.external.http

import androidx.lifecycle.LiveData

/**
 * A LiveData that holds null from the start.
 */
class AbsentLiveData<T : Any?> private constructor() : LiveData<T>() {
    init {
        postValue(null)
    }

    companion object {
        @JvmStatic
        fun <T> create(): LiveData<T> = AbsentLiveData()
    }
}

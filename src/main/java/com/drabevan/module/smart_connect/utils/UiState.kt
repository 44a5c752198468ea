package com.drabevan.module.smart_connect.utils

/**
 * The state of a running operation: started, a next value, or failed.
 */
abstract class UiState<T> {
    class Start<T> : UiState<T>()

    data class Next<T>(val t: T) : UiState<T>()

    data class Error<T>(val throwable: Throwable) : UiState<T>()
}

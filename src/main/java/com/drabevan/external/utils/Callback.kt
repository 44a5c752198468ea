/*
 * Delivers an outcome either as data or as an error code with its message.
 */
package com.drabevan.external.utils

interface Callback<T> {
    fun onSuccess(data: T)
    fun onFailed(errorCode: Int, errorMsg: String)
}

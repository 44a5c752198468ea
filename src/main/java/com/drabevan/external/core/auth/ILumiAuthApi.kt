package com.drabevan.external.core.auth

/**
 * Authenticates the configured account and reports through the callback.
 */
interface ILumiAuthApi {
    fun startAuth(callback: OnCoreSDKAuthCallback)
}

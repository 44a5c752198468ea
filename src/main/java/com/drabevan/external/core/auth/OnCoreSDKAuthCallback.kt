package com.drabevan.external.core.auth

/**
 * Result of the core SDK's account authentication.
 */
interface OnCoreSDKAuthCallback {
    fun onSuccess(authUserId: String, authUserToken: String)

    fun onFail(errCode: Int, msg: String)
}

/*
 * Exposes the SDK's app context, credentials, user details, server URLs and channel as static
 * read-only properties. Each getter reads the core manager's current config on every access and
 * caches nothing. A missing config or field gives an empty String instead of null.
 */
package com.drabevan.external

import android.content.Context
import android.text.TextUtils
import com.drabevan.arms.lifecycle.delegate.AppManager
import com.drabevan.external.manager.session.SessionManager
import kotlin.jvm.JvmStatic

/**
 * JvmStatic on each getter lets Java callers use static methods instead of going through INSTANCE.
 */
object LumiConfigWrapper {
    @JvmStatic
    val app: Context
        get() = AppManager.getInstance().app

    @JvmStatic
    val appId: String
        get() = LumiCoreManager.getInstance().lumiCoreSDKConfig?.appId ?: ""

    @JvmStatic
    val appKey: String
        get() = LumiCoreManager.getInstance().lumiCoreSDKConfig?.appKey ?: ""

    /**
     * Empty when either the config or its userInfo is absent, so an empty token does not tell a
     * missing login from a missing config.
     */
    @JvmStatic
    val userToken: String
        get() = LumiCoreManager.getInstance().lumiCoreSDKConfig?.userInfo?.userToken
            ?: ""

    @JvmStatic
    val userId: String
        get() = LumiCoreManager.getInstance().lumiCoreSDKConfig?.userInfo?.userId ?: ""


    @JvmStatic
    val language: String
        get() = LumiCoreManager.getInstance().lumiCoreSDKConfig?.userInfo?.language ?: ""

    @JvmStatic
    val area: String
        get() = LumiCoreManager.getInstance().lumiCoreSDKConfig?.userInfo?.area ?: ""

    @JvmStatic
    val baseUrl: String
        get() = LumiCoreManager.getInstance().lumiCoreSDKConfig?.baseUrl ?: ""

    @JvmStatic
    val baseH5Url: String
        get() = LumiCoreManager.getInstance().lumiCoreSDKConfig?.baseH5Url ?: ""

    @JvmStatic
    val baseImageUrl: String
        get() = LumiCoreManager.getInstance().lumiCoreSDKConfig?.baseImageUrl ?: ""

    // Falls back to the session's push client id when the SDK config has none
    @JvmStatic
    val clientId: String
        get() = LumiCoreManager.getInstance().lumiCoreSDKConfig?.clientId
            ?: SessionManager.getInstance().getClientConfig()?.clientId ?: ""

    /**
     * Read from the manager rather than its config, so no empty fallback applies.
     */
    @JvmStatic
    val debuggable: Boolean
        get() = LumiCoreManager.getInstance().debuggable

    @JvmStatic
    val deviceSupportArea: String
        get() = LumiCoreManager.getInstance().lumiCoreSDKConfig?.userInfo?.supportDeviceArea ?: ""

    /**
     * Unlike the other fields, a missing config or channel falls back to a fixed channel name
     * rather than an empty string.
     */
    @JvmStatic
    val SDKChannel: String
        get() = LumiCoreManager.getInstance().lumiCoreSDKConfig?.sdkChannel ?: "Aqara Home"

    /**
     * Compares against the same literal as the default above, so this is true whenever no config
     * or channel is set.
     */
    @JvmStatic
    val isAqaraHomeChannel: Boolean
        get() = TextUtils.equals(SDKChannel, "Aqara Home")

}

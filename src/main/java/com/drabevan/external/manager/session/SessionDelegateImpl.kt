/*
 * Keeps each session part in a plain in-memory field: setters overwrite it, and getters return the
 * last value set or null. The preferences file is opened once, at construction, and only if the
 * config's Application is still reachable. clear resets only the user and that file, so token, app
 * config, client id and screen view survive it. No field is read from or written to the
 * preferences.
 */
package com.drabevan.external.manager.session

import android.content.Context
import android.content.SharedPreferences

class SessionDelegateImpl(private val mSessionConfig: SessionConfig) : ISessionDelegate {

    override fun setClientConfig(config: ISessionPushIdConfig) {
        mClientIdConfig = config
    }

    override fun getClientConfig(): ISessionPushIdConfig? {
        return mClientIdConfig
    }

    override fun setScreenViewConfig(config: ISessionScreenView) {
        mScreenViewConfig = config
    }

    override fun getScreenViewConfig(): ISessionScreenView? {
        return mScreenViewConfig
    }

    override fun getUser(): ISessionUserInfo? {
        return mUserInfo
    }

    override fun getUserToken(): ISessionTokenConfig? {
        return mTokenConfig
    }

    override fun getAppConfig(): ISessionAppConfig? {
        return mAppConfig
    }

    override fun setUser(user: ISessionUserInfo) {
        mUserInfo = user
    }

    override fun setUserToken(token: ISessionTokenConfig) {
        mTokenConfig = token
    }

    override fun setAppConfig(config: ISessionAppConfig) {
        mAppConfig = config
    }

    /**
     * Depends only on the user, so a stored token without a user still counts as logged out, and
     * clear logs out.
     */
    override fun isLogin(): Boolean {
        return getUser() != null
    }

    private var mScreenViewConfig: ISessionScreenView? = null
    private var mUserInfo: ISessionUserInfo? = null
    private var mTokenConfig: ISessionTokenConfig? = null
    private var mAppConfig: ISessionAppConfig? = null
    private var mSharedPreferences: SharedPreferences? = null
    private var mClientIdConfig: ISessionPushIdConfig? = null

    init {
        // Elvis binds looser than +, so packageName + ".session" is used only when configName is
        // null; the default empty string is passed unchanged.
        mSessionConfig.application?.let { application ->
            mSharedPreferences = application.getSharedPreferences(
                mSessionConfig.configName ?: application.packageName + ".session",
                Context.MODE_PRIVATE
            )
        }
    }

    override fun clear() {
        mUserInfo = null
        // A no-op when no Application was available at construction; apply commits the clear
        // asynchronously.
        mSharedPreferences?.edit()?.clear()?.apply()
    }
}

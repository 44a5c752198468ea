/*
 * Defines the session contract as paired setters and nullable getters for push client id, screen
 * view, user, token and app config. Login state is left to implementers, and clear does nothing
 * unless overridden.
 */
package com.drabevan.external.manager.session

interface ISessionDelegate {

    fun setClientConfig(config: ISessionPushIdConfig)

    fun getClientConfig(): ISessionPushIdConfig?

    fun setScreenViewConfig(config: ISessionScreenView)

    fun getScreenViewConfig(): ISessionScreenView?

    fun getUser(): ISessionUserInfo?

    fun getUserToken(): ISessionTokenConfig?

    fun getAppConfig(): ISessionAppConfig?

    fun setUser(user: ISessionUserInfo)

    fun setUserToken(token: ISessionTokenConfig)

    fun setAppConfig(config: ISessionAppConfig)

    fun isLogin(): Boolean

    fun clear() {
    }
}

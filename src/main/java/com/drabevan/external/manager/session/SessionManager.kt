/*
 * Singleton front for the session: init builds a SessionDelegateImpl from a SessionConfig, and
 * every ISessionDelegate call is forwarded to it. Before init, setters are dropped silently,
 * getters return null and isLogin is false. Listeners are told about user or token changes only
 * when a caller invokes a notify method, because the setters never notify. Builder produces the
 * SessionConfig that init expects.
 */
package com.drabevan.external.manager.session

import android.app.Application

import com.drabevan.arms.utils.SingletonHolder

import java.lang.ref.WeakReference

class SessionManager private constructor() : ISessionDelegate {

    companion object : SingletonHolder<SessionManager>({ SessionManager() }) {

        // Lives in the companion, so it is shared across all instances; each init call replaces
        // it, discarding every previously stored value.
        private var mSessionImpl: SessionDelegateImpl? = null
    }

    var sConfig: SessionConfig? = null

    /**
     * Duplicates are allowed, so a listener added twice receives two callbacks, and remove drops
     * only the first occurrence.
     */
    private val mSessionChangedListeners: MutableList<SessionChangedListener> = mutableListOf()

    fun init(config: SessionConfig) {
        sConfig = config
        mSessionImpl = SessionDelegateImpl(config)
    }

    fun addSessionChangedListener(listener: SessionChangedListener) {
        mSessionChangedListeners.add(listener)
    }

    fun removeSessionChangedListener(listener: SessionChangedListener) {
        mSessionChangedListeners.remove(listener)
    }

    fun notifyUserInfoChanged() {
        mSessionChangedListeners.forEach {
            it.onUserInfoChanged(this)
        }
    }

    fun notifyTokenChanged() {
        mSessionChangedListeners.forEach {
            it.onTokenInfoChanged(this)
        }
    }

    override fun setClientConfig(config: ISessionPushIdConfig) {
        mSessionImpl?.setClientConfig(config)
    }

    override fun setScreenViewConfig(config: ISessionScreenView) {
        mSessionImpl?.setScreenViewConfig(config)
    }

    override fun getScreenViewConfig(): ISessionScreenView? {
        return mSessionImpl?.getScreenViewConfig()
    }

    override fun getClientConfig(): ISessionPushIdConfig? {
        return mSessionImpl?.getClientConfig()
    }

    override fun getUser(): ISessionUserInfo? {
        return mSessionImpl?.getUser()
    }

    override fun getUserToken(): ISessionTokenConfig? {
        return mSessionImpl?.getUserToken()
    }

    override fun getAppConfig(): ISessionAppConfig? {
        return mSessionImpl?.getAppConfig()
    }

    override fun setUser(user: ISessionUserInfo) {
        mSessionImpl?.setUser(user)
    }

    override fun setUserToken(token: ISessionTokenConfig) {
        mSessionImpl?.setUserToken(token)
    }

    override fun setAppConfig(config: ISessionAppConfig) {
        mSessionImpl?.setAppConfig(config)
    }

    override fun isLogin(): Boolean {
        // The == true comparison turns a null delegate, before init, into false.
        return mSessionImpl?.isLogin() == true
    }

    /**
     * Runs the interface's empty default body and does not forward to the delegate, so the user
     * and preferences are kept.
     */
    override fun clear() {
        super.clear()
    }

    /**
     * Each Builder owns a single SessionConfig, and build returns that same object, so later
     * builder calls still change it.
     */
    class Builder {

        private val mConfig = SessionConfig()

        fun name(name: String): Builder {
            this.mConfig.configName = name
            return this
        }

        /**
         * Stored weakly; if the Application is collected before init, the delegate opens no
         * preferences.
         */
        fun withContext(applicationContext: Application): Builder {
            this.mConfig.applicationWeakReference = WeakReference(applicationContext)
            return this
        }

        fun build(): SessionConfig {
            return mConfig
        }
    }
}

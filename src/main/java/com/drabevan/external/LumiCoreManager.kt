/*
 * Keeps the SDK's process-wide state in one singleton: the stored configuration, an init flag, an
 * application delegate, an optional auth api and an error callback. Start-up goes through either
 * init, which starts the delegate at once, or initAuth, which first runs an asynchronous
 * authentication and starts the delegate only when it succeeds. The update methods change the
 * stored configuration in place, and each one only logs until one of the start-up paths has stored
 * a configuration. release shuts down the delegate and clears the flag so that start-up can run
 * again.
 */
package com.drabevan.external

import android.app.Application
import android.util.Log
import com.drabevan.api.push.PushReport
import com.drabevan.arms.lifecycle.delegate.AppManager
import com.drabevan.arms.utils.SingletonHolder
import com.drabevan.external.callback.ILumiErrorCallback
import com.drabevan.external.core.auth.ILumiAuthApi
import com.drabevan.external.core.auth.LumiCoreSDKAuthManager
import com.drabevan.external.core.auth.OnCoreSDKAuthCallback
import com.drabevan.external.http.HttpExtraConfigManager
import com.drabevan.external.http.IHttpExtraConfigManager
import com.drabevan.external.manager.session.ILumiUserInfo
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

/**
 * core sdk初始化、注销类
 */
class LumiCoreManager private constructor() {
    val TAG = "LumiCoreManager"
    private var appDelegate: com.drabevan.arms.base.AppDelegate? = null
    /**
     * Both start-up paths read and write this flag, and initAuth does so without the monitor that
     * init and release(app) hold, so the writes must be visible to other threads.
     */
    @Volatile
    internal var hasInit = false
    /**是否是debug模式*/
    var debuggable = false
    private var iLumiAuthApi: ILumiAuthApi? = null
    /**
     * Created eagerly, one per manager instance, whether or not init is ever called.
     */
    val httpExtraConfigManager: IHttpExtraConfigManager = HttpExtraConfigManager()
    var lumiCoreSDKConfig: LumiCoreSDKConfig? = null
        private set
    var iLumiErrorCallback: ILumiErrorCallback? = null
        private set

    /**
     * The factory is the only caller of the private constructor, so instances come from this
     * holder.
     */
    companion object : SingletonHolder<LumiCoreManager>({ LumiCoreManager() })

    /**
     * Synchronized with release(app). The flag is set before any work, so a second call is ignored
     * even when it passes a different config or debug value.
     */
    @Synchronized
    fun init(application: Application, debuggable: Boolean, lumiCoreSDKConfig: LumiCoreSDKConfig) {
        if (hasInit.not()) {
            Log.d(TAG, " start init")
            hasInit = true
            this.debuggable = debuggable;
            this.lumiCoreSDKConfig = lumiCoreSDKConfig

            // A new delegate is built on every successful start-up and its onCreate runs at once;
            // release later calls onTerminate on it.
            appDelegate = com.drabevan.arms.base.AppDelegate(application, debuggable)
            appDelegate?.onCreate(application)
            initParams(lumiCoreSDKConfig.extensions);
            // The client id is pushed only when it is neither null nor empty, so "" is never
            // reported.
            lumiCoreSDKConfig.clientId?.run {
                if (this.isNotEmpty()) {
                    PushReport.getInstance().pushClientId(this)
                }
            }
        }
    }

    /**
     * 初始化Core sdk
     * @param application
     * @param lumiCoreSDKConfig sdk配置
     */
    fun init(application: Application, lumiCoreSDKConfig: LumiCoreSDKConfig) {
        // Same as the three-argument init with debuggable set to false.
        return init(application, false, lumiCoreSDKConfig)
    }


    /**
     *  通过鉴权初始化
     */
    fun initAuth(
        application: Application, debuggable: Boolean, lumiCoreSDKConfig: LumiCoreSDKConfig,
        onCoreSDKAuthCallback: OnCoreSDKAuthCallback
    ) {
        if (hasInit.not()) {
            Log.d(TAG, " start init auth")
            // The flag is set before authentication starts, so while it is pending any call to
            // init or initAuth does nothing.
            hasInit = true
            this.debuggable = debuggable;
            this.lumiCoreSDKConfig = lumiCoreSDKConfig

            // The api is stored before startAuth so that its reference is kept while the request
            // runs; the failure path and release both clear it.
            if (iLumiAuthApi == null) {
                LumiCoreSDKAuthManager().apply {
                    iLumiAuthApi = this
                    startAuth(object : OnCoreSDKAuthCallback {
                        override fun onFail(errCode: Int, msg: String) {
                            Log.e(TAG, "lumi core sdk init failed")
                            // The caller's onFail runs before the flag is cleared, so during that
                            // callback hasInit still reads true.
                            onCoreSDKAuthCallback.onFail(errCode, msg)
                            // Clearing the flag and the auth api on failure lets init or initAuth run again.
                            this@LumiCoreManager.iLumiAuthApi = null
                            hasInit = false
                        }

                        override fun onSuccess(authUserId: String, authUserToken: String) {
                            // 鉴权前配置的用户信息，用于回退区域和语言
                            val previousUserInfo = lumiCoreSDKConfig.userInfo
                            // The config's user info is replaced by an object that returns the
                            // authenticated id and token. Area, language and supportDeviceArea are
                            // read from the earlier user info on each access. For example, an
                            // earlier area of "EU" stays "EU", while with no earlier user info the
                            // values fall back to "CN", "zh" and "CHN".
                            lumiCoreSDKConfig.userInfo = object : ILumiUserInfo {
                                override val userId: String
                                    get() = authUserId

                                override val userToken: String
                                    get() = authUserToken

                                override val area: String
                                    get() = previousUserInfo?.area ?: "CN"
                                override val language: String
                                    get() = previousUserInfo?.language ?: "zh"
                                override val supportDeviceArea: String
                                    get() = previousUserInfo?.supportDeviceArea ?: "CHN"
                            }
                            // Runs the same start-up steps as init, but only after the user info
                            // swap, so the delegate's onCreate already finds the authenticated
                            // identity in the config.
                            appDelegate = com.drabevan.arms.base.AppDelegate(application, debuggable)
                            appDelegate?.onCreate(application)
                            initParams(lumiCoreSDKConfig.extensions);
                            lumiCoreSDKConfig.clientId?.run {
                                if (this.isNotEmpty()) {
                                    PushReport.getInstance().pushClientId(this)
                                }
                            }
                            Log.e(TAG, "lumi core sdk init complete")
                            onCoreSDKAuthCallback.onSuccess(authUserId, authUserToken)
                            // Sets the flag again after the caller is notified. It was set when
                            // initAuth started, but release may have cleared it while
                            // authentication was pending.
                            hasInit = true
                        }

                    })
                }
            }

        }
    }

    /**
     *  通过鉴权初始化
     */
    fun initAuth(
        application: Application, lumiCoreSDKConfig: LumiCoreSDKConfig,
        onCoreSDKAuthCallback: OnCoreSDKAuthCallback
    ) {
        return initAuth(application, false, lumiCoreSDKConfig, onCoreSDKAuthCallback);
    }

    /**
     * 注册统一的错误回调
     * 参数详见ILumiErrorCallback说明
     */
    fun registerErrorCallback(iLumiErrorCallback: ILumiErrorCallback) {
        // Only the last registered callback is kept; a new one replaces the earlier one.
        this.iLumiErrorCallback = iLumiErrorCallback
    }

    /**
     * 更新登录信息，如用户登录后token更改
     */
    fun updateUserConfig(iLumiUserInfo: ILumiUserInfo) {
        if (lumiCoreSDKConfig == null) {
            Log.e(TAG, "update userInfo error,should call init method first")
        } else {
            // This also replaces the authenticated user object that initAuth installed.
            lumiCoreSDKConfig?.userInfo = iLumiUserInfo
        }
    }

    /**
     * 重新推送clientId,如重新登录等
     */
    fun rePushClientId(clientId: String) {
        if (lumiCoreSDKConfig == null) {
            Log.e(TAG, "push client id error,should call init method first")
        } else {
            // The id is pushed but not stored in the config, so a later start-up still pushes the
            // configured clientId.
            if (clientId.isNotEmpty()) {
                PushReport.getInstance().pushClientId(clientId)
            }
        }
    }

    /**
     * 更新sdk的baseUrl
     */
    fun setBaseUrl(url: String) {
        if (lumiCoreSDKConfig == null) {
            Log.e(TAG, "set baseUrl error,should call init method first")
        } else {
            // The url is stored even when it is empty, but the global Retrofit domain changes only
            // for a non-empty url, and it is then read from LumiConfigWrapper.baseUrl rather than
            // taken from url directly.
            lumiCoreSDKConfig?.baseUrl = url
            if (url.isNotEmpty()) {
                RetrofitUrlManager.getInstance()
                    .setGlobalDomain(LumiConfigWrapper.baseUrl)
            }
        }
    }

    /**
     * 更新sdk的baseH5Url
     */
    fun setBaseH5Url(url: String) {
        if (lumiCoreSDKConfig == null) {
            Log.e(TAG, "set baseH5Url error,should call init method first")
        } else {
            // Only stored in the config; nothing else is told about the change here.
            lumiCoreSDKConfig?.baseH5Url = url
        }
    }

    /**
     * 更新sdk的baseImageUrl
     */
    fun setBaseImageUrl(url: String) {
        if (lumiCoreSDKConfig == null) {
            Log.e(TAG, "set baseImageUrl error,should call init method first")
        } else {
            // Only stored in the config, like baseH5Url.
            lumiCoreSDKConfig?.baseImageUrl = url
        }
    }

    /**
     * 更新sdk的appId
     */
    fun setAppId(appId: String) {
        if (lumiCoreSDKConfig == null) {
            Log.e(TAG, "set appId error,should call init method first")
        } else {
            // Only stored in the config; later readers of appId see the new value.
            lumiCoreSDKConfig?.appId = appId
        }
    }

    /**
     * 更新sdk的appKey
     */
    fun setAppKey(appKey: String) {
        if (lumiCoreSDKConfig == null) {
            Log.e(TAG, "set appKey error,should call init method first")
        } else {
            // Only stored in the config; later readers of appKey see the new value.
            lumiCoreSDKConfig?.appKey = appKey
        }
    }

    /**释放资源，使用AppManager中的Application*/
    fun release() {
        // Casts the Application held by AppManager; the cast throws if that value is null or is
        // not an Application.
        release(AppManager.getInstance().app as Application)
    }

    /**释放资源*/
    @Synchronized
    fun release(app: Application) {
        // Does nothing before start-up. The config and the error callback are kept, so the update
        // methods still work after release.
        if (hasInit) {
            Log.d(TAG, "start release")
            appDelegate?.onTerminate(app)
            iLumiAuthApi = null
            hasInit = false;
        }
    }

    internal fun initParams(extensions: Map<String, Any>?) {}


    /**
     * Built only through Builder, because the constructor is private. The init block copies each
     * builder value once, so later changes to the builder do not reach a config that was already
     * built.
     */
    class LumiCoreSDKConfig private constructor(builder: Companion.Builder) {
        var baseUrl: String? = null
            internal set
        var baseH5Url: String? = null
            internal set
        var baseImageUrl: String? = null
            internal set
        var appId: String? = null
            /**
             * Outside this module these setters are hidden, so values change only through
             * LumiCoreManager's methods, through initAuth or through the builder.
             */
            internal set //第三方对接的appId
        var appKey: String? = null
            internal set //第三方对接的appKey
        var userInfo: ILumiUserInfo? = null
            internal set
        /**
         * Unlike the other fields, it has a public setter. It defaults to "Sample Home" unless the
         * builder sets another channel.
         */
        var sdkChannel: String = "Sample Home"//sdk渠道，标记SDK接入的app名称，通知渠道等
        var clientId: String? = null
            internal set
        var extensions: Map<String, Any>? = null
            internal set

        init {
            baseUrl = builder.baseUrl
            baseH5Url = builder.baseH5Url
            baseImageUrl = builder.baseImageUrl
            appId = builder.appId
            appKey = builder.appKey
            userInfo = builder.userInfo
            sdkChannel = builder.sdkChannel
            clientId = builder.clientId
            extensions = builder.extensions
        }

        companion object {
            @JvmStatic
            fun builder(): Builder = Builder()

            /**
             * Each setter returns this same builder through apply so that calls can be chained;
             * any field left unset stays null.
             */
            class Builder() {

                internal var baseUrl: String? = null
                internal var baseH5Url: String? = null
                internal var baseImageUrl: String? = null
                internal var appId: String? = null
                internal var appKey: String? = null
                internal var userInfo: ILumiUserInfo? = null
                internal var sdkChannel: String = "Sample Home"//sdk渠道，标记SDK接入的app名称，分析数据等
                internal var clientId: String? = null //推送regId
                internal var extensions: Map<String, Any>? = null
                fun baseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl }
                fun baseH5Url(baseH5Url: String) = apply { this.baseH5Url = baseH5Url }
                fun baseImageUrl(baseImageUrl: String) = apply { this.baseImageUrl = baseImageUrl }
                fun clientId(clientId: String) = apply { this.clientId = clientId }
                fun appId(appId: String) = apply { this.appId = appId }
                fun appKey(appKey: String) = apply { this.appKey = appKey }
                fun userInfo(userInfo: ILumiUserInfo) = apply { this.userInfo = userInfo }
                fun sdkChannel(channel: String) = apply { this.sdkChannel = channel }
                fun extensions(extensions: Map<String, Any>) = apply {
                    this.extensions = extensions
                }

                // Each call creates a new config from the builder's current values, so one builder
                // can produce several configs.
                fun build(): LumiCoreSDKConfig = LumiCoreSDKConfig(this)

            }
        }
    }

}

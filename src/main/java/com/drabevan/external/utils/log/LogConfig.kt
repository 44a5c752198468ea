/*
 * Holds logging settings collected by a Builder. Builder methods store values and return the
 * builder for chaining, and create hands it to LogConfig, whose init copies the values once. The
 * builder is not read after that, so later builder changes leave an existing config as it was.
 * Every property has a private setter except logUploadUrl, which init never fills.
 */
package com.drabevan.external.utils.log

import android.content.Context

class LogConfig(private val builder: Builder) {
    /**
     * 是否是开发环境
     */
    var isDebug: Boolean = true
        private set

    /**
     * 日志加密密钥
     */
    var logEncryptKey16: String = ""
        private set

    /**
     * 日志加密向量
     */
    var logEncryptIV16: String = ""
        private set

    /**
     * 日志缓存文件夹
     */
    var logCachePath: String = ""
        private set

    /**
     * 日志本地文件夹
     */
    var logPath: String = ""
        private set

    /**
     * 日志上传地址
     */
    var logUploadUrl: String = ""

    /**
     * Like the other defaults here, this is replaced in init by the builder's value, which also
     * defaults to 1.
     */
    var logLevel: Int = 1
        private set

    var context: Context? = null
        private set

    var onExtraCallback: OnExtraCallback? = null
        private set

    /**
     * Copies each builder field except logUploadUrl. Because the builder's defaults equal these,
     * an option never set on the builder keeps the same value.
     */
    init {
        this.isDebug = builder.isDebug
        this.logEncryptIV16 = builder.logEncryptIV16
        this.logEncryptKey16 = builder.logEncryptKey16
        this.logCachePath = builder.logCachePath
        this.logPath = builder.logPath
        this.context = builder.context
        this.onExtraCallback = builder.onExtraCallback
        this.logLevel = builder.logLevel
    }

    /**
     * Properties are readable from outside but change only through the chaining methods below.
     */
    class Builder {
        var context: Context? = null
            private set
        var onExtraCallback: OnExtraCallback? = null
            private set
        var isDebug: Boolean = true
            private set

        var logEncryptKey16: String = ""
            private set

        var logEncryptIV16: String = ""
            private set

        var logCachePath: String = ""
            private set

        var logPath: String = ""
            private set

        var logLevel: Int = 1
            private set

        /**
         * Takes a non-null callback, so a config has a null callback only if this is never called.
         */
        fun onExtraCallback(onExtraCallback: OnExtraCallback): Builder {
            this.onExtraCallback = onExtraCallback
            return this
        }

        fun debugAble(isDebug: Boolean): Builder {
            this.isDebug = isDebug
            return this
        }

        fun setLogEncryptIV16(iv16: String): Builder {
            this.logEncryptIV16 = iv16
            return this
        }

        fun setLogEncryptKey16(key16: String): Builder {
            this.logEncryptKey16 = key16
            return this
        }

        fun setLogPath(logPath: String): Builder {
            this.logPath = logPath
            return this
        }

        fun setLogCachePath(logCachePath: String): Builder {
            this.logCachePath = logCachePath
            return this
        }

        fun setLogLevel(level: Int): Builder {
            this.logLevel = level
            return this
        }

        /**
         * Non-null here as well; LogConfig.context is null only when this step is skipped.
         */
        fun context(context: Context): Builder {
            this.context = context
            return this
        }

        /**
         * Can be called repeatedly; each call gives a new LogConfig taken from the builder's
         * current values.
         */
        fun create(): LogConfig {
            return LogConfig(this)
        }
    }

    /**
     * Supplied by the app through the builder; both methods return non-null strings.
     */
    interface OnExtraCallback {
        //日志服务基础地址
        fun baseUrl(): String

        //App唯一标识，区分相同product的不同的App
        fun uniqueKey(): String
    }
}

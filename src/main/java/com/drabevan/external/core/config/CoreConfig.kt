/*
 * Holds process-wide debug and log settings, which other code reads through read-only properties.
 * The values change only when a Builder is filled through its chain methods and create() is
 * called. create() copies all eight fields into the object at once. Calling it again replaces
 * every value, including any left at the Builder defaults.
 */
package com.drabevan.external.core.config

@Deprecated("CoreConfig is Deprecated  @see LumiConfigWrapper")
// ⚠️ configuration has be be replaced with @see LumiConfigWrapper
object CoreConfig {

    /**
     * Until create() runs, all three flags read true and every string property is empty.
     */
    var isDebug = true
        private set
    var isFragmentationDebug = true
        private set
    var isWriteLog2File = true
        private set
    var logEncryptKey16: String = ""
        private set
    var logEncryptIV16: String = ""
        private set
    var logCachePath: String = ""
        private set
    var logPath: String = ""
        private set
    var logUploadUrl: String = ""
        private set

    /**
     * This is private, so Builder.create() is the only way to write these properties.
     */
    private fun init(builder: Builder) {
        isDebug = builder.isDebug
        isFragmentationDebug = builder.isFragmentationDebug
        isWriteLog2File = builder.isWriteLog2File
        logEncryptIV16 = builder.logEncryptIV16
        logEncryptKey16 = builder.logEncryptKey16
        logCachePath = builder.logCachePath
        logPath = builder.logPath
        logUploadUrl = builder.logUploadUrl
    }

    /**
     * The defaults match the object's own. The private setters leave the chain methods below as
     * the only way to change each value.
     */
    class Builder {

        var isDebug = true
            private set

        var isFragmentationDebug = true
            private set

        var isWriteLog2File = true
            private set

        var logEncryptKey16: String = ""
            private set

        var logEncryptIV16: String = ""
            private set

        var logCachePath: String = ""
            private set

        var logPath: String = ""
            private set

        var logUploadUrl: String = ""
            private set

        fun debugAble(isDebug: Boolean) = apply {
            this.isDebug = isDebug
        }

        fun isFragmentationDebug(isDebug: Boolean) = apply {
            this.isFragmentationDebug = isDebug
        }

        fun isWriteLog2File(isWriteLog2File: Boolean) = apply {
            this.isWriteLog2File = isWriteLog2File
        }

        fun setLogEncryptIV16(iv16: String) = apply {
            this.logEncryptIV16 = iv16
        }

        fun setLogEncryptKey16(key16: String) = apply {
            this.logEncryptKey16 = key16
        }

        fun setLogPath(logPath: String) = apply {
            this.logPath = logPath
        }

        fun setLogCachePath(logCachePath: String) = apply {
            this.logCachePath = logCachePath
        }

        fun setLogUploadUrl(url: String) = apply {
            this.logUploadUrl = url
        }

        /**
         * Returns Unit rather than a config, so the chain ends here and the results are read from
         * CoreConfig.
         */
        fun create() {
            CoreConfig.init(this)
        }
    }
}

package com.drabevan.module.smart_connect.utils

import com.drabevan.external.utils.log.Logs

/**
 * The access SDK's log: tagged lines through the app's [Logs].
 */
object LumiLog {
    @JvmStatic
    fun d(tag: String?, msg: String?) {
        Logs.dTag(tag ?: "", msg)
    }

    @JvmStatic
    fun d(msg: String?) {
        Logs.d(msg)
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        Logs.eTag(tag ?: "", msg)
    }
}

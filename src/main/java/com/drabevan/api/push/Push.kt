/*
 * Sealed hierarchy of two push payload kinds whose fields are all mutable and default to empty, so
 * either can be built with no arguments.
 */
package com.drabevan.api.push

sealed class Push {
    data class Message(
        var messageId: String = "",
        var title: String = "",
        var type: String = "",
        var appId: String = "",
        var traceInfo: String = "",
        var code: String = "",
        var result: String = ""
    ) : Push()

    /**
     * The default for extra is a new HashMap for each construction, so default-built notifications
     * never share one map.
     */
    data class Notification(
        var title: String = "",
        var summary: String = "",
        var extra: MutableMap<String, String> = HashMap(),
        var openType: String = "",
        var openActivity: String = "",
        var openUrl: String = "",
        var messageId: String = ""
    ) : Push()
}

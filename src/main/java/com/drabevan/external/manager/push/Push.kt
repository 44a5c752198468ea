package com.drabevan.external.manager.push

/**
 * 消息包装
 */
sealed class Push {

    // 透传消息
    data class Message(
        var messageId: String = "",
        var title: String = "",
        var type: String = "",
        var appId: String = "",
        var traceInfo: String = "",
        var code: String = "",
        var result: String = ""
    ) : Push() // 透传消息

    // 通知栏消息
    data class Notification(
        var title: String = "",                         // 通知栏标题
        var summary: String = "",                       // 通知栏内容
        var extra: MutableMap<String, String> = HashMap(),  // 额外参数
        var openType: String = "",                           //点击后动作
        var openActivity: String = "",                       //activity名字
        var openUrl: String = "",
        var messageId: String = ""                      //消息id
    ) : Push() // 通知栏消息
}

package com.drabevan.external.manager.push

import android.content.Context

/**
 * Every method has an empty default body, so an implementation overrides only the events it needs.
 * Context may be null in onNotificationReceivedInApp and onNotificationRemoved, so those handlers
 * must check it.
 */
interface IPushCallBack {

    /**
     * 通知栏消息送达到 sdk 会回调
     * @param notification 消息
     */
    fun onNotification(context: Context, notification: Push.Notification) {}

    /**
     * 透传消息回调
     * @param message 消息
     */
    fun onMessage(context: Context, message: Push.Message) {}

    /**
     * 通知栏消息已读(已点击)会回调
     * @param notification 消息
     */
    fun onNotificationOpened(context: Context, notification: Push.Notification) {}

    /**
     * 通知栏消息已读(已点击)回调
     * 点击通知，执行默认打开APP动作，如没有任何actionCallback会被触发
     * @param context
     * @param notification
     */
    fun onNotificationClickedWithNoAction(context: Context, notification: Push.Notification) {}

    /**
     * app 处于前台，通知展示到通知栏时，会回调
     * @param context 上下文
     * @param notification 消息
     */
    fun onNotificationReceivedInApp(context: Context?, notification: Push.Notification) {}

    /**
     * 通知栏事件-消息删除
     * @param context 上下文
     * @param notification 消息
     */
    fun onNotificationRemoved(context: Context?, notification: Push.Notification) {}

    /**
     * 通道连接状态
     * @param isConnected true 已连接， false 断开连接
     */
    fun onConnectChanged(isConnected: Boolean) {}

    /**
     * 推送客户端ID
     */
    fun pushClientId(clientId: String) {}
}

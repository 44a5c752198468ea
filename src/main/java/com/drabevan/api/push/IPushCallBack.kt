/*
 * Declares push event callbacks for messages, notifications and connection state; every method has
 * an empty default body, so implementers override only what they need.
 */
package com.drabevan.api.push

import android.content.Context

interface IPushCallBack {
    fun onMessage(context: Context, message: Push.Message) {}

    fun onNotification(context: Context, notification: Push.Notification) {}

    fun onNotificationClickedWithNoAction(context: Context, notification: Push.Notification) {}

    fun onNotificationOpened(context: Context, notification: Push.Notification) {}

    /**
     * Context may be null here and in onNotificationRemoved.
     */
    fun onNotificationReceivedInApp(context: Context?, notification: Push.Notification) {}

    fun onNotificationRemoved(context: Context?, notification: Push.Notification) {}

    fun onConnectChanged(isConnected: Boolean) {}
}

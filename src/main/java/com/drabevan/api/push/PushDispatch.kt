/*
 * Passes each push event on to every callback registered in PushManager, while itself acting as
 * one IPushCallBack that push receivers can call. Each handler takes a fresh snapshot of the
 * registered set and calls the same method on each entry in turn. Callbacks added or removed
 * during delivery therefore take effect only from the next event. Delivery order follows the set's
 * hash iteration, not registration order, and one process-wide instance comes from getInstance.
 */
package com.drabevan.api.push

import android.content.Context

class PushDispatch private constructor() : IPushCallBack {
    /** A copy of the registered callbacks, taken under the set's lock; dispatch walks the copy. */
    private fun callbacks(): List<IPushCallBack> =
        PushManager.getInstance().allCallback.let { synchronized(it) { it.toList() } }

    /**
     * 与push服务的连接状态发生变化
     *
     * @param isConnected true 为连接 false 未连接
     */
    override fun onConnectChanged(isConnected: Boolean) {
        // An exception from one callback stops delivery to the rest and reaches the caller.
        val iterator: Iterator<IPushCallBack> = callbacks().iterator()
        // Delivery runs on the caller's thread, one callback after another, so a slow callback
        // delays every later one.
        while (iterator.hasNext()) {
            iterator.next().onConnectChanged(isConnected)
        }
    }

    /**
     * 接收到透传消息（无通知）
     *
     * @param context
     * @param message
     */
    override fun onMessage(context: Context, message: Push.Message) {
        val iterator: Iterator<IPushCallBack> = callbacks().iterator()
        while (iterator.hasNext()) {
            iterator.next().onMessage(context, message)
        }
    }

    /**
     * 收到推送过来的通知
     *
     * @param context
     * @param notification
     */
    override fun onNotification(context: Context, notification: Push.Notification) {
        val iterator: Iterator<IPushCallBack> = callbacks().iterator()
        while (iterator.hasNext()) {
            iterator.next().onNotification(context, notification)
        }
    }

    /**
     * 点击手机通知栏中的通知，并且这条通知没有合法链接（没有动作）
     *
     * @param context
     * @param notification
     */
    override fun onNotificationClickedWithNoAction(context: Context, notification: Push.Notification) {
        val iterator: Iterator<IPushCallBack> = callbacks().iterator()
        while (iterator.hasNext()) {
            iterator.next().onNotificationClickedWithNoAction(context, notification)
        }
    }

    /**
     * 点击手机通知栏中的通知，不论是否有链接或者是不是特定的notification应用内部实现的协议
     *
     * @param context
     * @param notification
     */
    override fun onNotificationOpened(context: Context, notification: Push.Notification) {
        val iterator: Iterator<IPushCallBack> = callbacks().iterator()
        while (iterator.hasNext()) {
            iterator.next().onNotificationOpened(context, notification)
        }
    }

    /**
     * A null context is passed on unchanged, so callbacks must accept it.
     */
    override fun onNotificationReceivedInApp(context: Context?, notification: Push.Notification) {
        val iterator: Iterator<IPushCallBack> = callbacks().iterator()
        while (iterator.hasNext()) {
            iterator.next().onNotificationReceivedInApp(context, notification)
        }
    }

    override fun onNotificationRemoved(context: Context?, notification: Push.Notification) {
        val iterator: Iterator<IPushCallBack> = callbacks().iterator()
        while (iterator.hasNext()) {
            iterator.next().onNotificationRemoved(context, notification)
        }
    }

    companion object {
        /**
         * Volatile lets the unlocked first check see an instance fully built by another thread, so
         * the lock is taken only until the first instance exists.
         */
        @Volatile
        private var instance: PushDispatch? = null

        @JvmStatic
        fun getInstance(): PushDispatch {
            return instance ?: synchronized(this) {
                instance ?: PushDispatch().also { instance = it }
            }
        }

        @JvmStatic
        fun clearInstance() {
            // The next getInstance call builds a new dispatcher. Every dispatch looks up
            // PushManager.getInstance() at call time, so an old reference still reaches the
            // current callback set.
            instance = null
        }
    }
}

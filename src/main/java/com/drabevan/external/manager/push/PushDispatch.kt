/*
 * Fans every push event out to all callbacks currently registered with the PushManager singleton,
 * while itself implementing the same callback interface. Each override first takes a fresh
 * snapshot of the registered set under the set's lock, then calls the matching method on each
 * entry outside the lock. A callback that registers or removes callbacks while handling an event
 * therefore leaves the running loop untouched and only affects later events. Delivery order
 * follows the hash set's iteration order, not registration order.
 */
package com.drabevan.external.manager.push

import android.content.Context
import com.drabevan.arms.utils.SingletonHolder

class PushDispatch private constructor() : IPushCallBack {
    companion object : SingletonHolder<PushDispatch>(creator = { PushDispatch() })

    /** A copy of the registered callbacks, taken under the set's lock; dispatch walks the copy. */
    private fun callbacks(): List<IPushCallBack> =
        PushManager.getInstance().allCallback.let { synchronized(it) { it.toList() } }

    override fun onNotification(context: Context, notification: Push.Notification) {
        callbacks().forEach {
            it.onNotification(context, notification)
        }
    }

    override fun onMessage(context: Context, message: Push.Message) {
        callbacks().forEach {
            it.onMessage(context, message)
        }
    }

    override fun onNotificationOpened(context: Context, notification: Push.Notification) {
        callbacks().forEach {
            it.onNotificationOpened(context, notification)
        }
    }

    override fun onNotificationClickedWithNoAction(context: Context, notification: Push.Notification) {
        callbacks().forEach {
            it.onNotificationClickedWithNoAction(context, notification)
        }
    }

    /**
     * A null context is passed through to each callback unchanged, so receivers of this event must
     * handle null.
     */
    override fun onNotificationReceivedInApp(context: Context?, notification: Push.Notification) {
        callbacks().forEach {
            it.onNotificationReceivedInApp(context, notification)
        }
    }


    override fun onNotificationRemoved(context: Context?, notification: Push.Notification) {
        callbacks().forEach {
            it.onNotificationRemoved(context, notification)
        }
    }

    override fun onConnectChanged(isConnected: Boolean) {
        callbacks().forEach {
            it.onConnectChanged(isConnected)
        }
    }

    /**
     * The same client ID string goes to every callback registered at the moment of the call.
     */
    override fun pushClientId(clientId: String) {
        callbacks().forEach {
            it.pushClientId(clientId)
        }
    }
}

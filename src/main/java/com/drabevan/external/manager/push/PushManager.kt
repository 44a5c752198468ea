/*
 * Keeps the process-wide set of push callbacks that PushDispatch copies on every event, with
 * duplicate-free registration and removal.
 */
package com.drabevan.external.manager.push

import com.drabevan.arms.utils.SingletonHolder
import com.drabevan.external.utils.log.Logs
import java.util.Collections
import java.util.HashSet

class PushManager private constructor() {

    companion object : SingletonHolder<PushManager>(creator = { PushManager() })

    // 推送回调
    private val pushCallBacks: MutableSet<IPushCallBack> = Collections.synchronizedSet(HashSet())

    /**
     * Returns the live synchronized set, not a copy; anyone iterating it must hold its lock, as
     * PushDispatch does.
     */
    val allCallback: Set<IPushCallBack>
        get() = pushCallBacks

    fun addPushCallBack(pushCallback: IPushCallBack) {
        // HashSet.add already ignores duplicates, so this check only adds the log line.
        if (pushCallBacks.contains(pushCallback)) {
            Logs.d("exist the same push callback $pushCallback")
            return
        }
        pushCallBacks.add(pushCallback)
    }

    fun removePushCallBack(pushCallback: IPushCallBack) {
        if (pushCallBacks.contains(pushCallback).not()) {
            Logs.d("not exist push callback $pushCallback")
            return
        }
        pushCallBacks.remove(pushCallback)
    }

    fun removeAllCallBack() {
        pushCallBacks.clear()
    }
}

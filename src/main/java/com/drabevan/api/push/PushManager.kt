/*
 * Keeps the process-wide set of push callbacks that PushDispatch reads, plus the optional push
 * strategy. Callbacks live in a synchronized HashSet, so each is held at most once. The strategy
 * stays null until initStrategy runs.
 */
package com.drabevan.api.push

import java.util.Collections
import java.util.HashSet

class PushManager private constructor() {
    private var pushOperateStrategy: PushOperateStrategy? = null

    /**
     * 推送回调集合
     */
    private val pushCallBacks: MutableSet<IPushCallBack> = Collections.synchronizedSet(HashSet<IPushCallBack>())

    val strategy: PushOperateStrategy?
        get() = pushOperateStrategy
    fun initStrategy(pushOperateStrategy: PushOperateStrategy) {
        this.pushOperateStrategy = pushOperateStrategy
    }

    /**
     * 添加推送回调
     *
     * @param pushCallback
     */
    @Synchronized
    fun addPushCallBack(pushCallback: IPushCallBack) {
        if (pushCallBacks.contains(pushCallback)) {
            return
        }
        pushCallBacks.add(pushCallback)
    }

    /**
     * 移除回调
     *
     * @param pushCallback
     */
    @Synchronized
    fun removePushCallBack(pushCallback: IPushCallBack) {
        if (!pushCallBacks.contains(pushCallback)) {
            return
        }
        pushCallBacks.remove(pushCallback)
    }

    /**
     * 移除所有回调
     */
    @Synchronized
    fun removeAllCallBack() {
        pushCallBacks.clear()
    }

    /**
     * Returns the live set, not a copy; code iterating it must synchronize on the set, as
     * PushDispatch does.
     */
    val allCallback: Set<IPushCallBack>
        get() = pushCallBacks

    companion object {
        /**
         * 单例
         */
        @Volatile
        private var instance: PushManager? = null

        @JvmStatic
        fun getInstance(): PushManager {
            return instance ?: synchronized(this) {
                instance ?: PushManager().also { instance = it }
            }
        }

        @JvmStatic
        fun clearInstance() {
            // A later getInstance returns a fresh manager with no callbacks and no strategy, so
            // registrations on the old one are no longer dispatched.
            instance = null
        }
    }
}

package com.drabevan.api.push

/**
 * push接口
 */
interface PushOperateStrategy {

    /**
     * 获取客户端Id
     */
    fun getClientId(): String?

    /**
     * 停止推送
     */
    fun stopPushSystem() {}

    /**
     * 启动推送
     */
    fun startPushSystem() {}
}

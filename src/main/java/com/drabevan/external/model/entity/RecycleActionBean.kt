package com.drabevan.external.model.entity

/**
 * 多了一个 action 字段的 bean，可通过 checkAction 匹配
 */
abstract class RecycleActionBean {
    abstract var itemType: Int
    var action: String = ""

    /**
     * This is an exact, case-sensitive comparison against action, which starts as an empty string.
     */
    fun checkAction(action: String): Boolean {
        return this.action.equals(action)
    }
    var data:Any?=null
}

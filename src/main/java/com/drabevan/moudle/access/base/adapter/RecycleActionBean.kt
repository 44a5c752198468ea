/*
 * Base for list beans: a subclass-defined itemType, an action string that checkAction compares
 * exactly, and attached data.
 */
package com.drabevan.moudle.access.base.adapter

/**
 * 列表数据基类
 */
abstract class RecycleActionBean {

    abstract var itemType: Int

    /**
     *  其他类型使用的时候就用传进来的类型进行标记
     */
    var action: String = ""
    fun checkAction(action: String): Boolean {
        return this.action == action
    }
    var data: Any? = null
}

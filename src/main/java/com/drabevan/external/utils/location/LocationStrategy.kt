/*
 * Contract behind Loc: set up with a Context, start and stop updates, and push results to one
 * listener.
 */
package com.drabevan.external.utils.location

import android.content.Context

/**
 * desc: 定位策略
 */
interface LocationStrategy {
    /**
     * 初始化定位
     */
    fun initLocation(context: Context)

    /**
     * 开始定位
     */
    fun startLocation()

    /**
     * 停止定位
     */
    fun stopLocation()

    /**
     * 设置定位监听
     */
    fun setLocationChangedListener(listener: OnLocationChangedListener?)

    /**
     * The location argument is nullable, so handlers must check it.
     */
    interface OnLocationChangedListener {
        /**
         * 定位变化
         */
        fun locationChanged(location: Location?)
    }
}

/*
 * Forwards every location call to one LocationStrategy held in a singleton, with @JvmStatic so
 * Java can call the methods statically; init must run before any other method.
 */
package com.drabevan.external.utils.location

import android.content.Context
import kotlin.jvm.JvmStatic

/**
 * desc: 定位工具
 */
object Loc {
    /**
     * Set only by init; lateinit has no default, so calling any other method first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var locationStrategy: LocationStrategy

    /**
     * 初始化定位策略
     */
    @JvmStatic
    fun init(locationStrategy: LocationStrategy) {
        Loc.locationStrategy = locationStrategy
    }

    /**
     * 初始化定位
     */
    @JvmStatic
    fun initLocation(context: Context) {
        locationStrategy.initLocation(context)
    }

    /**
     * 开始定位
     */
    @JvmStatic
    fun startLocation() {
        locationStrategy.startLocation()
    }

    @JvmStatic
    fun stopLocation() {
        locationStrategy.stopLocation()
    }

    /**
     * 设置定位监听
     */
    @JvmStatic
    fun setLocationChangedListener( listener: LocationStrategy.OnLocationChangedListener?) {
        // Null is accepted and passed straight to the strategy.
        locationStrategy.setLocationChangedListener(listener)
    }
}

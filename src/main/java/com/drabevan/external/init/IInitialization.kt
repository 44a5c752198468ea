/*
 * Declares a single init entry point that takes a map of named, nullable parameters.
 */
package com.drabevan.external.init

/**
 * 通用初始化接口
 */
interface IInitialization {
    fun init(params: Map<String, Any?>)
}

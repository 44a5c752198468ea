/*
 * Contract for image loaders. Each loader is typed by the config subclass it accepts, and both
 * calls take a nullable context and config.
 */
package com.drabevan.arms.http.imageloader

import android.content.Context

interface BaseImageLoaderStrategy<in T : ImageConfig> {
    /**
     * 加载图片
     */
    fun loadImage(ctx: Context?, config: T?)

    /**
     * 停止显示，并且释放资源
     */
    fun clear(ctx: Context?, config: T?)
}

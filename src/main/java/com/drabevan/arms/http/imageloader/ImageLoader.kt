/*
 * Holds one replaceable strategy and passes each load or clear request to whichever strategy is
 * current.
 */
package com.drabevan.arms.http.imageloader

import android.content.Context

/**
 * 图片加载入口: forwards to the configured [BaseImageLoaderStrategy], which can be swapped.
 */
@Suppress("UNCHECKED_CAST")
class ImageLoader(private var mStrategy: BaseImageLoaderStrategy<*>) {

    /**
     * The cast is unchecked, so nothing here confirms that the config type matches the strategy's
     * type.
     */
    fun <T : ImageConfig> loadImage(context: Context, config: T) {
        (mStrategy as BaseImageLoaderStrategy<T>).loadImage(context, config)
    }

    fun <T : ImageConfig> clear(context: Context, config: T) {
        (mStrategy as BaseImageLoaderStrategy<T>).clear(context, config)
    }

    fun setLoadImgStrategy(strategy: BaseImageLoaderStrategy<*>) {
        // Later calls use the new strategy.
        mStrategy = strategy
    }

    fun getLoadImgStrategy(): BaseImageLoaderStrategy<*> = mStrategy
}

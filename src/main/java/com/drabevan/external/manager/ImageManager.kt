/*
 * Shared facade over the framework ImageLoader. A private constructor plus the SingletonHolder
 * companion yields one instance, and it fetches its loader once from AppConfigModule. Each method
 * builds an ImageConfigImpl from a URL or a resource id with the chosen options and hands it to
 * the loader. Display loads use cache strategy 4 and drawable downloads use strategy 2. Every call
 * goes through a safe call on the loader, so a null loader turns all of them into no-ops.
 */
package com.drabevan.external.manager

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.drabevan.arms.di.module.AppConfigModule
import com.drabevan.arms.http.imageloader.ImageLoader
import com.drabevan.arms.http.imageloader.glide.ImageConfigImpl
import com.drabevan.arms.lifecycle.delegate.app
import com.drabevan.arms.utils.SingletonHolder
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import android.content.Context

class ImageManager private constructor() {

    /**
     * Resolved once when the singleton is created; if it is null, no later call reaches a loader.
     */
    private var mImageLoader: ImageLoader? = AppConfigModule.getInstance(AppConfigModule.builder()).provideImageLoader()

    /**
     * Supplies getInstance(), which the extension functions in ImageManagerKt call for the shared
     * instance.
     */
    companion object : SingletonHolder<ImageManager>(::ImageManager)

    fun load(url: String, targetView: ImageView) {
        // Passes the lifecycle-level app context rather than the target view's context.
        mImageLoader?.loadImage(
            app,
            ImageConfigImpl.builder()
                .load(url)
                .cacheStrategy(4)
                .isCrossFade(true)
                .imageView(targetView).build()
        )
    }

    /**
     * @param url 图片地址
     * @param targetView 目标使用ImageView
     * @param placeholder 默认图
     * @param error 错误图
     */
    fun load(url: String, targetView: ImageView, placeholder:Int, error:Int) {
        mImageLoader?.loadImage(
            app,
            ImageConfigImpl
                .builder()
                .load(url)
                .cacheStrategy(4)
                .isCrossFade(true)
                .placeholder(placeholder)
                .errorPic(error)
                .imageView(targetView)
                .build()
        )
    }

    /**
     * The only overload that lets callers turn cross-fade off; it defaults to on, like every other
     * display load.
     */
    fun load(resId: Int, targetView: ImageView, isFade: Boolean = true) {
        mImageLoader?.loadImage(
            app,
            ImageConfigImpl
                .builder()
                .load(resId)
                .cacheStrategy(4)
                .isCrossFade(isFade)
                .imageView(targetView)
                .build()
        )
    }

    /**
     * Placeholder and error default to 0 and are passed straight to the builder, unlike the plain
     * url load, which sets neither.
     */
    fun loadCircle(url: String, targetView: ImageView, placeholder:Int = 0, error:Int = 0) {
        mImageLoader?.loadImage(
            app,
            ImageConfigImpl
                .builder()
                .load(url)
                .cacheStrategy(4)
                .isCrossFade(true)
                .isCircleCrop(true)
                .placeholder(placeholder)
                .errorPic(error)
                .imageView(targetView)
                .build()
        )
    }

    fun loadCircle(resId: Int, targetView: ImageView) {
        mImageLoader?.loadImage(
            app,
            ImageConfigImpl
                .builder()
                .load(resId)
                .cacheStrategy(4)
                .isCrossFade(true)
                .isCircleCrop(true)
                .imageView(targetView)
                .build()
        )
    }

    /**
     * The corner value goes to roundCorner unchanged; its unit is whatever the loader applies.
     */
    fun loadCorner(url: String, targetView: ImageView, corner: Int) {
        mImageLoader?.loadImage(
            app,
            ImageConfigImpl
                .builder()
                .load(url)
                .cacheStrategy(4)
                .isCrossFade(true)
                .roundCorner(corner)
                .imageView(targetView)
                .build()
        )
    }

    fun loadCorner(resId: Int, targetView: ImageView, corner: Int) {
        mImageLoader?.loadImage(
            app,
            ImageConfigImpl
                .builder()
                .load(resId)
                .cacheStrategy(4)
                .isCrossFade(true)
                .roundCorner(corner)
                .imageView(targetView)
                .build()
        )
    }

    /**
     * Unlike the display loads, the URL is first passed through
     * RetrofitUrlManager.setUrlNotChange. No ImageView is set, so the result reaches the caller
     * only through the callback.
     */
    fun downLoad(url: String, file: (Drawable) -> Unit) {
        mImageLoader?.loadImage(
            app,
            ImageConfigImpl
                .builder()
                .load(RetrofitUrlManager.getInstance().setUrlNotChange(url))
                .cacheStrategy(2)
                .download(file)
                .build()
        )
    }

    /**
     * The resource-id variant skips the URL manager step because there is no URL to rewrite.
     */
    fun downLoad(resId: Int, file: (Drawable) -> Unit) {
        mImageLoader?.loadImage(
            app,
            ImageConfigImpl
                .builder()
                .load(resId)
                .cacheStrategy(2)
                .download(file)
                .build()
        )
    }

    /**
     * The config sets only the disk-clear flag, so memory caches are left in place.
     */
    fun clearDiskCache(context: Context) {
        mImageLoader?.clear(context, ImageConfigImpl
            .builder()
            .isClearDiskCache(true)
            .build())
    }

    fun clearMemory(context: Context) {
        mImageLoader?.clear(context, ImageConfigImpl
            .builder()
            .isClearMemory(true)
            .build())
    }

    /**
     * Makes two separate loader calls, memory first and then disk.
     */
    fun clearBoth(context: Context) {
        clearMemory(context)
        clearDiskCache(context)
    }
}

/*
 * Loads and clears images through Glide for ImageConfigImpl requests. loadImage validates the
 * config and builds a request from either a resource id or the URL. It then adds cache,
 * transition, transform, placeholder and shape options in sequence. Finally it delivers the
 * drawable to a download callback or to the config's ImageView, skipping recycled bitmaps. clear
 * cancels requests on the listed views and can optionally empty Glide's disk cache on an IO thread
 * and its memory cache on the main thread.
 */
package com.drabevan.arms.http.imageloader.glide

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.drabevan.arms.http.imageloader.BaseImageLoaderStrategy

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GlideImageLoaderStrategy : BaseImageLoaderStrategy<ImageConfigImpl>,
    GlideAppliesOptions {
    override fun loadImage(ctx: Context?, config: ImageConfigImpl?) {
        if (ctx == null) throw IllegalStateException("Context is required")
        if (config == null) throw IllegalStateException("ImageConfigImpl is required")
        // A target view is needed only when the result is shown in a view. In download mode the
        // drawable goes to downLoadResult instead.
        if (!config.isDownLoad && config.imageView == null) throw IllegalStateException("ImageView is required")

        val requestManager = Glide.with(ctx)

        val isGifAnim = config.resId > 0

        // The resource id is loaded only when it is positive and the URL is null or blank. For
        // example, resId 5 with a blank url loads resource 5, but resId 5 with a non-blank url
        // loads the url.
        val requestBuilder = if (config.url.isNullOrBlank() && isGifAnim) {
            requestManager.load(config.resId)
                .transition(DrawableTransitionOptions.withCrossFade()).fitCenter()
        } else {
            requestManager.load(config.url)
                .transition(DrawableTransitionOptions.withCrossFade()).fitCenter()
        }

        // Codes 0 to 4 select ALL, NONE, RESOURCE, DATA and AUTOMATIC. Any other value leaves
        // Glide's default disk cache strategy in place.
        when (config.cacheStrategy) {
            0 -> requestBuilder.diskCacheStrategy(
                DiskCacheStrategy.ALL
            )
            1 -> requestBuilder.diskCacheStrategy(
                DiskCacheStrategy.NONE
            )
            2 -> requestBuilder.diskCacheStrategy(
                DiskCacheStrategy.RESOURCE
            )
            3 -> requestBuilder.diskCacheStrategy(
                DiskCacheStrategy.DATA
            )
            4 -> requestBuilder.diskCacheStrategy(
                DiskCacheStrategy.AUTOMATIC
            )
            else -> {
            }
        }

        if(config.isCrossFade){
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade())
        }

        config.transformation?.let {
            requestBuilder.transform(it)
        }

        // A resource id of 0 means no placeholder; errorPic below follows the same rule.
        if (config.placeholder != 0)
            requestBuilder.placeholder(config.placeholder)

        if (config.errorPic != 0)
            requestBuilder.error(config.errorPic)

        config.fallback?.let {
            requestBuilder.fallback(it)
        }

        if (config.isCircleCrop)
            requestBuilder.circleCrop()

        // RoundedCorners takes its radius in pixels, so roundCorner is a pixel value. A value of 0
        // or less adds no rounding.
        if (config.roundCorner > 0)
            requestBuilder.apply(RequestOptions.bitmapTransform(RoundedCorners(config.roundCorner)))

        // SimpleTarget has no view to measure, so Glide loads the image at its original size and
        // passes the drawable to downLoadResult.
        if (config.isDownLoad)
            requestBuilder.into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // A recycled bitmap can't be drawn, so delivery is dropped and the callback
                    // never fires for this load.
                    if (resource is BitmapDrawable) {
                        val bitmap = resource.bitmap
                        if (bitmap.isRecycled) return
                    }
                    config.downLoadResult.invoke(resource)
                }
            })
        else
            requestBuilder.into(object : DrawableImageViewTarget(config.imageView!!) {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    if (resource is BitmapDrawable) {
                        val bitmap = resource.bitmap
                        if (bitmap.isRecycled) return
                    }
                    super.onResourceReady(resource, transition)
                }
            })
    }

    override fun clear(ctx: Context?, config: ImageConfigImpl?) {
        if (ctx == null) throw IllegalStateException("Context is required")
        if (config == null) throw IllegalStateException("ImageConfigImpl is required")

        // Each view's pending request is found through the retriever for ctx and cancelled.
        if (!config.imageViews.isNullOrEmpty()) {
            config.imageViews?.forEach { iv ->
                Glide.get(ctx).requestManagerRetriever.get(ctx).clear(iv)
            }
        }

        // Glide requires clearDiskCache to run off the main thread, hence the IO scheduler.
        // Comparing with true treats a null flag as false.
        if (config.isClearDiskCache == true) {
            Single.just(0)
                .observeOn(Schedulers.io())
                .subscribe { _ -> Glide.get(ctx).clearDiskCache() }
        }

        // Glide requires clearMemory to run on the main thread, so this is scheduled there.
        if (config.isClearMemory == true) {
            Single.just(0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _ -> Glide.get(ctx).clearMemory() }
        }
    }

    /**
     * Left empty, so this loader changes no Glide builder settings.
     */
    override fun applyGlideOptions(context: Context, builder: GlideBuilder) {

    }
}

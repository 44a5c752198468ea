/*
 * Holds the options for one image request and builds them through a fluent builder. Callers get a
 * Builder from builder(), chain its infix setters, each of which stores one value and returns the
 * same Builder, and then call build(). The init block of the new config copies every builder value
 * into it, including url, imageView, placeholder and errorPic, which are not declared in this
 * class. Any option left unset keeps the builder default: 0 for ints, false for flags, null for
 * url, transformation and views, and a no-op download callback.
 */
package com.drabevan.arms.http.imageloader.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.drabevan.arms.http.imageloader.ImageConfig

/**
 * 图片请求的参数实体类
 *
 * 建造者模式，方便动态添加参数
 */
class ImageConfigImpl(builder: Companion.Builder) : ImageConfig() {

  companion object {
    /**
     * Returns a fresh Builder on each call, so option values never carry over from an earlier
     * request. For example, builder() load "a.png" placeholder 3 isCircleCrop true build() yields
     * a config with url a.png, placeholder 3 and isCircleCrop true, with every other option at its
     * default.
     */
    fun builder(): Builder = Builder()

    class Builder {
      /**
       * 图片地址
       */
      var url: String? = null

      /**
       * fallback 占位图
       * */
      var fallback: Int = 0

      /**
       * 缓存策略
       */
      var cacheStrategy: Int = 0

      /**
       * 图片处理
       */
      var transformation: BitmapTransformation? = null

      /**
       * 多个 ImageView
       */
      var imageViews: List<ImageView>? = null

      /**
       * 当前需要加载的 ImageView
       */
      var imageView: ImageView? = null

      /**
       * 是否清理内存缓存
       */
      var isClearMemory: Boolean = false

      /**
       * 是否清理硬盘缓存
       */
      var isClearDiskCache: Boolean = false

      /**
       * 是否使用 crossFade 过渡
       */
      var isCrossFade: Boolean = false

      /**
       * 是否圆形裁剪
       */
      var isCircleCrop: Boolean = false

      /**
       * 本地资源 id
       */
      var resId: Int = 0

      /**
       * 是否让图片进行下载,并回调 Drawable
       */
      var isDownLoad: Boolean = false

      /**
       * 图片下载成功,回调此方法
       */
      var downLoadResult: (drawable: Drawable) -> Unit = {}

      /**
       * 加载中显示的图片
       */
      var placeholder: Int = 0

      /**
       * 圆角
       */
      var roundCorner: Int = 0

      /**
       * 加载失败显示的图片
       */
      var errorPic: Int = 0

      /**
       * 设置 fallback 占位图
       */
      infix fun fallback(fallback: Int): Builder {
        this@Builder.fallback = fallback
        return this@Builder
      }

      /**
       * 设置url
       */
      infix fun load(url: String): Builder {
        this@Builder.url = url
        return this@Builder
      }

      /**
       * 圆角
       */
      infix fun roundCorner(roundCorner: Int): Builder {
        this@Builder.roundCorner = roundCorner
        return this@Builder
      }

      /**
       * 设置占位图
       */
      infix fun placeholder(placeholder: Int): Builder {
        this@Builder.placeholder = placeholder
        return this@Builder
      }

      /**
       * 设置错误占位图
       */
      infix fun errorPic(errorPic: Int): Builder {
        this@Builder.errorPic = errorPic
        return this@Builder
      }

      /**
       * 设置当前需要加载的ImageView
       */
      infix fun imageView(imageView: ImageView): Builder {
        this@Builder.imageView = imageView
        return this@Builder
      }

      /**
       * 是否清理内存缓存
       */
      infix fun isClearMemory(isClearMemory: Boolean): Builder {
        this@Builder.isClearMemory = isClearMemory
        return this@Builder
      }

      /**
       * 是否清理硬盘缓存
       */
      infix fun isClearDiskCache(isClearDiskCache: Boolean): Builder {
        this@Builder.isClearDiskCache = isClearDiskCache
        return this@Builder
      }

      /**
       * 设置图片处理效果
       */
      infix fun transformation(transformation: BitmapTransformation): Builder {
        this@Builder.transformation = transformation
        return this@Builder
      }

      /**
       * 设置缓存策略
       */
      infix fun cacheStrategy(cacheStrategy: Int): Builder {
        this@Builder.cacheStrategy = cacheStrategy
        return this@Builder
      }

      /**
       * 设置多个 ImageView
       */
      fun imageViews(vararg imageViews: ImageView): Builder {
        // Declared without infix because a Kotlin infix function cannot take a vararg parameter.
        // The views are copied into a List, so a call with no arguments stores an empty list
        // rather than null.
        this@Builder.imageViews = imageViews.toList()
        return this@Builder
      }

      /**
       * 是否使用 crossFade 过渡
       */
      infix fun isCrossFade(isCrossFade: Boolean): Builder {
        this@Builder.isCrossFade = isCrossFade
        return this@Builder
      }

      /**
       * 是否圆形裁剪
       */
      infix fun isCircleCrop(isCircleCrop: Boolean): Builder {
        this@Builder.isCircleCrop = isCircleCrop
        return this@Builder
      }

      /**
       * 加载本地资源
       */
      infix fun load(resId: Int): Builder {
        // Overload of load for a resource id. It sets resId and leaves url untouched, so a builder
        // given both keeps both values.
        this@Builder.resId = resId
        return this@Builder
      }

      /***
       * 让图片进行下载,下载成功后回调此方法
       */
      infix fun download(downLoadResult: (drawable: Drawable) -> Unit): Builder {
        // Storing the callback also sets isDownLoad, which makes this the only setter that turns
        // download mode on. Assigning downLoadResult directly leaves the flag false.
        this@Builder.downLoadResult = downLoadResult
        this@Builder.isDownLoad = true
        return this@Builder
      }

      fun build(): ImageConfigImpl {
        return ImageConfigImpl(this@Builder)
      }
    }
  }

  /**
   * 圆角 default 0
   */
  var roundCorner: Int = 0

  /**
   * Keeps the source builder. Values are copied at build time, so setters called on the builder
   * after build() do not change the fields below, although the imageViews list and the
   * transformation object are shared by reference.
   */
  private val builder: Companion.Builder

  /**
   * 缓存策略
   */
  var cacheStrategy: Int?

  /**
   * fallback 占位图
   * */
  var fallback: Int?

  /**
   * 图片处理
   */
  var transformation: BitmapTransformation?

  /**
   * 多个 ImageView
   */
  var imageViews: List<ImageView>?

  /**
   * 是否清理内存缓存
   */
  var isClearMemory: Boolean?

  /**
   * 是否清理硬盘缓存
   */
  var isClearDiskCache: Boolean?

  /**
   * 是否使用 crossFade 过渡
   */
  var isCrossFade: Boolean

  /**
   * 是否圆形裁剪
   */
  var isCircleCrop: Boolean

  /**
   * 本地资源 id
   */
  var resId: Int

  /**
   * 是否让图片进行下载,并回调 Drawable
   */
  var isDownLoad: Boolean


  /**
   * 图片下载成功,回调此方法
   */
  var downLoadResult: (drawable: Drawable) -> Unit

  /**
   * Runs once per build(). cacheStrategy, fallback, isClearMemory and isClearDiskCache are
   * nullable here but receive the builder's non-null values, so none of them is null right after
   * construction.
   */
  init {
    this.builder = builder
    this.downLoadResult = {}
    this.cacheStrategy = builder.cacheStrategy
    this.fallback = builder.fallback
    this.transformation = builder.transformation
    this.imageViews = builder.imageViews
    this.imageView = builder.imageView
    this.isClearMemory = builder.isClearMemory
    this.isClearDiskCache = builder.isClearDiskCache
    this.isCrossFade = builder.isCrossFade
    this.isCircleCrop = builder.isCircleCrop
    this.resId = builder.resId
    this.downLoadResult = builder.downLoadResult
    this.isDownLoad = builder.isDownLoad
    this.url = builder.url
    this.placeholder = builder.placeholder
    this.errorPic = builder.errorPic
    this.roundCorner = builder.roundCorner
  }

}

/*
 * Base description of an image request: source URL, target view, and placeholder and error
 * resource ids. The Glide loader skips these ids when they are 0.
 */
package com.drabevan.arms.http.imageloader

import android.widget.ImageView

open class ImageConfig{
    @JvmField
    var url: String? = null
    @JvmField
    var imageView: ImageView? = null
    @JvmField
    var placeholder: Int = 0
    @JvmField
    var errorPic: Int = 0
}

@file:JvmName("AccessExt")

package com.drabevan.moudle.access

import android.content.Context
import android.content.res.Configuration
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.drabevan.external.LumiConfigWrapper
import com.google.gson.Gson

/**
 * The application context of the access module, as the SDK config holds it.
 */
@get:JvmName("getAppContext")
val app: Context
    get() = LumiConfigWrapper.app

fun getApp(): Context = app

/**
 * A device counts as a tablet from the 600 dp smallest width, or when its screen layout says large.
 */
fun isTablet(context: Context = app): Boolean {
    val config = context.resources.configuration
    return config.smallestScreenWidthDp >= 600 ||
        (config.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
}

/**
 * Loads an image URL with Glide; a blank URL shows the placeholder (or the error image) instead.
 */
fun ImageView.load(url: String?, @DrawableRes placeholderRes: Int = 0, @DrawableRes errorRes: Int = placeholderRes) {
    if (url.isNullOrBlank()) {
        val res = if (errorRes != 0) errorRes else placeholderRes
        if (res != 0) setImageResource(res) else setImageDrawable(null)
        return
    }
    var request = Glide.with(this).load(url)
    if (placeholderRes != 0) request = request.placeholder(placeholderRes)
    if (errorRes != 0) request = request.error(errorRes)
    request.into(this)
}

/**
 * Shows a drawable resource; 0 clears the image.
 */
fun ImageView.load(@DrawableRes resId: Int) {
    if (resId == 0) setImageDrawable(null) else setImageResource(resId)
}

/**
 * Sets the text and shows the view only when there is text to show.
 */
fun TextView.setTextAndVisibility(text: CharSequence?) {
    this.text = text
    isVisible = !text.isNullOrBlank()
}

@JvmName("setTextAndVisibilityOf")
fun setTextAndVisibility(view: TextView?, text: CharSequence?) {
    view?.setTextAndVisibility(text)
}

/**
 * JSON text of any object; null gives "".
 */
fun Any?.toJsonStr(): String = if (this == null) "" else Gson().toJson(this)

@JvmName("toJsonStrOf")
fun toJsonStr(any: Any?): String = any.toJsonStr()

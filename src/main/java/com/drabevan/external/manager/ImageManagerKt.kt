/*
 * Kotlin extensions that forward ImageView and Context calls to the ImageManager singleton, so
 * callers can write view.load(url) directly. JvmName fixes the generated Java class name to
 * ImageManagerKt.
 */
@file:JvmName("ImageManagerKt")

package com.drabevan.external.manager

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

fun ImageView.load(url: String) {
    ImageManager.getInstance().load(url, this)
}

// isCircleCrop 参数当前未被使用
fun ImageView.load(url: String, placeholder: Int, error: Int, isCircleCrop: Boolean = false) {
    ImageManager.getInstance().load(url, this, placeholder, error)
}

fun ImageView.load(resId: Int) {
    ImageManager.getInstance().load(resId, this)
}

fun ImageView.loadCorner(url: String, corner: Int) {
    ImageManager.getInstance().loadCorner(url, this, corner)
}

fun ImageView.loadCorner(resId: Int, corner: Int) {
    ImageManager.getInstance().loadCorner(resId, this, corner)
}

/**
 * A three-argument call like view.load(url, p, e) resolves to this overload, because Kotlin
 * prefers the candidate that needs no default values.
 */
fun ImageView.load(url: String, placeholder: Int, error: Int) {
    ImageManager.getInstance().load(url, this, placeholder, error)
}

fun ImageView.loadCircle(url: String, placeholder: Int = 0, error: Int = 0) {
    ImageManager.getInstance().loadCircle(url, this, placeholder, error)
}

fun ImageView.loadCircle(resId: Int) {
    ImageManager.getInstance().loadCircle(resId, this)
}

/**
 * The receiver view is not passed on; the drawable arrives only through the callback.
 */
fun ImageView.downLoad(url: String, file: (Drawable) -> Unit) {
    ImageManager.getInstance().downLoad(url, file)
}

fun ImageView.downLoad(resId: Int, file: (Drawable) -> Unit) {
    ImageManager.getInstance().downLoad(resId, file)
}

/**
 * The receiver Context is what the loader's clear call gets, not the app context used for loads.
 */
fun Context.clearMemory() {
    ImageManager.getInstance().clearMemory(this)
}

fun Context.clearDiskCache() {
    ImageManager.getInstance().clearDiskCache(this)
}

fun Context.clearBoth() {
    ImageManager.getInstance().clearBoth(this)
}

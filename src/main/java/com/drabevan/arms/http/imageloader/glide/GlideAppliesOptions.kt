/*
 * Hook that lets a loader adjust Glide's GlideBuilder with the app Context.
 */
package com.drabevan.arms.http.imageloader.glide

import android.content.Context

import com.bumptech.glide.GlideBuilder

interface GlideAppliesOptions {
    fun applyGlideOptions(context: Context, builder: GlideBuilder)
}

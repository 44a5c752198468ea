package com.drabevan.commonui

import android.content.Context

/**
 * A tablet is a screen whose smallest width is at least 600dp.
 */
fun isTablet(context: Context?): Boolean =
    context != null && context.resources.configuration.smallestScreenWidthDp >= 600

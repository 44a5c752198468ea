// Stand-in for Anko commons (org.jetbrains.anko:anko-commons, not served by Maven Central): the dimension helper the app calls.
package org.jetbrains.anko

import android.content.Context
import android.view.View
import androidx.annotation.DimenRes

/** The dimension resource in whole pixels. */
fun Context.dimen(@DimenRes resource: Int): Int = resources.getDimensionPixelSize(resource)

fun View.dimen(@DimenRes resource: Int): Int = context.dimen(resource)

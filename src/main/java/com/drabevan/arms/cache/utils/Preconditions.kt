/*
 * Each check throws only when its condition is false; checkNotNull returns its argument typed as
 * non-null, so it can be used inline.
 */
package com.drabevan.arms.cache.utils

/**
 * Argument and state checks that fail fast with the usual exceptions.
 */
object Preconditions {

    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }

    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }

    @JvmStatic
    fun checkState(expression: Boolean, errorMessage: Any?) {
        // A null message becomes the text "null" through toString, while checkNotNull keeps it
        // null.
        if (!expression) throw IllegalStateException(errorMessage.toString())
    }

    @JvmStatic
    fun <T> checkNotNull(reference: T?, errorMessage: Any? = null): T {
        if (reference == null) throw NullPointerException(errorMessage?.toString())
        return reference
    }
}

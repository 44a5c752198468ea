/*
 * Reports whether the running device's API level is at least Android 12 (S), 12L (S_V2) or 13
 * (Tiramisu).
 */
@file:JvmName("BuildCompatUtilsKt")

package com.drabevan.module.permission.utils

import android.os.Build

inline fun isAtLeastSKt(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

}

 fun isAtLeastSV2Kt(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2

}

inline fun isAtLeastTKt(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}

// Stand-in for the ring vendor SDK (com.obdevex, not served by any registry): only the members the code calls.
package com.obdevex.ringsdk.util

import android.os.Build
import java.util.Locale

object AppSystemUtil {
    fun getManufacturer(): String = Build.MANUFACTURER ?: ""
    fun getAndroidVersion(): String = Build.VERSION.RELEASE ?: ""
    fun getCountry(): String = Locale.getDefault().country
    fun getLanguage(): String = Locale.getDefault().language

    val manufacturer: String @JvmName("manufacturer") get() = getManufacturer()
    val androidVersion: String @JvmName("androidVersion") get() = getAndroidVersion()
    val country: String @JvmName("country") get() = getCountry()
    val language: String @JvmName("language") get() = getLanguage()
}

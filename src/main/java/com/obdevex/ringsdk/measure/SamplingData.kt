/*
 * Defines timestamped sample records as a sealed hierarchy, so a when over SamplingData needs only
 * these two subtypes, each Parcelable for passing between Android components.
 */
package com.obdevex.ringsdk.measure

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 测量数据
 */
sealed class SamplingData {
    /**
     * Each subtype must be given this time, as it has no default, while its other fields default
     * to zero.
     */
    abstract val time: Long

    @Parcelize
    data class LovingSamplingData(
        override val time: Long,
        var hr: Int = 0,
        var temp: Float = 0f,
        var axis_x: Int = 0,
        var axis_y: Int = 0,
        var axis_z: Int = 0
    ) : SamplingData(), Parcelable

    @Parcelize
    data class PpiSamplingData(
        override val time: Long,
        var ppi: Int = 0
    ) : SamplingData(), Parcelable
}

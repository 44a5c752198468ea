// Stand-in for the ring vendor SDK (com.obdevex, not served by any registry): only the members the code calls.
package com.obdevex.ringsdk.measure

fun interface MeasureResultCallback { fun measureResult(measureResult: MeasureResult) }

fun interface MeasureStatusCallback { fun result(status: MeasureStatus) }

interface ContinuousMeasureListener {
    fun onStart(status: Int)
    fun onEnd(status: Int)
    fun onReceiveData(data: ContinuousMeasureData)
}

/** One packet of raw samples from a continuous measurement. */
sealed class ContinuousMeasureData {
    abstract val mac: String
    abstract val startTime: Long
    abstract val time: Long
    abstract val sampleRate: Int

    data class PpiRawData(
        override val mac: String,
        override val startTime: Long,
        override val time: Long,
        override val sampleRate: Int,
        val list: List<SamplingData.PpiSamplingData>
    ) : ContinuousMeasureData()

    data class LovingRawData(
        override val mac: String,
        override val startTime: Long,
        override val time: Long,
        override val sampleRate: Int,
        val list: List<SamplingData.LovingSamplingData>
    ) : ContinuousMeasureData()
}

/*
 * Decodes one realtime PPI packet into a PpiRawData record. It splits off a header, computes when
 * the packet's first sample started, then slices the payload into fixed-length samples and decodes
 * each one, dropping empty or unreadable samples.
 */
package com.obdevex.ringsdk.ppi

import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.ext.toLongBig
import com.obdevex.ringsdk.be.BeDataReceive
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.measure.ContinuousMeasureData
import com.obdevex.ringsdk.measure.SamplingData
import com.obdevex.ringsdk.util.TimeUtil

object RealtimePpiDataParserUtil {
    fun parseRawPkt(pktBytes: ByteArray): ContinuousMeasureData.PpiRawData {
        val list = mutableListOf<SamplingData.PpiSamplingData>()
        // The header fields take 24 bytes in total, and the payload is whatever follows them.
        val datas = pktBytes.split(
            2, 8, 1, 1, 1, 1, 1, 4, 4, 1, pktBytes.size - 24
        )
        val baseTime = datas[1].toLongBig()
        val realtimeRawDataSampleRate = datas[4].toIntBig()
        val len = datas[5].toIntBig()
        val packge = datas[6].toIntBig()
        val measureUnitTimeMs = datas[8].toIntBig()
        val slot = datas[9].toIntBig()
        val bizData = datas[10]
        // Integer division drops any trailing partial sample: a 25-byte payload with len 10 gives
        // 2 samples. A len of 0 yields no samples.
        val pkgNum = if (len > 0) bizData.size / len else 0
        // This is the milliseconds between samples. A rate of 25 gives 40 ms, and rates above 1000
        // give 0.
        val sampleInterval = if (realtimeRawDataSampleRate > 0) 1000 / realtimeRawDataSampleRate else 0
        // With slot 3, packge 5 and a 40 ms interval, the offset is 2 × 5 × 40 = 400 ms.
        val startTime = (measureUnitTimeMs + (baseTime) + ((slot) - 1) * packge * sampleInterval)
        logBx(
            "本报文采样数据起始时间=${TimeUtil.getTimeStr2(startTime)}, timestamp=${startTime}"
        )
        for (i in 0 until pkgNum) {
            val pkg = ByteArray(len)
            System.arraycopy(bizData, i * len, pkg, 0, len)
            parseRawPpiSampingData(
                pkg, i * sampleInterval +
                        startTime
            )?.let {
                list.add(it)
            }
        }
        return ContinuousMeasureData.PpiRawData(
            currentMac, baseTime, baseTime,
            realtimeRawDataSampleRate, list
        )
    }

    private fun parseRawPpiSampingData(
        bytes: ByteArray,
        time: Long
    ): SamplingData.PpiSamplingData? {
        // Samples that isAllNull2 flags are skipped here, so they never reach the list.
        if (BeDataReceive.isAllNull2(bytes)) return null
        // The sample time is read from the sample itself, not from the computed time
        return try {
            // Each sample is a 2-byte PPI value followed by an 8-byte timestamp.
            val datas = bytes.split(2, 8)
            val ppi = datas[0].toIntBig()
            val sampleTime = datas[1].toLongBig()
            SamplingData.PpiSamplingData(sampleTime, ppi).also {
                logBx("PPI采样数据, 时间=${it.time}, PPI=${it.ppi}")
            }
        } catch (e: Throwable) {
            e.logBx()
            null
        }
    }
}

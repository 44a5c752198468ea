/*
 * Splits a buffer of back-to-back emotion records, each made of a 2-byte length, a 6-byte measure
 * time, a sample width byte, a coefficient byte, 6 further header bytes and then PPI samples. Each
 * record newer than lastMeasureId is turned into a list of timed PPI intervals. Depending on
 * emotionDataMode, that list is either handed to the raw-data callbacks or run through the mood
 * algorithm and handed to the emotion callbacks. Callbacks run via runMain and are awaited before
 * the next record is read.
 */
package com.obdevex.ringsdk.emotion

import com.obdevex.aizo.ble.ext.tryAwait
import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.ext.toIntSmall
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.ringsdk.Constant
import com.obdevex.ringsdk.be.BeDataReceive
import com.obdevex.ringsdk.be.getCurrentMac
import com.obdevex.ringsdk.bean.EmotionModel
import com.obdevex.ringsdk.bean.EmotionRawData
import com.obdevex.ringsdk.ext.cleanDay
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.ext.toDataString
import com.obdevex.ringsdk.ext.toJsonString
import com.obdevex.ringsdk.util.DeviceAuthManager
import com.jiaqiao.product.util.runMain

object BePpiDataUtil {


    /**
     * Only the value 1 selects raw PPI delivery; 0 and any other value take the mood branch in
     * handlePpiData.
     */
    var emotionDataMode: Int = 0  // 0: mood模式,  1: PPI数据模式

    fun setEmotionCallBackDataModel(model: Int) {
        this.emotionDataMode = model
    }
    /**
     * Puts the mode back to mood delivery.
     */
    fun resetEmotionCallBackDataModel() {
        emotionDataMode = 0
    }



    /**
     * 单个情绪数据块结构:
     * 数据块长度:  【0 --> 1】      2字节
     * 测量时间:  【2 --> 7】      6字节
     * 单PPI数据宽度:【8】  1字节
     * PPI数据系数:【9】  1字节
     * 【10 --> 15】    6字节
     * PPI数据: 【16~】
     *
     */
    suspend fun handlePpiData(dataType: Int, pktBytes: ByteArray, lastMeasureId: Long): Int {
        logBx(this, "情绪PPI数据解析, 数据块总长度=${pktBytes.size}")
        // A buffer shorter than one 16-byte header cannot hold a record, so it returns 0 with no
        // callbacks.
        if (pktBytes.size < 16) {
            return 0
        }
        var datLen = getPktDataLength(pktBytes, 0)
        logBx(this, "开始解析情绪PPI数据, 数据起始位置=0, 数据块长度=$datLen")
        val rawDataList = mutableListOf<EmotionRawData>()
        val emotionList = mutableListOf<EmotionModel>()
        // posOfBuf is the current record's start and endPos its end; the loop runs only while the
        // whole record fits in the buffer.
        var count = 0; var posOfBuf = 0; var endPos = datLen
        while (endPos <= pktBytes.size) {
            // A zero length would never advance posOfBuf, so parsing stops and returns 0, even if
            // earlier records were already delivered.
            if (datLen == 0) {
                logBx(this, "数据长度为0, 结束情绪数据处理, 当前位置=$posOfBuf")
                return 0
            }
            // A record of 16 bytes or fewer has no samples, so it is skipped by reading the next
            // length at its end.
            if (datLen <= 16) {
                posOfBuf = endPos
                if (posOfBuf + 2 > pktBytes.size) {
                    logBx(this, "数据长度已越界, 结束情绪数据处理, 当前位置=$posOfBuf")
                    break
                }
                datLen = getPktDataLength(pktBytes, posOfBuf)
                endPos = posOfBuf + datLen
                logBx(this, "本情绪数据长度<=16, 无PPI数据, 直接取下一个情绪数据, 数据起始位置=$posOfBuf, 数据块长度=$datLen")
                continue
            }
            count ++
            val ppiDataLen = datLen - 16
            val ppiList = mutableListOf<PpiItemBean>()
            val singleData = ByteArray(datLen)
            System.arraycopy(pktBytes, posOfBuf, singleData, 0, datLen)
            // The part sizes add up to datLen: result[1] is the time, result[2] the width,
            // result[3] the coefficient and result[5] the samples.
            val result = singleData.split(2, 6, 1, 1, 6, ppiDataLen)
            val measureTime = AizoComUtil.getTimeLong(result[1])

            // PPI数据系数
            val ppiCoff: Int
            // 单PPI数据宽度 (字节数)
            val ppiUnit: Int
            // Unless isAllNull2 flags the width or the coefficient field, both are read from the
            // record; otherwise it falls back to 2-byte samples with coefficient 1.
            if ((!BeDataReceive.isAllNull2(result[2])) && (!BeDataReceive.isAllNull2(result[3]))) {
                ppiUnit = result[2].toIntBig()
                ppiCoff = result[3].toIntBig()
            } else {
                ppiUnit = 2
                ppiCoff = 1
            }
            val ppiData = result[5]
            logBx(this, "第${count}个情绪数据, 数据起始位置=$posOfBuf, 测量时间=$measureTime, 数据块长度=$datLen, 单PPI数据字节数=$ppiUnit, PPI数据系数=$ppiCoff, PPI数据长度=$ppiDataLen")
            // Leftover bytes are ignored: 21 sample bytes at width 2 give 10 samples.
            val dataCountOfPpi = if (ppiUnit > 0) ppiData.size / ppiUnit else 0
            var timeOfSingleDataNew = measureTime
            for (i in 0 until dataCountOfPpi) {
                val dataArray = ByteArray(ppiUnit)
                System.arraycopy(ppiData, i * ppiUnit, dataArray, 0, ppiUnit)
                val ppi = dataArray.toIntBig() * ppiCoff
                // Sample times accumulate: with measureTime 1000 and intervals 800 then 820, the
                // stamps are 1800 and 2620.
                timeOfSingleDataNew += ppi
                ppiList.add(PpiItemBean(timeOfSingleDataNew.toString(), ppi.toString()))
            }
            logBx(this, "第${count}个情绪数据, 数据起始位置=$posOfBuf, 测量时间=${toDataString(measureTime, "yyyy-MM-dd HH:mm:ss")}, 数据块长度=$datLen, PPI数据长度=$ppiDataLen, PPI数据个数=${ppiList.size}, PPI数据=${toJsonString(ppiList)}")
            // Records at or before lastMeasureId get no callback, but the loop still moves past
            // them.
            if (measureTime > lastMeasureId) {
                if (ppiList.size > 1) {
                    ppiList.sortBy { it.time }
                }
                if (emotionDataMode == 1) {
                    logBx(this, "回调PPI原始数据")
                    // 返回PPI原始数据
                    val rawDataObj = EmotionRawData(getCurrentMac(), measureTime, ppiList)
                    logBx(this, "生成PPI原始数据对象=${toJsonString(rawDataObj)}")
                    // rawDataList is never cleared, so each callback receives every raw record
                    // gathered so far in this buffer.
                    rawDataList.add(rawDataObj)
                    runMain{
                        for (callback in Constant.emotionRawDataCallback) callback.onEmotions(rawDataList)
                    }.await()


                } else {   // 默认返回mood数据
                    //调用mood algo
                    logBx(this, "请求upmood分析API")
                    // A failed mood authorisation returns 0 at once, and any records left in the
                    // buffer are not parsed.
                    if (!DeviceAuthManager.checkDeviceAuthorityByType(getCurrentMac(), DeviceAuthManager.AuthType.MOOD)) {
                        logIx("该戒指未获得情绪功能授权")
                        return 0
                    }
                    // The algorithm runs on the IO dispatcher; a null result means this record
                    // produces no callback.
                    val algoResult = Ktx.runIo { ppiResultAction(ppiList) }.tryAwait()
                    if (algoResult != null) {
                        // Only the first result entry is used.
                        val alog = algoResult[0]
                        val stressRaw = alog.stress_level
                        val stressLabel = alog.stress_label
                        //情绪的效价值
                        val valenceRaw = alog.valence_level
                        //情绪的标签
                        val label = alog.emotion_label
                        val valence = MoodAlgorithm.UpmoodValenceMap(valenceRaw)
                        val stress = MoodAlgorithm.UpmoodStressMap(stressRaw)
                        val emotionLabel = MoodAlgorithm.emotionLabel2EmotionLevel(label)
                        // Fatigue uses the raw stress value but the mapped valence.
                        val fatigue = MoodAlgorithm.calcuFatigue(stressRaw, valence)
                        val fatigueLevel = MoodAlgorithm.fatigue2FatigueLevel(fatigue)
                        logBx(this, "第${count}个情绪数据分析结果, 测量时间=${toDataString(measureTime, "yyyy-MM-dd HH:mm:ss")}, stressRaw=$stressRaw, stress=$stress, stressLabel=$stressLabel, valenceRaw=$valenceRaw, valence=$valence, emotionLabel=$label, emotionLevel=$emotionLabel, fatigue=$fatigue, fatigueLevel=$fatigueLevel")
                        val moodModel = EmotionModel(getCurrentMac(), measureTime, cleanDay(measureTime), stress, valence, emotionLabel, fatigue)
                        logBx(this, "生成Mood对象, 测量时间=${toDataString(measureTime, "yyyy-MM-dd HH:mm:ss")}")
                        // Like rawDataList, emotionList grows across records, so later callbacks
                        // repeat earlier models.
                        emotionList.add(moodModel)
                        logBx(this, "保存数据成功, 测量时间=${toDataString(measureTime, "yyyy-MM-dd HH:mm:ss")}")
                        runMain{
                            for (callback in Constant.emotionCallback) callback.onEmotions(emotionList)
                        }.await()
                    }
                }

            } else {
                logBx(this, "本地时间已经回调过，measureTime $measureTime")
            }

            posOfBuf += datLen
            // If fewer than 2 bytes remain, datLen keeps its old value above 16, so the new endPos
            // passes the buffer end and the loop ends.
            if (posOfBuf + 2 <= pktBytes.size) {
                datLen = getPktDataLength(pktBytes, posOfBuf)
                logBx(this, "下一个情绪数据, 数据起始位置=$posOfBuf, 数据块长度=$datLen")
            } else {
                logBx(this, "数据长度已越界, 结束情绪数据处理, 当前位置=$posOfBuf")
            }
            endPos = posOfBuf + datLen
        }
        // Returns 1 once the loop runs out of whole records.
        return 1
    }


    /**
     * Decodes the two bytes at startIndex with toIntBig, the same conversion used for the record's
     * width and coefficient fields.
     */
    fun getPktDataLength(pktBytes: ByteArray, startIndex: Int): Int {
        val temp = ByteArray(2)
        System.arraycopy(pktBytes, startIndex, temp, 0, temp.size)
        return temp.toIntBig()
    }

    /**
     * Same two-byte read as getPktDataLength, but decoded with toIntSmall.
     */
    fun getPktDataLength_LittleEnd(pktBytes: ByteArray, startIndex: Int): Int {
        val lengBuf = ByteArray(2)
        System.arraycopy(pktBytes, startIndex, lengBuf, 0, lengBuf.size)
        return lengBuf.toIntSmall()
    }
}

package com.obdevex.ringsdk.measure

/**
 * 测量结果
 */
data class MeasureResult(
    var result: Boolean = false,//结果
    var type: Int = -1,//测量类型
    var time: Long = System.currentTimeMillis(),//结束时间
    var heartrate: Int = -1,//心率
    var bloodoxygen: Int = -1,//血氧
    var bodytemp: Float = 0f,//体温
    var envtemp: Float = 0f,//环境温度
    var stress: Int = 0,//压力
)

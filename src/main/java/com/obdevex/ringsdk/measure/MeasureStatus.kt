package com.obdevex.ringsdk.measure

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 测量状态
 */
@Parcelize
data class MeasureStatus(
    var id: Long = -1,//测量id(起始时间戳或原始数据记录id)
    var type: Int = -1,//测量类型
    var startTime: Long = -1,//开始时间
    var status: Int = -1 //测量状态
) : Parcelable

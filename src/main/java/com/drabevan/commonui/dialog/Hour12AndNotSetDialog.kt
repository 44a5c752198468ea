/*
 * Drives a three-column picker whose first column holds AM, PM and not-set entries, with the
 * inherited hour12List and minList in the other two columns. set24Time converts a 24-hour time
 * into column indices and installs an index listener that empties the hour and minute columns
 * whenever not set is chosen. setOn24TimeHourListener converts the picked indices back into a
 * 24-hour hour before calling the caller's lambda.
 */
package com.drabevan.commonui.dialog

import android.content.Context
import com.drabevan.commonui.R

open class Hour12AndNotSetDialog(context: Context) : ThreePickerDialogFragment(context) {

    var notSet: MutableList<String> =
        mutableListOf(
            context.getString(R.string.common_time_am), context.getString(R.string.common_time_pm),
            context.getString(R.string.common_no_set)
        )

    /**
     * 设置 12小时 24分钟列表弹窗
     * @param hour 24小时制的小时，小于0表示不设置
     * @param min 分钟
     */
    fun set24Time(hour: Int, min: Int) {
        var mHour = hour
        var mIndex = 0
        // Maps the hour to a second-column index: 0 and 12 go to 11, 1 to 11 go to hour-1, 13 to
        // 23 go to hour-13; e.g. 15 becomes PM with index 2.
        if (mHour >= 0) {
            mIndex = if (hour >= 12) {
                1
            } else {
                0
            }
            mHour =
                if (mHour > 12) mHour - 13 else if (mHour == 0) 11 else mHour - 1
        } else {
            // A negative hour selects not set, with the hour and minute columns left empty.
            mHour = 0
            mIndex = 2
        }
        if (mIndex != 2) {
            setData(notSet, hour12List, minList)
        } else {
            setData(notSet, mutableListOf(), mutableListOf())
        }
        setSelectIndex(mIndex, mHour, min)
        indexListener = (object : OnTimeIndexPickListener {
            override fun onTimeIndexPicker(firstIndex: Int, secondIndex: Int, threeIndex: Int) {
                if (firstIndex != 2) {
                    setData(notSet, hour12List, minList)
                    setSelectIndex(firstIndex, secondIndex, threeIndex)
                } else {
                    setData(notSet, mutableListOf(), mutableListOf())
                }
            }
        })
    }

    /**
     * @param hour12listener 12小时 24分钟监听。2  表示不设置
     */
    fun setOn24TimeHourListener(hour12listener: (Pair<String, Int>?, Pair<String, Int>?, Pair<String, Int>?) -> Unit) {
        listener = (object : OnContentPickListener {
            override fun onContentPick(
                first: Pair<String, Int>?,
                second: Pair<String, Int>?,
                three: Pair<String, Int>?
            ) {
                dismiss()
                var hour = 0
                if (first == null || first.second != 2) {
                    if (first != null && first.second == 1) {
                        // PM: index plus 13, with 24 folded to 12; e.g. index 2 gives 15 and index
                        // 11 gives 12.
                        hour = (second?.second ?: 0) + 13
                        hour = if (hour == 24) 12 else hour
                    } else {
                        // AM, or no first pick: index plus 1, with 12 folded to 0, so index 11
                        // gives midnight.
                        hour = if ((second?.second ?: 0) + 1 ==
                            12
                        ) {
                            0
                        } else {
                            (second?.second ?: 0) + 1
                        }
                    }
                    val mmin = if (three != null) three.second else 0
                    hour12listener.invoke(first, Pair("$hour", hour), three)
                } else {
                    hour12listener.invoke(first, null, null)
                }
            }
        })
    }
}

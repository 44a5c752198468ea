/*
 * Shows a dialog with up to three wheel pickers that hold zero-padded time or date lists.
 * setDateTimeType chooses the lists and passes them to setData, which hides the second or third
 * wheel when its list is null. initView binds the views and wires the buttons and scroll
 * listeners, so it must run before any other method touches the lateinit wheels. Each scroll sends
 * all three current indices to indexListener, and the right button sends each wheel's value and
 * index to listener.
 */
package com.drabevan.commonui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.drabevan.commonui.R
import com.drabevan.commonui.wheelpicker.WheelPicker
import org.jetbrains.anko.sdk27.coroutines.onClick
import java.util.Locale

open class ThreePickerDialogFragment(context: Context) : BaseDialog(context) {

    lateinit var wheel_view_first: WheelPicker
    lateinit var wheel_view_second: WheelPicker
    lateinit var wheel_view_three: WheelPicker
    lateinit var tv_label_first: TextView
    lateinit var tv_label_second: TextView
    var listener: OnContentPickListener? = null
    var indexListener: OnTimeIndexPickListener? = null

    /**
     * Each list is built on first access from the default locale's formatting, so hourList holds
     * "00" to "23" and later edits to the list are kept.
     */
    val hourList by lazy { mutableListOf<String>().apply { for (index in 0..23) add(String.format(Locale.getDefault(), "%02d", index)) } }
    val hour12List by lazy { mutableListOf<String>().apply { for (index in 1..12) add(String.format(Locale.getDefault(), "%02d", index)) } }
    val minList by lazy { mutableListOf<String>().apply { for (index in 0..59) add(String.format(Locale.getDefault(), "%02d", index)) } }
    val secList by lazy { mutableListOf<String>().apply { for (index in 0..59) add(String.format(Locale.getDefault(), "%02d", index)) } }
    /**
     * Read only when yearList is first built, so it must be set before that. The default gives 111
     * entries, "1990" to "2100".
     */
    var yearRange: IntRange = 1990..2100
    val yearList by lazy { mutableListOf<String>().apply { for (index in yearRange) add(String.format(Locale.getDefault(), "%04d", index)) } }
    val monthList by lazy { mutableListOf<String>().apply { for (index in 1..12) add(String.format(Locale.getDefault(), "%02d", index)) } }
    val dayList by lazy { mutableListOf<String>().apply { for (index in 1..31) add(String.format(Locale.getDefault(), "%02d", index)) } }

    interface OnContentPickListener {
        /**
         * 点击确认时触发
         *
         * @param first 第一个滚轮的值和索引
         * @param second 第二个滚轮的值和索引
         * @param three 第三个滚轮的值和索引
         */
        fun onContentPick(first: Pair<String, Int>?, second: Pair<String, Int>? = null, three: Pair<String, Int>? = null)
    }

    interface OnTimeIndexPickListener {
        /**
         * 滚轮选择的值改变时触发
         *
         * @param firstIndex 第一个滚轮的索引
         * @param secondIndex 第二个滚轮的索引
         * @param threeIndex 第三个滚轮的索引
         */
        fun onTimeIndexPicker(firstIndex: Int, secondIndex: Int, threeIndex: Int)
    }

    /**
     * The layout must contain the wheel and label ids that initView looks up.
     */
    override fun getResLayout(): Int {
        return R.layout.public_three_wheel
    }

    /**
     * The fields are assigned before initListener runs, so its lambdas never read an unassigned
     * wheel.
     */
    override fun initView(view: View) {
        wheel_view_first = view.findViewById(R.id.wheel_view_first)
        wheel_view_second = view.findViewById(R.id.wheel_view_second)
        wheel_view_three = view.findViewById(R.id.wheel_view_three)
        tv_label_first = view.findViewById(R.id.tv_label_first)
        tv_label_second = view.findViewById(R.id.tv_label_second)
        initListener()
    }

    private fun initListener() {
        tvLeft.onClick {
            dismiss()
        }
        // Reports the picks but does not dismiss the dialog. A wheel whose current item is missing
        // or is not a String is reported as null.
        tvRight.onClick {
            listener?.onContentPick(toPair(wheel_view_first), toPair(wheel_view_second), toPair(wheel_view_three))
        }
        /** 第一个滚轮值变化监听 */
        wheel_view_first.setOnItemSelectedListener { _, _, position ->
            indexListener?.onTimeIndexPicker(position, wheel_view_second.currentItemPosition, wheel_view_three.currentItemPosition)
        }
        /** 第二个滚轮值变化监听 */
        wheel_view_second.setOnItemSelectedListener { _, _, position ->
            indexListener?.onTimeIndexPicker(wheel_view_first.currentItemPosition, position, wheel_view_three.currentItemPosition)
        }
        /** 第三个滚轮值变化监听 */
        wheel_view_three.setOnItemSelectedListener { _, _, position ->
            indexListener?.onTimeIndexPicker(wheel_view_first.currentItemPosition, wheel_view_second.currentItemPosition, position)
        }
    }

    /**
     * 设置三滚轮类型
     * <br></br>
     * 默认为[TYPE_MINUTE_SECONDS]
     */
    fun setDateTimeType(type: Int = TYPE_MINUTE_SECONDS) {
        // A type that matches no constant leaves the wheels as they are.
        when (type) {
            TYPE_MINUTE_SECONDS -> {
                setData(minList, secList)
            }
            TYPE_HOUR_12_MINUTE -> {
                // The first wheel holds the AM and PM strings, the second holds 1 to 12 and the
                // third holds minutes.
                val title = arrayOf(context.getString(R.string.common_time_am), context.getString(R.string.common_time_pm))
                setData(mutableListOf(*title), hour12List, minList)
            }
            TYPE_HOUR_24_MINUTE -> {
                setData(hourList, minList)
            }
            TYPE_HOUR_MINUTE_SECOND -> {
                setData(hourList, minList, secList)
            }
            TYPE_YEAR_MONTH_DAY -> {
                // These replace the listeners set in initListener. A year or month change rebuilds
                // the day list before it reports the indices. Other types never reset them, so
                // they stay after a later type change.
                wheel_view_first.setOnItemSelectedListener { _, _, position ->
                    wheel_view_three.setData(setMonthDay(wheel_view_first, wheel_view_second))
                    indexListener?.onTimeIndexPicker(position, wheel_view_second.currentItemPosition, wheel_view_three.currentItemPosition)
                }
                wheel_view_second.setOnItemSelectedListener { _, _, position ->
                    wheel_view_three.setData(setMonthDay(wheel_view_first, wheel_view_second))
                    indexListener?.onTimeIndexPicker(wheel_view_first.currentItemPosition, position, wheel_view_three.currentItemPosition)
                }
                wheel_view_three.setOnItemSelectedListener { _, _, position ->
                    indexListener?.onTimeIndexPicker(wheel_view_first.currentItemPosition, wheel_view_second.currentItemPosition, position)
                }
                // The lists go in first so that setMonthDay reads the new year and month data. The
                // next line then trims the day wheel to the current month.
                setData(yearList, monthList, dayList)
                wheel_view_three.setData(setMonthDay(wheel_view_first, wheel_view_second))
            }
            TYPE_YEAR_MONTH -> {
                setData(yearList, monthList)
            }
            TYPE_MONTH_DAY -> {
                setData(monthList, dayList)
            }
        }
    }

    /**
     * The month is taken as position plus one, so the month wheel must hold monthList in order.
     * For example, position 1 with year "2024" gives 29 days, and "1900" gives 28 because it is
     * divisible by 100 but not by 400. Any other month not in the 30-day set gets all 31.
     */
    private fun setMonthDay(year: WheelPicker, month: WheelPicker): MutableList<String> {
        return when (month.currentItemPosition + 1) {
            2 -> {
                // A year that cannot be parsed becomes 0, and 0 % 400 == 0 makes it a leap year.
                val yearValue = year.data.getOrNull(year.currentItemPosition)?.toString()?.toIntOrNull() ?: 0
                if ((yearValue % 4 == 0 && yearValue % 100 != 0) || yearValue % 400 == 0)
                    // subList returns a view that is backed by dayList, not a copy.
                    dayList.subList(0, 29)
                else dayList.subList(0, 28)
            }
            4, 6, 9, 11 -> {
                dayList.subList(0, 30)
            }
            else -> dayList
        }
    }

    /**
     * 设置三个滚轮选中项（值）
     */
    fun setSelectItem(first: String, second: String? = null, three: String? = null) {
        // Values are matched by equality against the wheel's strings, so a caller must pass the
        // padded form, for example "05" and not "5".
        wheel_view_first.setSelectedItemPosition(wheel_view_first.data.indexOf(first))
        second?.let {
            wheel_view_second.setSelectedItemPosition(wheel_view_second.data.indexOf(second))
        }
        three?.let {
            wheel_view_three.setSelectedItemPosition(wheel_view_three.data.indexOf(three))
        }
    }

    /**
     * 设置三个滚轮选中项（下标）
     */
    fun setSelectIndex(first: Int, second: Int? = null, three: Int? = null) {
        // A null second or third index leaves that wheel's selection unchanged.
        wheel_view_first.setSelectedItemPosition(first)
        second?.let {
            wheel_view_second.setSelectedItemPosition(second)
        }
        three?.let {
            wheel_view_three.setSelectedItemPosition(three)
        }
    }

    /**
     * The first wheel's visibility is never changed here. A null second or third list hides that
     * wheel but keeps its old data.
     */
    fun setData(firstList: MutableList<String>, secondList: MutableList<String>? = null, threeList: MutableList<String>? = null) {
        wheel_view_first.setData(firstList)
        if (secondList == null) {
            wheel_view_second.visibility = View.GONE
        } else {
            wheel_view_second.visibility = View.VISIBLE
            wheel_view_second.setData(secondList)
        }
        if (threeList == null) {
            wheel_view_three.visibility = View.GONE
        } else {
            wheel_view_three.setData(threeList)
            wheel_view_three.visibility = View.VISIBLE
        }
    }

    /**
     * A null argument leaves that label's text unchanged.
     */
    fun setLabel(first: String? = null, second: String? = null) {
        first?.let { tv_label_first.text = it }
        second?.let { tv_label_second.text = it }
    }

    private fun toPair(wheel: WheelPicker): Pair<String, Int>? {
        // Returns null when the position is out of range or the item is not a String.
        return (wheel.data?.getOrNull(wheel.currentItemPosition) as? String)?.let {
            Pair(it, wheel.currentItemPosition)
        }
    }

    /**
     * These are the values setDateTimeType switches on. Each one picks a fixed set of lists for
     * the wheels.
     */
    companion object {

        const val TYPE_MINUTE_SECONDS = 0
        const val TYPE_HOUR_12_MINUTE = 1
        const val TYPE_HOUR_24_MINUTE = 2
        const val TYPE_HOUR_MINUTE_SECOND = 3
        const val TYPE_YEAR_MONTH_DAY = 4
        const val TYPE_YEAR_MONTH = 5
        const val TYPE_MONTH_DAY = 6
    }
}

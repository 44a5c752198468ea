/*
 * A bottom-anchored dialog that wraps a MaterialCalendarView for picking one date, with its own
 * month title, weekday row and previous/next arrows. The caller sets either a sorted list of
 * allowed days or a min/max timestamp pair, plus an optional preselected day, through one of the
 * show overloads before the view exists. onViewCreated builds a default range from 1970-01-01 to
 * the end of the current month and disables days after today. onResume then replaces that
 * decorator and range from whichever input was stored. Picking a date dismisses the dialog and
 * reports it through OnDateSelectedListener.
 */
package com.drabevan.commonui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.drabevan.commonui.R
import com.drabevan.commonui.materialcalendarview.CalendarDay
import com.drabevan.commonui.materialcalendarview.DayViewDecorator
import com.drabevan.commonui.materialcalendarview.DayViewFacade
import com.drabevan.commonui.materialcalendarview.MaterialCalendarView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.jetbrains.anko.sdk27.coroutines.onClick
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

/**
 * 日历对话框
 */
class CalendarDialogFragment : BaseDialogFragment() {
    companion object {
        const val EXTRA_SELECTED_DATE = "extra_selected_date"
    }

    /**
     * The cast throws if this is read while the fragment has no view.
     */
    private val mMonthName: TextView
        get() = view?.findViewById<TextView>(R.id.tv_curr_date) as TextView
    /**
     * Like mMonthName, each read repeats the view lookup, so these are valid only between
     * onViewCreated and view destruction.
     */
    private val widget: MaterialCalendarView
        get() = view?.findViewById<MaterialCalendarView>(R.id.calendar_view) as MaterialCalendarView
    private val imgLeft: ImageView
        get() = view?.findViewById<ImageView>(R.id.calendar_l) as ImageView
    private val imgRight: ImageView
        get() = view?.findViewById<ImageView>(R.id.calendar_r) as ImageView

    private lateinit var calendar: Calendar
    private var curDay = 0
    private var curMonth = 0
    private var curYear = 0
    private var curMonthLastDay = 0
    /**
     * Filled by show from a timestamp, applied to the widget in initCalendarView, and overwritten
     * on every date change.
     */
    var selectDate: CalendarDay? = null
    var onDateSelectedListener: OnDateSelectedListener? = null
    /**
     * 可用的日期列表
     */
    private var enableDayList: List<Long>? = null
    /**
     * 可用的日期范围
     */
    private var minMaxPair: Pair<Long, Long>? = null

    /**
     * Held so that onResume can remove the current decorator before adding its replacement;
     * without the removal, earlier decorators would keep disabling days.
     */
    private var disableDecorator: DayViewDecorator? = null

    override fun getResLayout(): Int {
        return R.layout.public_calendar_dialog
    }

    /**
     * initCurDate must run first because setupCalendarView reads calendar and curMonthLastDay.
     * initCurDate also overwrites curDay, curMonth and curYear set by show, so the first decorator
     * is built from today, not from the preselected day.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCurDate()
        initMonthNameView()
        initWeekView(view)
        initListener()
        initCalendarView(view)
        setupCalendarView()
    }

    /**
     * curMonth is made 1-based by adding 1, which matches CalendarDay and the comparisons in
     * PrimeDayDisableDecorator; curMonthLastDay is the length of today's month.
     */
    private fun initCurDate() {
        calendar = Calendar.getInstance()
        curYear = calendar.get(Calendar.YEAR)
        curMonth = calendar.get(Calendar.MONTH) + 1
        curDay = calendar.get(Calendar.DATE)
        curMonthLastDay = calendar.getActualMaximum(Calendar.DATE)
    }

    private fun initListener() {
        imgLeft.onClick {
            widget.goToPrevious()
        }
        imgRight.onClick {
            widget.goToNext()
        }
    }

    private fun initCalendarView(view: View) {
        selectDate?.let {
            widget.setSelectedDate(it)
        }
        // The dialog is dismissed before the listener runs, and only when a day becomes selected.
        // selectDate is updated after the callback, so the listener still sees the old value in
        // the field.
        widget.setOnDateChangedListener { widget, date, selected ->
            if (selected) {
                dismissAllowingStateLoss()
            }
            onDateSelectedListener?.onDateSelected(widget, date, selected)
            selectDate = date
        }
        // The library's top bar is hidden because the title TextView and the two arrow ImageViews
        // in the layout provide navigation.
        widget.selectionMode = MaterialCalendarView.SELECTION_MODE_SINGLE
        widget.setTopbarVisible(false)
        widget.setDateTextAppearance(R.style.public_TextAppearance_Calendar)
        // On each page change the arrow dimming is recomputed and the title is rewritten as
        // year/month; month - 1 converts CalendarDay's 1-based month to Calendar's 0-based field.
        widget.setOnMonthChangedListener { _, date ->
            checkCurrMonthOfMaxOrMin(date.date)
            // 设置大标题
            val calendar = Calendar.getInstance()
            calendar.set(date.year, date.month - 1, date.day)

            val sDateFormat = SimpleDateFormat("yyyy/MM", Locale.getDefault())
            mMonthName.text = sDateFormat.format(calendar.time)
        }
    }

    private fun initMonthNameView() {
        // Tapping the title closes the dialog without a selection and fires onDialogDateLive
        // instead of onDateSelected.
        mMonthName.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismissAllowingStateLoss()
                if (onDateSelectedListener!= null) {
                    onDateSelectedListener!!.onDialogDateLive()
                }
            }
        })
    }

    /**
     * The widget's own weekday row is switched off with setShowWeekDays(false), so these seven
     * TextViews, in Sunday-to-Saturday order, supply the header using the shortest localized day
     * names.
     */
    private fun initWeekView(view: View) {
        val mTv1 = view.findViewById<TextView>(R.id.tv_1)
        mTv1.text = DateUtils.getDayOfWeekString(Calendar.SUNDAY, DateUtils.LENGTH_SHORTEST)
        val mTv2 = view.findViewById<TextView>(R.id.tv_2)
        mTv2.text = DateUtils.getDayOfWeekString(Calendar.MONDAY, DateUtils.LENGTH_SHORTEST)
        val mTv3 = view.findViewById<TextView>(R.id.tv_3)
        mTv3.text = DateUtils.getDayOfWeekString(Calendar.TUESDAY, DateUtils.LENGTH_SHORTEST)
        val mTv4 = view.findViewById<TextView>(R.id.tv_4)
        mTv4.text = DateUtils.getDayOfWeekString(Calendar.WEDNESDAY, DateUtils.LENGTH_SHORTEST)
        val mTv5 = view.findViewById<TextView>(R.id.tv_5)
        mTv5.text = DateUtils.getDayOfWeekString(Calendar.THURSDAY, DateUtils.LENGTH_SHORTEST)
        val mTv6 = view.findViewById<TextView>(R.id.tv_6)
        mTv6.text = DateUtils.getDayOfWeekString(Calendar.FRIDAY, DateUtils.LENGTH_SHORTEST)
        val mTv7 = view.findViewById<TextView>(R.id.tv_7)
        mTv7.text = DateUtils.getDayOfWeekString(Calendar.SATURDAY, DateUtils.LENGTH_SHORTEST)
    }

    /**
     * Both arrows are reset to full opacity, then the arrow pointing past a bound is dimmed to 76
     * of 255 when the given month is the widget's first or last allowed month. mutate() keeps the
     * alpha change from affecting other users of the same drawable resource.
     */
    private fun checkCurrMonthOfMaxOrMin(date: LocalDate) {
        val maxDay = widget.maximumDate
        val minDay = widget.minimumDate

        val lmDrawable = imgLeft.drawable.mutate()
        val rmDrawable = imgRight.drawable.mutate()
        lmDrawable.alpha = 255
        rmDrawable.alpha = 255
        if (maxDay.year == date.year && maxDay.month == date.monthValue) {
            rmDrawable.alpha = 76
        }
        if (minDay.year == date.year && minDay.month == date.monthValue) {
            lmDrawable.alpha = 76
        }
        imgLeft.setImageDrawable(lmDrawable)
        imgRight.setImageDrawable(rmDrawable)
    }

    /**
     * The default window ends on the last day of the current month, so navigation can't go past
     * it, while PrimeDayDisableDecorator greys out the later days of that month.
     */
    private fun setupCalendarView() {
        val min: LocalDate = LocalDate.of(1970, 1, 1)
        val max: LocalDate = LocalDate.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, curMonthLastDay)

        val selectDay = selectDate?.day
        val selectMonth = selectDate?.month
        val selectYear = selectDate?.year

        // Each new view needs its own decorator; onResume may replace it.
        disableDecorator = PrimeDayDisableDecorator(curDay, curMonth, curYear)
        widget.addDecorators(disableDecorator)

        widget.state().edit()
                .setMinimumDate(min)
                .setMaximumDate(max)
                .setShowWeekDays(false)
                .commit()

        // Current time is truncated to whole seconds and converted to a local date in the system
        // zone, so the initial arrow state matches today's month.
        val currD = LocalDateTime.ofInstant(Instant.ofEpochSecond(System.currentTimeMillis() / 1000), ZoneId.systemDefault()).toLocalDate()
        checkCurrMonthOfMaxOrMin(currD)

        val currDate2 = widget.currentDate

        if (currDate2 != null) {
            mMonthName.text = String.format(widget.context.getString(R.string.other_calendar_month), currDate2.year, currDate2.month)
        }

        // When the allowed range is one month, both arrows are replaced with freshly loaded,
        // dimmed copies of the arrow drawable.
        if (max.monthValue == min.monthValue && max.year == min.year) {
            val rmDrawable = imgRight.resources.getDrawable(R.drawable.public_an_arrow, null)
            rmDrawable.alpha = 76
            val lmDrawable = imgLeft.resources.getDrawable(R.drawable.public_an_arrow, null)
            lmDrawable.alpha = 76
            imgLeft.setImageDrawable(lmDrawable)
            imgRight.setImageDrawable(rmDrawable)
        }
    }

    /**
     * Uses the default time zone. For example, a timestamp in February of a leap year returns 29.
     */
    private fun getMothLastDay(timestamp: Long): Int = Calendar.getInstance().run {
        timeInMillis = timestamp
        getActualMaximum(Calendar.DATE)
    }

    override fun onResume() {
        super.onResume()
        // With an allowed-day list, the range is widened to whole months. For example, with sorted
        // days on the 10th of March and the 5th of May, the range becomes March 1 to May 31, and
        // every day not in the list is disabled. Sorting in show ensures first() and last() are
        // the extremes.
        enableDayList?.takeIf { it.isNotEmpty() }?.let { lDayList ->
            if (disableDecorator != null) widget.removeDecorator(disableDecorator)
            disableDecorator = DayDisableDecoratorUseEnableDayList(lDayList)
            widget.addDecorators(disableDecorator)

            val min = lDayList.first().getLocalDateTime()
            val max = lDayList.last().getLocalDateTime()

            if (min != null && max != null) {
                val minD: LocalDate = LocalDate.of(min.year, min.month, 1)
                val maxD: LocalDate = LocalDate.of(max.year, max.month, getMothLastDay(lDayList.last()))
                widget.state().edit()
                        .setMinimumDate(minD)
                        .setMaximumDate(maxD)
                        .setShowWeekDays(false)
                        .commit()
                val currDate = widget.currentDate
                if (currDate != null) {
                    mMonthName.text = String.format(widget.context.getString(R.string.other_calendar_month),
                            currDate.year, currDate.month)
                }
            }
        }
        // This runs after the list branch, so if both inputs were set, the min/max decorator and
        // range replace the list ones.
        minMaxPair?.let { minMaxPair ->
            if (disableDecorator != null) widget.removeDecorator(disableDecorator)
            disableDecorator = DayDisableDecoratorUseMinMaxPair(minMaxPair)
            widget.addDecorators(disableDecorator)

            val min = minMaxPair.first.getLocalDateTime()
            val max = minMaxPair.second.getLocalDateTime()

            if (min != null && max != null) {
                val minD: LocalDate = LocalDate.of(min.year, min.month, 1)
                val maxD: LocalDate = LocalDate.of(max.year, max.month, getMothLastDay(minMaxPair.second))
                widget.state().edit()
                        .setMinimumDate(minD)
                        .setMaximumDate(maxD)
                        .setShowWeekDays(false)
                        .commit()
                val currDate = widget.currentDate
                if (currDate != null) {
                    mMonthName.text = String.format(widget.context.getString(R.string.other_calendar_month),
                            currDate.year, currDate.month)
                }
            }
        }

        // Re-evaluates the arrows for the month shown after any range change above.
        val currDate = widget.currentDate
        val date = currDate.date
        checkCurrMonthOfMaxOrMin(date)
    }

    /**
     * A selectDateTimeStamp of -1 means no preselection; otherwise the timestamp is split in the
     * default zone into a 1-based CalendarDay. The pair is only stored here and takes effect in
     * onResume.
     */
    fun show(manager: FragmentManager, minMaxPair: Pair<Long, Long>, selectDateTimeStamp: Long = -1) {
        if (selectDateTimeStamp != -1L) {
            val sc = Calendar.getInstance()
            sc.timeInMillis = selectDateTimeStamp
            curYear = sc.get(Calendar.YEAR)
            curMonth = sc.get(Calendar.MONTH) + 1
            curDay = sc.get(Calendar.DATE)
            selectDate = CalendarDay.from(curYear, curMonth, curDay)
        }
        this.minMaxPair = minMaxPair
        super.show(manager, null)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * A null or empty list leaves enableDayList as it was, and the default range from
     * setupCalendarView stays. A non-empty list is stored sorted so onResume can take the bounds
     * from its ends.
     */
    fun show(manager: FragmentManager, enableDayList: List<Long>? = null, selectDateTimeStamp: Long = -1) {
        if (selectDateTimeStamp != -1L) {
            val sc = Calendar.getInstance()
            sc.timeInMillis = selectDateTimeStamp
            curYear = sc.get(Calendar.YEAR)
            curMonth = sc.get(Calendar.MONTH) + 1
            curDay = sc.get(Calendar.DATE)
            selectDate = CalendarDay.from(curYear, curMonth, curDay)
        }
        enableDayList?.let {
            if (it.isNotEmpty()) this.enableDayList = it.sorted()
        }
        super.show(manager, null)
    }

    /**
     * Interprets the Long as epoch milliseconds in the system default zone.
     */
    private fun Long.getLocalDateTime(): LocalDateTime {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault())
    }

    /**
     * onDateSelected fires on every selection change of the widget; onDialogDateLive fires when
     * the title is tapped.
     */
    interface OnDateSelectedListener {

        fun onDateSelected(
                widget: MaterialCalendarView,
                date: CalendarDay, selected: Boolean)

        fun onDialogDateLive()
    }

    /**
     * Disables every day strictly after the given year/month/day. For example, with pYear Y,
     * pMonth 6 and pDay 15, day 16 of month 6 is disabled, any day of month 5 stays enabled, and
     * any day of year Y+1 is disabled.
     */
    private class PrimeDayDisableDecorator constructor(val pDay: Int, val pMonth: Int, val pYear: Int)
        : DayViewDecorator {
        override fun shouldDecorate(day: CalendarDay): Boolean {
            return !contains(day)
        }

        /**
         * Compares the year first, then the month, then the day, so it is true for any day on or
         * before the given date.
         */
        private fun contains(day: CalendarDay): Boolean {
            return if (day.year == pYear) {
                if (day.month == pMonth) day.day <= pDay else day.month < pMonth
            } else day.year < pYear
        }

        override fun decorate(view: DayViewFacade) {
            view.setDaysDisabled(true)
            view.addSpan(ForegroundColorSpan(Color.parseColor("#66000000")))
        }
    }

    /**
     * Disables each day whose local date matches none of the timestamps. If the list is null or
     * empty, contains is always false, so every day is disabled. Each check scans and converts the
     * whole list again.
     */
    private class DayDisableDecoratorUseEnableDayList(val enableDayList: List<Long>?) : DayViewDecorator {
        override fun shouldDecorate(day: CalendarDay): Boolean {
            return !contains(day)
        }

        private fun contains(day: CalendarDay): Boolean {
            if (enableDayList.isNullOrEmpty()) return false
            for (timestamp in enableDayList) {
                val localDateTime = timestamp.getLocalDateTime()
                if (day.year == localDateTime.year && day.month == localDateTime.monthValue
                        && day.day == localDateTime.dayOfMonth) return true
            }
            return false
        }

        override fun decorate(view: DayViewFacade) {
            view.setDaysDisabled(true)
            view.addSpan(ForegroundColorSpan(Color.parseColor("#66000000")))
        }

        private fun Long.getLocalDateTime(): LocalDateTime {
            return LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault())
        }
    }

    /**
     * Disables each day outside the span between the two timestamps' local dates; the bounds are
     * converted once, when the decorator is built.
     */
    private class DayDisableDecoratorUseMinMaxPair(val minMaxPair: Pair<Long, Long>) : DayViewDecorator {
        val minLocalDateTime: LocalDateTime? = minMaxPair.first.getLocalDateTime()
        val maxLocalDateTime: LocalDateTime? = minMaxPair.second.getLocalDateTime()

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return !contains(day)
        }

        private fun contains(day: CalendarDay): Boolean {
            if ((minLocalDateTime != null) && (maxLocalDateTime != null)) {
                return day.isInRange(CalendarDay.from(minLocalDateTime.toLocalDate()),
                        CalendarDay.from(maxLocalDateTime.toLocalDate()))
            }
            return false
        }

        override fun decorate(view: DayViewFacade) {
            view.setDaysDisabled(true)
            view.addSpan(ForegroundColorSpan(Color.parseColor("#66000000")))
        }

        private fun Long.getLocalDateTime(): LocalDateTime {
            return LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.systemDefault())
        }
    }
}

/*
 * Two ways to limit clicks. Per view: clickWithFilter stores a delay in a view tag, and
 * isClickEnable compares the current time with the last click time kept in a second tag. Global:
 * isDoubleClick keeps one page hash code and one time in volatile file-level fields, and reports a
 * repeat call for the same page within TIME_DURING_CLICK. The JvmName annotation makes Java
 * callers see these functions on a class called TimeUtilEX.
 */
@file:JvmName("TimeUtilEX")

package com.drabevan.moudle.access.utils

import android.view.View
import com.drabevan.moudle.access.R

var CLICK_KEY: Int = R.id.double_click_last_tag

var LONG_CLICK_KEY: Int = R.id.double_click_delay_tag

// 上次点击的页面指纹
@Volatile
private var clickPageHashCode: Int? = null

// 上次点击时间
@Volatile
private var clickTime: Long = 0

/*** 默认的点击间隔  */
const val TIME: Long = 500
private val TIME_DURING_CLICK: Long = TIME // 默认500ms内不允许重复点击


fun <T : View> T.clicks(block: (T) -> Unit) {
    setOnClickListener { block(it as T) }
}

fun <T : View> T.clickWithFilter(time: Long = TIME, block: (T) -> Unit) {
    // The delay is stored before the listener is set, so isClickEnable reads it; a view that never
    // got a delay falls back to TIME.
    setTriggerDelay(time)
    setOnClickListener {
        if (isClickEnable(this)
        )
            block(it as T)
    }
}

/**
 * 上次点击的时间
 */
private var <T : View> T.triggerLastTime: Long
    get() = if (getTag(CLICK_KEY) != null) {
        // With no stored time the getter returns -TIME, so any real clock reading passes the first
        // check.
        getTag(CLICK_KEY) as Long
    } else {
        -TIME
    }
    set(lastTime) {
        setTag(CLICK_KEY, lastTime)
    }

/**
 * 两次点击按钮之间的点击间隔不能少于timeDelay毫秒
 */
private var <T : View> T.triggerDelay: Long
    get() = if (getTag(LONG_CLICK_KEY) != null)
        getTag(LONG_CLICK_KEY) as Long
    else TIME
    private set(delay) {
        setTag(LONG_CLICK_KEY, delay)
    }

@JvmName("applyTriggerDelay")
private fun <T : View> T.setTriggerDelay(delay: Long) {
    triggerDelay = delay
}

/**
 * 判断是否在延迟正常范围内
 */
internal fun <T : View> isClickEnable(view: T): Boolean {
    var flag = false
    val currentClickTime = System.currentTimeMillis()
    // Example with a last click at 1000 and a delay of 500: a click at 1400 gives 400 and is
    // rejected, while one at 1500 passes.
    if (currentClickTime - view.triggerLastTime >= view.triggerDelay) {
        flag = true
    }
    // The time is stored even for rejected clicks, so taps every 300 ms keep moving the window and
    // never pass.
    view.triggerLastTime = currentClickTime
    return flag
}

/**
 * 是否是两次相同页面之间的快速点击
 * - 判定为快速点击时不更新[clickTime]
 */
@Synchronized
fun isDoubleClick(page: Any?): Boolean {
    // 参数错误直接跳过
    if (page == null) {
        // A null page is never treated as a double click and changes no stored state.
        return false
    }
    // 是否双击的标志位
    var result = false
    // 当前的点击时间戳
    val currentTime = System.currentTimeMillis()
    // 第一次点击什么都不处理
    if (clickPageHashCode == null) {
        clickPageHashCode = page.hashCode()
        clickTime = currentTime
        return result
    }
    // 当前页面和上次方法触发时保存的的页面是否同一个
    if (clickPageHashCode != null && clickPageHashCode == page.hashCode()) {
        // 判断这次和上次点击的时间差是否在允许的双击阈值以内
        result = currentTime - clickTime <= TIME_DURING_CLICK
        // Example for one page: calls at 1000 and 1300 give true, and clickTime stays at 1000; a
        // call at 1600 then gives 600, so it returns false and stores 1600. Two pages with equal
        // hashCode values count as the same page.
        if (!result) {
            // 不是快速重复点击时，刷新时间
            // 第一次点击时，认为不是快速点击，那么就是一次有效点击
            // 第二次双击判定时，因为本次点击时已有时间，那么第二次的双击判定时，以这次为准
            clickTime = currentTime
        }
    } else {
        // 如果传入的和保存的不一样，那么代表传入了新页面，一定是满足时间要求的，只需要刷新时间就行
        // 保存时间
        clickTime = currentTime
    }
    // 更新当前的指纹，为下次判断做准备
    clickPageHashCode = page.hashCode()
    return result
}

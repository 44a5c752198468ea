/*
 * Debounces view clicks by keeping each view's last click time and filter delay in its own tags.
 * clickWithFilter stores the delay first, then every click asks isClickEnable, which compares the
 * elapsed time against that delay before running the block.
 */
@file:JvmName("ViewEX")

package com.drabevan.external.utils

import android.view.View
import com.drabevan.external.R

/**
 * 点击事件
 */
const val TIME = 500L

fun <T : View> T.clicks(block: (T) -> Unit) = setOnClickListener {
    @Suppress("UNCHECKED_CAST")
    block.invoke(it as T)
}

/**
 * 点击事件 默认过滤时间500
 */
fun <T : View> T.clickWithFilter(time: Long = TIME, block: (T) -> Unit) {
    setTriggerDelay(time)
    //点击事件
    setOnClickListener {
        @Suppress("UNCHECKED_CAST")
        //判断是否过滤
        if (isClickEnable()) block.invoke(it as T)
    }
}

private fun <T : View> T.getTriggerLastTime(): Long { // 不需要public
    return if (getTag(R.id.double_click_last_tag) != null) {
        getTag(R.id.double_click_last_tag) as Long
    } else {
        -TIME// 保证首次点击可用
    }

}

private fun <T : View> T.setTriggerLastTime(value: Long) {
    setTag(R.id.double_click_last_tag, value) // 不需要public
}

private fun <T : View> T.getTriggerDelay(): Long {
    return if (getTag(R.id.double_click_delay_tag) != null) {
        getTag(R.id.double_click_delay_tag) as Long
    } else {
        TIME
    }
}

private fun <T : View> T.setTriggerDelay(value: Long) {
    setTag(R.id.double_click_delay_tag, value)
}

internal fun <T : View> T.isClickEnable(): Boolean {
    val currentTime = System.currentTimeMillis()
    val lastTime = getTriggerLastTime()
    //点击防抖时间
    val delayTime = getTriggerDelay()
    // Example: with delay 500, last click at 1000 and this click at 1300, 300 < 500 rejects it.
    // The stored time still moves to 1300, so taps that keep coming faster than the delay all stay
    // blocked.
    val canClick = currentTime - lastTime >= delayTime
    setTriggerLastTime(currentTime)
    return canClick
}

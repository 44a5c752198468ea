/*
 * Keeps a queue of window entries and shows at most one at a time, picked by highest priority.
 * addWindow queues an entry and hooks its dismissal so a closed window is removed and the next
 * highest entry is offered. enableWindow attaches a window to a priority and marks it showable,
 * disableWindow drops an entry that has a window, and clearTask empties the queue. One instance
 * comes from getInstance, and most methods lock on it.
 */
package com.drabevan.commonui.dialog.prioty

import android.app.Activity
import android.text.TextUtils
import android.util.Log

/**
 * 窗口任务调度器
 * 延迟的任务可以根据当前上下文判断后决定是否开启和延迟窗口
 */
class WindowTaskScheduleManager private constructor() {
    /**
     * When true, enableWindow and dismissal callbacks stop showing windows automatically; the
     * public show still works.
     */
    var isBlockTask = false

    //窗口队列
    private val windows: MutableList<WindowParams> = ArrayList()

    /**
     * 使用优先级严格控制调度
     */
    @Synchronized
    fun addWindow(activity: Activity?, params: WindowParams?) {
        // An entry counts as a duplicate when one with the same priority and uuid is already
        // queued; such params are ignored and no listener is set.
        if (params == null || hasAddWindow(params)) {
            Log.d("WindowManager", "this window param has add ${params?.toString()}")
            return
        }
        //添加窗口关闭监听
        params.window?.setOnWindowDismissListener(object : OnWindowDismissListener {
            override fun onWindowDismiss() {
                windows.remove(params) //关闭后从队列中移除
                showNextWindow(activity) // 显示下一个窗口
            }
        })
        windows.add(params)//加入到等待执行队列
    }

    /**
     * 队列弹窗执行入口
     */
    @Synchronized
    fun show(activity: Activity?) {
        //获取当前最大优先级执行
        val report: WindowParams? = getMaxPriorityWindow()
        // Only the single highest-priority entry is considered; if it is not yet showable, nothing
        // is shown, even when lower entries are.
        if (report?.isCanShow != true) return
        if (report.window != null && isActivityAlive(activity)) {
            report.window?.show(activity)
        }
    }

    @Synchronized
    fun enableWindow(activity: Activity, priority: Int, window: IWindow) {
        // Reuses the queued entry for this priority if there is one; otherwise it creates and
        // queues a new showable entry.
        val oldParam: WindowParams? = getTargetWindow(priority)
        if (oldParam != null) {
            if (oldParam.window !== window) {
                window.setOnWindowDismissListener(object : OnWindowDismissListener {
                    override fun onWindowDismiss() {
                        //关闭后从队列中移除
                        //TODO 确认是否需要移除
                        windows.remove(oldParam)
                        //展示下一个显示
                        showNextWindow(activity)
                    }
                })
            }
            oldParam.isCanShow = true
            oldParam.window = window
            if (!isBlockTask) {
                //检查优先级可以显示
                show(activity, oldParam)
            }
        } else {
            //不存在的话，重新创建窗口参数，并加入到队列中，只修改当前是否显示属性
            val newParam = WindowParams.Builder()
                .priority(priority)
                .canShow(true)
                .window(window).build()
            window.setOnWindowDismissListener(object : OnWindowDismissListener {
                override fun onWindowDismiss() {
                    //关闭后从队列中移除
                    //TODO 确认是否需要移除
                    windows.remove(newParam)
                    //展示下一个显示
                    showNextWindow(activity)
                }
            })
            // The new entry has an empty uuid, but getTargetWindow found no entry with this
            // priority, so addWindow will not reject it as a duplicate.
            addWindow(activity, newParam)
            if (!isBlockTask) {
                //检查优先级可以显示
                show(activity, newParam)
            }
        }
    }

    @Synchronized
    fun disableWindow(priority: Int) {
        // Entries without a window stay queued; entries with a window are removed, but the window
        // itself is not dismissed.
        val oldTaskParam: WindowParams? = getTargetWindow(priority)
        if (oldTaskParam != null) {
            if (oldTaskParam.window == null) {
                //当前弹窗没有启动显示
            } else {
                //当前弹窗以启动显示
                windows.remove(oldTaskParam)
            }
        }
    }

    @Synchronized
    fun clearTask(dismiss: Boolean = true) {
        if (dismiss) {
            for (windowParams in windows) {
                //移除窗口显示
                windowParams.window?.let {
                    if (it.isShowing()) it.dismiss()
                }
            }
        }

        // Entries are dropped even when dismiss is false, and the helper's listener and visibility
        // flag are reset too.
        windows.clear()
        WindowHelper.getInstance().onDestroy()
    }


    @Synchronized
    private fun show(activity: Activity?, param: WindowParams?) {
        if (param == null || param.window == null || !isActivityAlive(activity)) return

        //当前有显示的dialog优先级高，直接返回
        if (getShowingWindow() != null) return

        val priority = param.priority
        //获取当前最大优先级执行
        val report: WindowParams? = getMaxPriorityWindow()
        // Shows the window only if this entry is at least the highest priority queued. For
        // example, with queued priorities 1 and 5, enabling priority 1 shows nothing until 5
        // closes or is removed.
        if (report != null && param.isCanShow && priority >= report.priority) {
            param.window?.show(activity)
        }
    }

    @Synchronized
    private fun showNextWindow(activity: Activity?) {
        // If the top entry has no window or is not yet showable, nothing is shown; lower entries
        // wait for a later enableWindow or show call.
        if (isBlockTask) return
        val report: WindowParams? = getMaxPriorityWindow()
        if (report != null) {
            if (!report.isCanShow || report.window == null || !isActivityAlive(activity)) return
            report.window?.show(activity)
        }
    }

    @Synchronized
    private fun getMaxPriorityWindow(): WindowParams? {
        // Ties keep the earliest-added entry, because maxWithOrNull only replaces its pick on a
        // strictly greater value.
        return windows.maxWithOrNull { first, second ->
            first.priority.compareTo(second.priority)
        }
    }

    /**
     * 获取指定优先级窗口
     */
    @Synchronized
    private fun getTargetWindow(priority: Int): WindowParams? {
        // Among equal priorities the highest showOrder wins; entries built without showOrder all
        // have -1, so the earliest added is returned.
        val tempList = windows.filter { it.priority == priority }.toMutableList()
        return tempList.maxWithOrNull { first, second ->
            first.showOrder.compareTo(second.showOrder)
        }
    }

    /**
     * 当前Activity是否存活
     */
    private fun isActivityAlive(activity: Activity?): Boolean =
        activity != null && !activity.isDestroyed && !activity.isFinishing

    @Synchronized
    private fun getShowingWindow(): WindowParams? {
        for (windowParams in windows) {
            if (windowParams.window != null && windowParams.window!!.isShowing()) {
                return windowParams
            }
        }
        return null
    }

    private fun hasAddWindow(params: WindowParams?): Boolean {
        if (params == null || windows.isEmpty()) return false
        var hasTask = false
        for (windowParams in windows) {
            //TODO 此处需要验证
            if (windowParams.priority == params.priority && TextUtils.equals(
                    windowParams.uuid, params.uuid
                )
            ) {
                hasTask = true
            }
        }
        return hasTask
    }

    companion object {
        @Volatile
        private var instance: WindowTaskScheduleManager? = null

        @JvmStatic
        fun getInstance(): WindowTaskScheduleManager {
            // Same double-checked singleton as WindowHelper; the volatile field lets the unlocked
            // first read see a fully built instance.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = WindowTaskScheduleManager()
                    }
                }
            }
            return instance!!
        }
    }
}

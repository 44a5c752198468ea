/*
 * Process-wide singleton holding an activity-visible flag and one dismiss listener; onDestroy
 * resets both and is called when the scheduler clears its tasks.
 */
package com.drabevan.commonui.dialog.prioty

class WindowHelper private constructor() {

    companion object {
        @Volatile
        private var windowHelper: WindowHelper? = null

        @JvmStatic
        fun getInstance(): WindowHelper {
            // Double-checked locking: the volatile field lets the unlocked first check see a fully
            // built instance.
            if (windowHelper==null) {
                synchronized(this){
                    if (windowHelper==null){
                        windowHelper = WindowHelper()
                    }
                }
            }
            return windowHelper!!
        }

    }

    var isActivityVisible: Boolean = false
    var windowDismissListener: OnWindowDismissListener? = null

    fun onDestroy() {
        windowDismissListener = null
        isActivityVisible = false
    }
}

/*
 * Ties an activity's lifecycle to EventBus. onCreate registers the activity as a subscriber and
 * onDestroy unregisters it, but only when the activity's useEventBus() returns true; the other
 * callbacks do nothing.
 */
package com.drabevan.arms.lifecycle.delegate

import android.app.Activity
import android.os.Bundle
import org.greenrobot.eventbus.EventBus

class ActivityDelegateImpl(private var mActivity: Activity?): ActivityDelegate{
    /**
     * The cast succeeds because ActivityLifecycle only builds this delegate for activities that
     * implement IActivity.
     */
    private var mIActivity: IActivity? = mActivity as IActivity?

    override fun onCreate(savedInstanceState: Bundle?) {
        if (mIActivity != null && mIActivity!!.useEventBus()) {//如果要使用 eventbus 请将此方法返回 true
            EventBus.getDefault().register(mActivity) //注册到事件主线
        }
    }

    override fun onStart() {

    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun onStop() {

    }

    override fun onSaveInstanceState(outState: Bundle?) {

    }

    override fun onDestroy() {
        if (mIActivity != null && mIActivity!!.useEventBus())//如果要使用 eventbus 请将此方法返回 true
            EventBus.getDefault().unregister(mActivity) //不要忘记解绑
        // Clearing both references after unregistering means any later call sees null and skips
        // EventBus.
        this.mIActivity = null
        this.mActivity = null
    }
}

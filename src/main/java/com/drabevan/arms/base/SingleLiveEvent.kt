/*
 * Delivers each set value at most once. setValue raises an atomic pending flag, and observe wraps
 * each observer so that the wrapper which first resets the flag forwards the value. Others see
 * false and drop it.
 */
package com.drabevan.arms.base

import android.util.Log

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

/**
 * mPending.compareAndSet(true, false)
 * true:有尚未分发的新值
 *
 * LiveData ：
 * 数据唯一性：只发送一次新的更新
 * 自动取消订阅：防止内存泄漏
 * 用于表示事件。非粘性，生命周期感知；
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {
    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    private val mPending: AtomicBoolean = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData

        super.observe(owner, object : Observer<T> {
            override fun onChanged(o: T?) {
                // Example: setValue(5) sets the flag to true; observer A's wrapper flips it to
                // false and forwards 5, and observer B's wrapper then fails the check and gets
                // nothing.
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(o)
                }
            }
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        // 设置为true
        mPending.set(true)
        super.setValue(value)
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @MainThread
    fun call() {
        // Sending null still raises the pending flag, so one observer is notified with null.
        value = null
    }
}

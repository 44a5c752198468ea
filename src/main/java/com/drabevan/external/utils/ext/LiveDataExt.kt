/*
 * Forwards only the first value a lifecycle-bound wrapper receives to the given observer. The
 * wrapper then removes itself, so later changes are never delivered.
 */
package com.drabevan.external.utils.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * 只观察一次，收到数据后自动移除观察者
 */
fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T) {
            observer.onChanged(t);
            removeObserver(this);   //调用了observe观察方法后，observer对象已经设置进liveData 可以删除了
        }
    })
}

/*
 * Lets a fragment hold a value that lasts only as long as its view, used as a property delegate.
 * When the fragment is created, it watches the fragment's view lifecycle owners, and each view
 * lifecycle gets an observer that runs on destroy. On that destroy, the held value is emptied in
 * place if it is a mutable collection or sparse array, and then the reference is dropped. Reads
 * throw until the value is assigned and again after each view destruction.
 */
package com.drabevan.external.utils

import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.SparseIntArray
import android.util.SparseLongArray
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoClearedValue<T : Any> (val fragment: Fragment) : ReadWriteProperty<Fragment, T> {

    /**
     * Stays null before the first assignment and after each view destroy.
     */
    private var _value: T? = null

    /**
     * A null value means a read came too early or after the view was destroyed, so this throws
     * IllegalStateException rather than returning a stale value.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return _value ?: throw IllegalStateException(
            "should never call auto-cleared-value get when it might not be available"
        )
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        _value = value
    }

    init {
        fragment.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    // Every new view lifecycle owner gets its own destroy observer, and a null
                    // emission adds nothing because of the safe call.
                    fragment.viewLifecycleOwnerLiveData.observe(fragment, Observer {
                        viewLifecycleOwner ->
                        viewLifecycleOwner?.lifecycle?.addObserver(
                            object : DefaultLifecycleObserver {
                                // Empty known container types, then drop the reference with the view
                                override fun onDestroy(owner: LifecycleOwner) {
                                    // This empties the object itself, so any other holder of the
                                    // same list, map or array sees it empty too.
                                    when (_value) {
                                        is MutableList<*> -> (_value as MutableList<*>?)?.clear()
                                        is MutableMap<*, *> -> (_value as MutableMap<*, *>?)?.clear()
                                        is MutableSet<*> -> (_value as MutableSet<*>?)?.clear()
                                        is SparseArray<*> -> (_value as SparseArray<*>?)?.clear()
                                        is SparseIntArray -> (_value as SparseIntArray?)?.clear()
                                        is SparseLongArray -> (_value as SparseLongArray?)?.clear()
                                        is SparseBooleanArray -> (_value as SparseBooleanArray?)?.clear()
                                    }
                                    _value = null
                                }
                            }
                        )
                    })
                }
            })
    }
}

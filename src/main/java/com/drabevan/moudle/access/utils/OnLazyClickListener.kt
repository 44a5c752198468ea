/*
 * Click listener whose default onClick passes only non-null views that clear the per-view
 * isClickEnable time check on to onLazyClick.
 */
package com.drabevan.moudle.access.utils

import android.view.View

interface OnLazyClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        if (v != null && isClickEnable(v)) {
            onLazyClick(v)
        }
    }

    /**
     * click
     *
     * @param v view
     */
    fun onLazyClick(v: View)
}

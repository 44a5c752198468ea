/*
 * Forwards clicks to onLazyClick only for non-null views that pass isClickEnable().
 */
package com.drabevan.external.utils

import android.view.View

interface OnLazyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        if (v != null && v.isClickEnable()) {
            onLazyClick(v)
        }
    }

    fun onLazyClick(v: View)
}

/*
 * Holds one change-log entry, with the diff rules that ListAdapter uses to match old and new
 * entries.
 */
package com.drabevan.commonui.dialog

import android.text.TextUtils
import androidx.recyclerview.widget.DiffUtil

data class UpdateLog(var title: String = "", var content: String = "") {

    /**
     * Entries match by title, then compare content; both ignore surrounding whitespace.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<UpdateLog>() {
        override fun areItemsTheSame(oldItem: UpdateLog, newItem: UpdateLog): Boolean {
            return TextUtils.equals(oldItem.title.trim(), newItem.title.trim())
        }

        override fun areContentsTheSame(oldItem: UpdateLog, newItem: UpdateLog): Boolean {
            return TextUtils.equals(oldItem.content.trim(), newItem.content.trim())
        }
    }
}

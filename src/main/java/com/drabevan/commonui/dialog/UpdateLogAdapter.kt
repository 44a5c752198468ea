/*
 * Shows UpdateLog entries in a RecyclerView, inflating one row per entry and diffing submitted
 * lists through UpdateLog.DiffCallback.
 */
package com.drabevan.commonui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.drabevan.commonui.R
import android.view.View

internal class UpdateLogAdapter : ListAdapter<UpdateLog, RecyclerView.ViewHolder>(UpdateLog.DiffCallback) {

    /**
     * Rows are inflated unattached (attachToRoot false) so RecyclerView can add them itself; there
     * is only one view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.public_item_update_log, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates ViewHolder, so this check always passes for rows made
        // here.
        if (holder is ViewHolder) {
            val item = getItem(position)
            holder.bindDataToUI(item)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        private val tvContent: TextView = itemView.findViewById(R.id.tv_content)

        fun bindDataToUI(item: UpdateLog) {
            tvTitle.text = item.title
            tvContent.text = item.content
        }
    }

    companion object
}

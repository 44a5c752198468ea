/*
 * Shows a bottom-anchored sheet with a title and a list of strings, built through the nested
 * Builder. Builder collects the title, the items, an item-click listener and a current index, and
 * build() passes the builder to the constructor, which copies these references. The item list is
 * the builder's own object, so the dialog, its adapter and the builder share it. onViewCreated
 * binds the views, sets up the adapter and sets the title, onResume sizes the window each time,
 * and dismiss empties the shared list.
 */
package com.drabevan.moudle.access.ui.widget

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drabevan.commonui.dialog.BaseDialogFragment
import com.drabevan.moudle.access.R

class IOSStyleBottomListDialog(builder: Builder? = null) : BaseDialogFragment() {

    var mRvContent: RecyclerView? = null
    var mTvTitle: TextView? = null
    /**
     * The value is -1 when no builder is given or no index was set.
     */
    var clickPos: Int = -1
    var mTitle: String? = null
    var onItemClickListener: OnItemClickListener? = null
    var contentList: MutableList<String>? = null

    override fun getResLayout(): Int {
        return R.layout.access_bottom_list_dialog
    }

    init {
        mTitle = builder?.title
        onItemClickListener = builder?.onItemClickListener
        contentList = builder?.contentList
        // With a null builder, every field except clickPos stays null.
        clickPos = builder?.curIndex ?: -1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    private fun initView(contentView: View) {
        // Tapping the root container anywhere outside the rows dismisses the dialog.
        contentView.findViewById<View>(R.id.fl_root).setOnClickListener { dismiss() }
        mTvTitle = contentView.findViewById(R.id.tv_bottom_dialog_title)
        mRvContent = contentView.findViewById(R.id.rv_item_content)
        // The adapter must exist before the title is set, because both rely on the views bound
        // just above.
        initRecyclerView()
        updateUI()
    }

    /**
     * The method returns early if the fragment has no context. The window is pinned to the bottom
     * with a fixed px360 width and px381 height, and in landscape it is lifted by a vertical
     * margin of 10% of the window height.
     */
    override fun onResume() {
        super.onResume()
        val dialog = dialog
        val context = context ?: return
        if (dialog != null) {
            val window = dialog.window
            val params = window!!.attributes
            params.gravity = Gravity.BOTTOM
            params.width = context.resources.getDimension(R.dimen.px360).toInt()
            params.height = context.resources.getDimensionPixelOffset(R.dimen.px381)
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                params.verticalMargin = 0.1f
            }
            window.attributes = params
        }
    }

    private fun initRecyclerView() {
        val adapter =
            object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.access_ios_style_list_item, contentList){
                override fun convert(holder: BaseViewHolder, item: String) {
                    holder.setText(R.id.tv_content,item)
                }
            }
        // The listener passed to addListItems receives the adapter, the view and the position.
        adapter.setOnItemClickListener(onItemClickListener)
        mRvContent!!.adapter = adapter
    }

    private fun updateUI() {
        mTvTitle!!.text = mTitle
    }

    /**
     * Once this runs, the Builder that made the dialog also holds an empty list, so building again
     * from it shows no rows until items are added again.
     */
    override fun dismiss() {
        super.dismiss()
        // The list is shared with the builder and the adapter
        contentList?.clear()
    }

    class Builder(val context: Context) {
        var title: String? = null
        val contentList: MutableList<String> = ArrayList()
        var onItemClickListener: OnItemClickListener? = null
        var curIndex = -1

        fun title(title: String?): Builder {
            this.title = title
            return this
        }

        /**
         * Items are appended, so repeated calls add up, while the listener is replaced by the
         * latest one.
         */
        fun addListItems(data: List<String>, listener: OnItemClickListener?): Builder {
            contentList.addAll(data)
            onItemClickListener = listener
            return this
        }

        fun curIndex(curIndex: Int): Builder {
            this.curIndex = curIndex
            return this
        }

        /**
         * Each call creates a new dialog that shares this builder's list.
         */
        fun build(): IOSStyleBottomListDialog {
            return IOSStyleBottomListDialog(this)
        }
    }
}

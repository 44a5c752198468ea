/*
 * Shows a bottom-anchored list of rows built from ActionSheetEntity items, with an optional title.
 * Builder packs the title, bottom text, items, current item and shared-listener flag into the
 * fragment arguments. onCreate reads them back, and onViewCreated calls initView to inflate one
 * row per item. Item listeners are not stored in the arguments: they live in mListenerList and are
 * dropped in onDestroyView. In per-row mode they must be added with setItemListener before the
 * view is created.
 */
package com.drabevan.commonui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.drabevan.commonui.R

class CommonActionSheetDialog : BaseDialogFragment() {

    /**
     * Resolved from the current view on each use, which is in initView. Touching it before the
     * view exists makes the cast of a null view throw.
     */
    private val llSheetsContainer: LinearLayout
        get() = view?.findViewById<View>(R.id.layout_sheets) as LinearLayout

    private var tvTitle: TextView? = null
    private var llTitle: FrameLayout? = null
    /**
     * Order of registration matters: in per-row mode the listener at position i handles row i, and
     * in shared mode only the first entry is called.
     */
    private var mListenerList: MutableList<OnItemClickListener>? = null
    var mTitle: String? = ""
    var mBottomStr: String = ""
    var mSheetContentList: MutableList<ActionSheetEntity>? = arrayListOf()
    var mIsUseOneListener: Boolean? = false
    /**
     * Item whose value marks a row as selected; rows are matched by value, not by identity.
     */
    private var currentSheet: ActionSheetEntity? = null
    private var mBottomClickListener: View.OnClickListener? = null

    override fun getResLayout(): Int {
        return R.layout.public_common_action_sheets_dialog
    }

    /**
     * Reads back what Builder.build stored. With no arguments the fields keep their defaults; if
     * arguments exist but a key is absent, getString and getParcelableArrayList give null, so
     * mTitle and mSheetContentList can become null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { args ->
            mTitle = args.getString(EXTRA_TITLE)
            mBottomStr = args.getString(EXTRA_BOTTOM_CONTENT).orEmpty()
            currentSheet = args.getParcelable(EXTRA_CUR_SHEET)
            mSheetContentList = args.getParcelableArrayList(EXTRA_CONTENT)
            mIsUseOneListener = args.getBoolean(EXTRA_IS_USE_SAME_LISTENER)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    @SuppressLint("InflateParams")
    private fun initView() {
        tvTitle = view?.findViewById(R.id.tv_title)
        llTitle = view?.findViewById(R.id.layout_title)
        // Drops any children already in the container, so only the rows built below are shown.
        llSheetsContainer.removeAllViews()

        mSheetContentList?.let { content ->
            content.size
            // The listener count is taken once, while rows are built, so in per-row mode listeners
            // added later never reach any row.
            val tmpListenerSize = if (mListenerList != null) mListenerList?.size else 0
            val n = content.size

            for (index in 0 until n) {
                // With no parent, the row root's XML layout params are not applied, and addView
                // below gives it the container's defaults.
                val itemView = LayoutInflater.from(context).inflate(R.layout.public_common_item_action_sheets_dialog, null)
                val tvSheet = itemView.findViewById<View>(R.id.tv_action_sheet) as TextView
                val ivSelected = itemView.findViewById<View>(R.id.iv_select) as ImageView
                // The entity is kept as the row's tag, so code holding the row view can recover
                // its item.
                itemView.tag = content[index]
                tvSheet.text = content[index].title
                // With no current sheet, the check icon keeps the row layout's own visibility;
                // otherwise it shows only on the row whose value matches, and INVISIBLE keeps its
                // space so titles stay aligned.
                currentSheet?.let {
                    ivSelected.visibility = if (it.value == content[index].value) View.VISIBLE else View.INVISIBLE
                }

                // Shared mode: every row calls the first registered listener, looked up at click
                // time, so a listener added after the rows are built still works.
                mIsUseOneListener?.let {
                    if (it) {
                        itemView.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                mListenerList?.run {
                                    if (this[0] != null) {
                                        this[0].onItemClickListener(v!!, content[index])
                                    }
                                }
                            }
                        })
                    } else if (mListenerList != null) {
                        // Per-row mode: row i gets a handler only when at least i+1 listeners were
                        // registered, e.g. 3 items and 2 listeners leave row 2 without a click
                        // handler.
                        mListenerList?.let {
                            if (tmpListenerSize!! > index) {
                                itemView.setOnClickListener { clicked ->
                                    mListenerList?.get(index)?.onItemClickListener(clicked, content[index])
                                }
                            }
                        }
                    }
                }
                llSheetsContainer.addView(itemView)
            }
        }

        // The title bar is hidden when mTitle is null or empty.
        tvTitle?.text = mTitle
        llTitle?.visibility = if (TextUtils.isEmpty(mTitle)) View.GONE else View.VISIBLE
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * Item点击回调
     *
     * @param listener 回调数据
     */
    fun setItemListener(listener: OnItemClickListener) {
        // Each call appends, so a second call adds a listener rather than replacing the first.
        if (mListenerList == null || null == mListenerList) {
            mListenerList = mutableListOf()
        }
        mListenerList?.add(listener)
    }

    fun setBottomListener(listener: View.OnClickListener) {
        mBottomClickListener = listener
    }

    /**
     * Uses the picker dialog style when a context is attached, else falls back to the base dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return context?.let {
            Dialog(it, R.style.publicPickerDialog)
        } ?: kotlin.run {
            super.onCreateDialog(savedInstanceState)
        }
    }

    interface OnItemClickListener {
        /**
         * 单击事件
         *
         * @param view 点击View
         * @param item 点击数据
         */
        fun onItemClickListener(view: View, item: ActionSheetEntity)
    }

    companion object {
        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_IS_USE_SAME_LISTENER = "extra_is_use_same_listener"
        const val EXTRA_CUR_SHEET = "extra_cur_sheet"
        const val EXTRA_BOTTOM_CONTENT = "extra_bottom_title" //bottom content.
        const val EXTRA_CONTENT = "extra_content"
    }

    /**
     * Listeners go away with the view, so after the view is recreated they must be set again
     * before any row has a click handler.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mListenerList?.clear()
        mListenerList = null
        mBottomClickListener = null
    }

    /**
     * Setters return the same Builder so calls chain; nothing is shown until the caller shows the
     * dialog from build.
     */
    class Builder {

        private var title: String = ""
        private var bottomTitle: String = ""
        private var sheetContent: ArrayList<ActionSheetEntity> = arrayListOf()
        private var isUseOneListener: Boolean = false
        private var currentSheet: ActionSheetEntity? = null

        fun getTitle(): String {
            return title
        }

        fun getBottomTitle(): String {
            return bottomTitle
        }

        fun getSheetContent(): ArrayList<ActionSheetEntity> {
            return sheetContent
        }

        fun isUseOneListener(): Boolean {
            return isUseOneListener
        }

        fun getCurrentSheet(): ActionSheetEntity? {
            return currentSheet
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setBottomTitle(bottomTitle: String): Builder {
            this.bottomTitle = bottomTitle
            return this
        }

        fun setSheetContent(sheetContent: ArrayList<ActionSheetEntity>): Builder {
            this.sheetContent = sheetContent
            return this
        }

        fun setIsUseOneListener(isUseOneListener: Boolean): Builder {
            this.isUseOneListener = isUseOneListener
            return this
        }

        fun setCurrentSheet(currentSheet: ActionSheetEntity?): Builder {
            this.currentSheet = currentSheet
            return this
        }

        /**
         * Only values go into the arguments, which the framework restores when the fragment is
         * recreated; listeners must be set on the returned dialog.
         */
        fun build(): CommonActionSheetDialog {
            val dialog = CommonActionSheetDialog()
            val bundle = Bundle().apply {
                putString(EXTRA_TITLE, getTitle())
                putParcelable(EXTRA_CUR_SHEET, getCurrentSheet())
                putString(EXTRA_BOTTOM_CONTENT, getBottomTitle())
                putBoolean(EXTRA_IS_USE_SAME_LISTENER, isUseOneListener())
                putParcelableArrayList(EXTRA_CONTENT, getSheetContent())
            }
            dialog.arguments = bundle
            return dialog
        }
    }
}

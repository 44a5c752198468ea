/*
 * Shows a bottom-anchored sheet of tappable rows, with an optional title and an optional bottom
 * button. The Builder packs the title, bottom text, row entities and one-listener flag into
 * fragment arguments. onCreate reads them back into fields, and onViewCreated calls initView,
 * which inflates one row per entity and wires its clicks. Click listeners are not part of the
 * arguments, so setItemListener and setBottomListener must be called on the instance before its
 * view is created; onDestroyView drops them.
 */
package com.drabevan.commonui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.drabevan.commonui.R

class ActionSheetsDialog : BaseDialogFragment() {

    companion object {
        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_BOTTOM_CONTENT = "extra_bottom_title"
        const val EXTRA_CONTENT = "extra_content"
        const val EXTRA_IS_USE_SAME_LISTENER = "extra_is_use_same_listener"
    }

    private var tvTitle: TextView? = null
    private var llTitle: FrameLayout? = null
    /**
     * Resolved from the current fragment view on each access; touching it before the fragment view
     * exists fails the cast on a null view.
     */
    private val llSheetsContainer: LinearLayout
        get() = view?.findViewById<View>(R.id.layout_sheets) as LinearLayout
    /**
     * Looked up the same way as llSheetsContainer, so it can be used only while the fragment view
     * exists.
     */
    private val tvActionSheetsBottom: AppCompatButton
        get() = view?.findViewById<View>(R.id.tv_action_sheets_bottom) as AppCompatButton
    private var mBottomClickListener: View.OnClickListener? = null
    /**
     * A null or empty title hides the title row in initView.
     */
    var mTitle: String? = ""
    var mBottomStr: String = ""
    /**
     * onCreate replaces this with the parceled list, which is null when the arguments lack
     * EXTRA_CONTENT; initView then adds no rows.
     */
    var mSheetContentList: List<ActionSheetEntity>? = ArrayList()
    /**
     * Listeners are kept in registration order; in per-item mode the listener at position i serves
     * row i.
     */
    private var mListenerList: ArrayList<OnItemClickListener>? = null
    /**
     * Read as a plain Boolean from the arguments, so it is false when the key is absent.
     */
    var mIsUseOneListener: Boolean? = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the field defaults stay: an empty title, no bottom button, no rows and
        // per-item listener mode.
        arguments?.let {
            mTitle = it.getString(EXTRA_TITLE)
            mBottomStr = it.getString(EXTRA_BOTTOM_CONTENT) ?: ""
            mSheetContentList = it.getParcelableArrayList(EXTRA_CONTENT)
            mIsUseOneListener = it.getBoolean(EXTRA_IS_USE_SAME_LISTENER)
        }
    }

    interface OnItemClickListener {
        fun onItemClickListener(view: View, actionSheetEntity: ActionSheetEntity)
    }

    /**
     * Appends rather than replaces, so the order of calls decides which row each listener serves.
     */
    fun setItemListener(listener: OnItemClickListener) {
        mListenerList = mListenerList ?: ArrayList()
        mListenerList!!.add(listener)
    }

    fun setBottomListener(listener: View.OnClickListener) {
        mBottomClickListener = listener
    }

    override fun getResLayout(): Int {
        return R.layout.public_widget_action_sheets_dialog
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return context?.let { Dialog(it, R.style.publicPickerDialog) }
            ?: super.onCreateDialog(savedInstanceState)
    }

    private fun initView() {
        tvTitle = view?.findViewById(R.id.tv_title)
        llTitle = view?.findViewById(R.id.layout_title)
        // Starts from an empty container, so only rows built from mSheetContentList are shown.
        this.llSheetsContainer.removeAllViews()
        mSheetContentList?.let { contentList ->
            val contentSize = contentList.size
            // Counted once, here; listeners added after the view is built never give more rows a
            // handler, though existing handlers read mListenerList at click time.
            val listenerSize = mListenerList?.size ?: 0
            for (index in 0 until contentList.size) {
                // Inflated without a parent, so the root layout params in the row XML are not
                // applied, and addView gives the row the container's defaults.
                val sheetView = LayoutInflater.from(
                    requireContext()
                )
                    .inflate(R.layout.public_item_action_sheets_dialog, null)
                val lineView = sheetView.findViewById<View>(R.id.view_line_bottom)
                // Hides the divider only on the last row: with 3 entities, rows 0 and 1 show it
                // and row 2 does not.
                lineView.visibility = if (index == contentSize - 1) View.GONE else View.VISIBLE
                val tvContent = sheetView.findViewById<TextView>(R.id.tv_action_sheet)
                // The tag carries the row's entity, so code holding the clicked view can recover
                // it.
                sheetView.tag = contentList[index]
                tvContent.text = contentList[index].title
                if (mIsUseOneListener != null) {
                    mIsUseOneListener?.let {
                        if (it) {
                            // One-listener mode: every row calls the first registered listener
                            // with its own entity.
                            sheetView.setOnClickListener { _view ->
                                mListenerList?.let { listener ->
                                    listener[0]?.onItemClickListener(
                                        _view,
                                        contentList[index]
                                    )
                                }
                            }
                        } else {
                            mListenerList?.let {
                                // Per-item mode: row i gets a handler only if at least i+1
                                // listeners were registered, so with 3 rows and 2 listeners the
                                // third row is not clickable.
                                if (listenerSize > index) {
                                    sheetView.setOnClickListener { _view ->
                                        mListenerList?.let { listener ->
                                            listener[index]?.onItemClickListener(
                                                _view,
                                                contentList[index]
                                            )
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
                llSheetsContainer.addView(sheetView)
            }
        }
        tvTitle?.text = mTitle
        llTitle?.visibility = if (TextUtils.isEmpty(mTitle)) View.GONE else View.VISIBLE
        // Empty bottom text hides the button, but its click listener is still set below.
        tvActionSheetsBottom.text = mBottomStr
        tvActionSheetsBottom.visibility = if (!TextUtils.isEmpty(mBottomStr)) View.VISIBLE else View.GONE
        // With no bottom listener the button only dismisses; the state-loss variant avoids the
        // exception dismiss throws after state is saved.
        tvActionSheetsBottom.setOnClickListener(mBottomClickListener ?: View.OnClickListener {
            dismissAllowingStateLoss()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners live only in these fields, so a view rebuilt later has none unless they are
        // set again.
        mListenerList?.clear()
        mListenerList = null
        mBottomClickListener = null
    }

    /**
     * Collects the dialog inputs; unset values stay as empty strings, an empty list and false, and
     * each build call creates a new dialog.
     */
    class Builder {
        private var titleText: String = ""
        private var bottomTitleText: String = ""
        private var sheetContentList: ArrayList<ActionSheetEntity> = ArrayList()
        private var useOneListener: Boolean = false

        fun getTitle(): String {
            return titleText
        }

        fun getBottomTitle(): String {
            return bottomTitleText
        }

        fun getSheetContent(): ArrayList<ActionSheetEntity> {
            return sheetContentList
        }

        fun isUseOneListener(): Boolean {
            return useOneListener
        }

        fun setTitle(title: String): Builder {
            this.titleText = title
            return this
        }

        fun setBottomTitle(bottomTitle: String): Builder {
            this.bottomTitleText = bottomTitle
            return this
        }

        fun setSheetContent(sheetContent: ArrayList<ActionSheetEntity>): Builder {
            this.sheetContentList = sheetContent
            return this
        }

        fun setIsUseOneListener(isUseOneListener: Boolean): Builder {
            this.useOneListener = isUseOneListener
            return this
        }

        fun build(): ActionSheetsDialog {
            val dialog = ActionSheetsDialog()
            val args = Bundle()
            args.putString(EXTRA_TITLE, getTitle())
            args.putString(EXTRA_BOTTOM_CONTENT, getBottomTitle())
            args.putBoolean(EXTRA_IS_USE_SAME_LISTENER, isUseOneListener())
            // Entities travel as a parcelable list, so ActionSheetEntity must be Parcelable and
            // the rows come back with the arguments when the fragment is recreated.
            args.putParcelableArrayList(EXTRA_CONTENT, getSheetContent())
            dialog.arguments = args
            return dialog
        }
    }


}

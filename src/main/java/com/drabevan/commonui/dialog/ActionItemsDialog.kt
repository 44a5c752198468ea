/*
 * Shows a full-screen, bottom-anchored dialog that lists tappable actions, either as centered text
 * rows or as icon-plus-text rows. Builder collects the title, actions, listener, checked position
 * and view type, and build() copies them onto a new dialog. When the view is created, initView
 * hides the title and divider if the title is empty. It then inflates one row per stored action
 * and tags each row with its index, so the click listener gets that index as its "which" argument.
 * Tapping the background dismisses the dialog, and dismissal empties the action list.
 */
package com.drabevan.commonui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import com.drabevan.commonui.R

/**
 * Implements DialogInterface so the dialog can pass itself to OnClickListener.onClick, and
 * cancel() here simply dismisses.
 */
class ActionItemsDialog : DialogFragment(), DialogInterface {
    companion object {
        const val VIEW_TYPE_CENTER_TEXT = 100
        const val VIEW_TYPE_WITH_ICON = 101
    }

    /**
     * Each pair holds a drawable resource id (first) and a label (second). List order is both the
     * row order and the index reported to the listener.
     */
    private val mActionContentList: MutableList<Pair<Int, String>> = ArrayList()
    private var mTitle: String? = null

    private var onClickListener: DialogInterface.OnClickListener? = null

    /**
     * Index of the row whose label is drawn in the primary color; -1 matches no row because row
     * indices start at 0.
     */
    var defaultCheckPosition = -1

    /**
     * Read only in onCreateView and initView, so it must be set before the view is created. A
     * value other than the two constants produces no rows.
     */
    var viewType = VIEW_TYPE_WITH_ICON

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(R.style.publicFullDialogStyle, R.style.publicFullDialogStyle)
    }

    /**
     * The window matches the parent in both directions with bottom gravity, so the root
     * FrameLayout covers the screen and taps outside the action rows reach its dismiss listener.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window!!
        val windowParams = window.attributes
        windowParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        windowParams.height = FrameLayout.LayoutParams.MATCH_PARENT
        windowParams.gravity = Gravity.BOTTOM
        window.attributes = windowParams
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val rootView = inflater.inflate(R.layout.public_dialog_action_items_layout, container, false)
        val vRoot = rootView.findViewById<FrameLayout>(R.id.root_view)
        // Any tap not consumed by a child view, such as an action row, closes the dialog.
        vRoot.setOnClickListener { view -> dismiss(view) }
        val llContainer = rootView.findViewById<LinearLayout>(R.id.layout_container)
        // Icon rows are left-aligned and every other view type is centered.
        llContainer.gravity = if (viewType == VIEW_TYPE_WITH_ICON) Gravity.LEFT else Gravity.CENTER
        initView(rootView)
        return rootView
    }

    private fun dismiss(view: View) {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    fun addAction(actionIconID: Int, actionName: String) {
        val actionItem = Pair(actionIconID, actionName)
        mActionContentList.add(actionItem)
    }

    /**
     * Replaces the current actions rather than appending to them; a null argument throws
     * NullPointerException through the !!.
     */
    fun addActionAll(actionList: List<Pair<Int, String>>?) {
        mActionContentList.clear()
        mActionContentList.addAll(actionList!!)
    }

    fun setTitle(title: String?) {
        mTitle = title
    }

    fun setOnClickListener(onClickListener: DialogInterface.OnClickListener?) {
        this.onClickListener = onClickListener
    }

    private fun initView(rootView: View) {
        val tvTitle = rootView.findViewById<TextView>(R.id.tv_title)
        if (TextUtils.isEmpty(mTitle)) {
            tvTitle.visibility = View.GONE
            val line = rootView.findViewById<View>(R.id.horizontal_line)
            line.visibility = View.GONE
        } else {
            tvTitle.text = mTitle
        }

        val llActionContainer = rootView.findViewById<LinearLayout>(R.id.ll_action_container)
        if (viewType == VIEW_TYPE_CENTER_TEXT) {
            buildCenterTextView(llActionContainer)
        } else if (viewType == VIEW_TYPE_WITH_ICON) {
            buildIconView(llActionContainer)
        }
    }

    private fun buildCenterTextView(actionContainer: LinearLayout) {
        val actionNum = mActionContentList.size
        for (i in 0 until actionNum) {
            val actionItemView =
                LayoutInflater.from(context).inflate(R.layout.public_dialog_action_item_layout_center, actionContainer, false)
            val actionItem = mActionContentList[i]
            val tvActionName = actionItemView.findViewById<TextView>(R.id.tv_action_name)
            // For example, with three actions and defaultCheckPosition 1, only the second label
            // gets the primary color and the others get the 333333 color.
            tvActionName.setTextColor(resources.getColor(if (i == defaultCheckPosition) R.color.public_colorPrimary else R.color.public_color_333333))
            tvActionName.text = actionItem.second

            // The tag carries the row index, which the click lambda casts back to Int and passes
            // as "which".
            actionItemView.tag = i
            actionItemView.setOnClickListener { view: View ->
                if (onClickListener != null) {
                    onClickListener!!.onClick(this, view.tag as Int)
                }
            }

            // The params are non-null because inflate received the container as parent with
            // attachToRoot false. Each row gets full width and the px60 dimension as its height.
            val layoutParams = actionItemView.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = actionContainer.resources.getDimension(R.dimen.px60).toInt()
            actionContainer.addView(actionItemView)
        }
    }

    private fun buildIconView(actionContainer: LinearLayout) {
        val actionNum = mActionContentList.size
        for (i in 0 until actionNum) {
            val actionItemView =
                LayoutInflater.from(context).inflate(R.layout.public_dialog_action_item_layout, actionContainer, false)
            val actionItem = mActionContentList[i]
            val ivIcon = actionItemView.findViewById<ImageView>(R.id.iv_left)
            ivIcon.setImageResource(actionItem.first)
            val tvActionName = actionItemView.findViewById<TextView>(R.id.tv_action_name)
            tvActionName.setTextColor(resources.getColor(if (i == defaultCheckPosition) R.color.public_colorPrimary else R.color.public_color_333333))
            tvActionName.text = actionItem.second

            actionItemView.tag = i
            actionItemView.setOnClickListener { view: View ->
                if (onClickListener != null) {
                    onClickListener!!.onClick(this, view.tag as Int)
                }
            }
            actionContainer.addView(actionItemView)
        }
    }

    override fun cancel() {
        dismiss()
    }

    /**
     * Because the list is cleared here, showing the same instance again renders no rows unless
     * actions are added again.
     */
    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        if (mActionContentList != null) {
            mActionContentList.clear()
        }
    }

    /**
     * Collects the settings with chainable setters and transfers them to a new ActionItemsDialog
     * in build().
     */
    class Builder {
        private val mActionContentList: MutableList<Pair<Int, String>> = ArrayList()
        private var mTitle: String? = null

        private var onClickListener: DialogInterface.OnClickListener? = null

        private var checkedPosition = -1

        private var viewType = VIEW_TYPE_WITH_ICON

        fun setViewType(viewType: Int): Builder {
            this.viewType = viewType
            return this
        }

        /**
         * Text-only actions store -1 as their icon id.
         */
        fun addAction(actionName: String): Builder {
            addAction(-1, actionName)
            return this
        }

        fun addAction(@DrawableRes actionIconID: Int, actionName: String): Builder {
            val actionItem = Pair(actionIconID, actionName)
            mActionContentList.add(actionItem)
            return this
        }

        /**
         * Appends the names in array order, each with icon id -1, after any actions already added.
         */
        fun addActions(actionNames: Array<String>): Builder {
            for (str in actionNames) {
                val actionItem = Pair(-1, str)
                mActionContentList.add(actionItem)
            }
            return this
        }

        fun addActionClickListener(onItemClickListener: DialogInterface.OnClickListener?): Builder {
            onClickListener = onItemClickListener
            return this
        }

        fun setTitle(title: String?): Builder {
            mTitle = title
            return this
        }

        fun setDefaultChecked(position: Int): Builder {
            checkedPosition = position
            return this
        }

        fun build(): ActionItemsDialog {
            val dialog = ActionItemsDialog()
            dialog.setTitle(mTitle)
            dialog.addActionAll(mActionContentList)
            dialog.setOnClickListener(onClickListener)
            dialog.defaultCheckPosition = checkedPosition
            dialog.viewType = viewType
            // addActionAll copied the entries into the dialog's own list, so clearing here leaves
            // the dialog's list untouched. The title, listener, checked position and view type
            // stay set for the next build().
            mActionContentList.clear()
            return dialog
        }
    }
}

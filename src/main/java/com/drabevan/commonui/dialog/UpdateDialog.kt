/*
 * Shows a full-width, bottom-anchored update prompt whose title, button labels, icon, force flag
 * and change entries are stored by chained setters before showing. Once the fragment's view
 * exists, onViewCreated copies that state into the views, binds the entries through
 * UpdateLogAdapter, and wires the buttons to the cancel and confirm callbacks. As an IWindow it
 * can be shown from an Activity, report whether it is visible, and notify a listener after it is
 * dismissed.
 */
package com.drabevan.commonui.dialog

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drabevan.commonui.R
import com.drabevan.commonui.dialog.prioty.IWindow
import com.drabevan.commonui.dialog.prioty.OnWindowDismissListener
import java.util.UUID

class UpdateDialog(
    private val cancel: (DialogFragment) -> Unit = {},
    private val confirm: (DialogFragment) -> Unit = {}
): BaseDialogFragment(), IWindow {

    private lateinit var tvTitle: TextView
    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView
    private lateinit var ivLine: View
    private lateinit var ivIcon: ImageView
    private lateinit var recycleView: RecyclerView

    private lateinit var mAdapter: UpdateLogAdapter

    private var onWindowDismissListener: OnWindowDismissListener? = null

    // When true, initView hides the cancel button and its divider, so confirm is the only button
    // left.
    private var isForce = false
    private var title = ""
    private var leftBtnText = ""
    private var rightBtnText = ""

    private var iconUrl = ""
    private var iconId = -1
    private val updateLogs = mutableListOf<UpdateLog>()

    // Setters only store values and return the dialog for chaining; the views read them once in
    // onViewCreated, so later calls do not update a dialog already on screen.
    fun iconUrl(url: String): UpdateDialog {
        this.iconUrl = url
        return this
    }

    fun iconId(iconId: Int): UpdateDialog {
        this.iconId = iconId
        return this
    }

    // Copies the entries, so later edits to the caller's list do not reach the dialog.
    fun updateLogs(updateLogs: List<UpdateLog>): UpdateDialog {
        this.updateLogs.clear()
        this.updateLogs.addAll(updateLogs)
        return this
    }

    fun leftBtnText(leftBtnText: String): UpdateDialog {
        this.leftBtnText = leftBtnText
        return this
    }

    fun rightBtnText(rightBtnText: String): UpdateDialog {
        this.rightBtnText = rightBtnText
        return this
    }

    fun title(title: String): UpdateDialog {
        this.title = title
        return this
    }

    fun isForce(isForce: Boolean): UpdateDialog {
        this.isForce = isForce
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initView assigns the lateinit views that initData and initListener then
        // use.
        initView(view)
        initData()
        initListener()
    }

    private fun initView(view: View) {
        tvTitle = view.findViewById(R.id.tv_title)
        tvCancel = view.findViewById(R.id.tv_cancel)
        tvConfirm = view.findViewById(R.id.tv_confirm)
        ivLine = view.findViewById(R.id.line1)
        ivIcon = view.findViewById(R.id.iv_icon)
        recycleView = view.findViewById(R.id.recyclerview)

        ivLine.visibility = if (isForce) View.GONE else View.VISIBLE
        tvCancel.visibility = if (isForce) View.GONE else View.VISIBLE

        // Cancel is gone, so the confirm button's start is constrained to the parent (0 is
        // ConstraintLayout's PARENT_ID).
        if (isForce) {
            val layoutParams = tvConfirm.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.startToStart = 0
            tvConfirm.layoutParams = layoutParams
        }

        mAdapter = UpdateLogAdapter()
        recycleView.layoutManager = LinearLayoutManager(recycleView.context)
        recycleView.setHasFixedSize(true)
        recycleView.adapter = mAdapter
        mAdapter.submitList(updateLogs)
    }

    private fun initData() {
        tvTitle.text = title
        tvCancel.text = leftBtnText
        tvConfirm.text = rightBtnText
        // A resource id other than -1 wins over a non-blank URL; with neither, the icon is removed
        // from the layout.
        if (iconId != -1) {
            Glide.with(this).load(iconId).into(ivIcon)
            ivIcon.visibility = View.VISIBLE
        } else if (iconUrl.isNotBlank()) {
            Glide.with(this).load(iconUrl).into(ivIcon)
            ivIcon.visibility = View.VISIBLE
        } else {
            ivIcon.visibility = View.GONE
        }

        // 调整 titles 的 marginTop
        val topMarginResId = if (ivIcon.visibility == View.VISIBLE) R.dimen.px5 else R.dimen.px26
        // getDimension gives pixels as a float, truncated here; with no context the raw 5 or 26
        // pixels apply, for example 26 when the icon is gone.
        val topMargin: Int = context?.resources?.getDimension(topMarginResId)?.toInt() ?: if (ivIcon.visibility == View.VISIBLE) 5 else 26
        val titleLayoutParams = tvTitle.layoutParams as ConstraintLayout.LayoutParams
        titleLayoutParams.setMargins(
            titleLayoutParams.leftMargin, topMargin,
            titleLayoutParams.rightMargin, titleLayoutParams.bottomMargin
        )
        tvTitle.layoutParams = titleLayoutParams
    }

    private fun initListener() {
        // Dismisses before calling cancel; the state-loss variant does not throw if state was
        // already saved.
        tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
            cancel(this@UpdateDialog)
        }

        // Confirm does not dismiss; the confirm callback receives the dialog and decides whether
        // to close it.
        tvConfirm.setOnClickListener {
            confirm(this)
        }
    }

    override fun getResLayout(): Int {
        return R.layout.public_update_dialog
    }

    override fun paddingLeft(): Int = context?.resources?.getDimension(R.dimen.px15)?.toInt() ?: 15

    override fun paddingRight(): Int = context?.resources?.getDimension(R.dimen.px15)?.toInt() ?: 15

    override fun paddingBottom(): Int = context?.resources?.getDimension(R.dimen.px15)?.toInt() ?: 15

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getGravity(): Int = Gravity.BOTTOM

    // Touches outside never close the dialog, so in force mode confirm is the only visible
    // control.
    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    // Anything but a FragmentActivity is ignored; a random tag keeps instances from sharing one.
    override fun show(activity: Activity?) {
        if (activity is FragmentActivity) {
            show(activity.supportFragmentManager, UUID.randomUUID().toString())
        }
    }

    override fun isShowing(): Boolean = isVisible

    override fun setOnWindowDismissListener(onWindowDismissListener: OnWindowDismissListener) {
        this.onWindowDismissListener = onWindowDismissListener
    }

    // The listener runs after the base dismissal handling, on every dismissal path including
    // cancel.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onWindowDismissListener?.onWindowDismiss()
    }
}

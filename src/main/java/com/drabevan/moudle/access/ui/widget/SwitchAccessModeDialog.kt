/*
 * Shows a bottom-anchored list dialog of access modes and marks the one equal to
 * currentAccessMode. The list is taken from AccessPageRouteManager's base data. In onViewCreated,
 * each JSONObject gets an "accessNetTitle" derived from its "accessModeId", and only then is the
 * lazily built adapter attached, whose convert reads that title back. The click listener is read
 * once, when the adapter is first created. So setOnItemClickListener has to be called before the
 * dialog's view is created. onResume styles the window each time the fragment resumes.
 */
package com.drabevan.moudle.access.ui.widget

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drabevan.moudle.access.R
import com.drabevan.moudle.access.ui.AccessPageRouteManager
import com.drabevan.moudle.access.utils.RxTextUtils

class SwitchAccessModeDialog : DialogFragment() {

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Read once, when the fragment is constructed. Rows compare their accessModeId against this
     * value, so it must be reassigned before rows bind for another mode to be marked.
     */
    var currentAccessMode: String = AccessPageRouteManager.accessMode
    /**
     * toMutableList gives a new list, but its elements are the same JSONObject instances, so the
     * titles put in onViewCreated are written into those shared objects. The list is null when the
     * base data or the link list is null, and then no rows are shown.
     */
    var accessModelList: MutableList<JSONObject>? =
        AccessPageRouteManager.getBaseData()?.androidAccessLink?.toMutableList()

    /**
     * The listener field is copied here on first access, which happens in onViewCreated. A
     * listener set after that point never reaches the adapter.
     */
    private val adapter: BaseQuickAdapter<JSONObject, BaseViewHolder> by lazy {
        val baseQuickAdapter =
            object : BaseQuickAdapter<JSONObject, BaseViewHolder>(
                R.layout.access_item_switch_access,
                accessModelList
            ) {
                @SuppressLint("SetTextI18n")
                override fun convert(holder: BaseViewHolder, item: JSONObject) {
                    val accessTitle = item!!.getString("accessNetTitle")
                    val accessModeId = item!!.getString("accessModeId")
                    // Only a row whose id equals currentAccessMode shows the line view, the grey
                    // background and the extra label.
                    val isCheck = currentAccessMode == accessModeId

                    val tv = holder.getViewOrNull<TextView>(R.id.tv_name)
                    holder.setVisible(R.id.line, isCheck)
                    if (isCheck) {
                        tv?.setBackgroundColor(Color.parseColor("#F8F8F8"))
                        // The title is followed by a second line with the "current" string, drawn
                        // in grey at 0.8 of the normal text size.
                        tv?.text = RxTextUtils.getBuilder(accessTitle)
                            .append("\n" + getString(R.string.access_current))
                            .setForegroundColor(Color.parseColor("#666666"))
                            .setProportion(0.8f)
                            .create()
                    } else {
                        tv?.setBackgroundColor(Color.parseColor("#FFFFFF"))
                        tv?.text = accessTitle
                    }
                }
            }
        baseQuickAdapter.setOnItemClickListener(onItemClickListener)
        return@lazy baseQuickAdapter
    }

    /**
     * Matching ignores case and checks "ble" first. So "BLE_zigbee" yields the ble title,
     * "zigbee_x" yields the zigbee title, and anything else yields an empty title.
     */
    fun getAccessTitleByMode(accessMode: String): String {
        return when {
            accessMode.startsWith("ble", ignoreCase = true) -> getString(R.string.access_net_mode_ble)
            accessMode.startsWith("zigbee", ignoreCase = true) -> getString(R.string.access_net_mode_zigbee)
            else -> ""
        }
    }

    companion object {
        /**
         * Only the "ble_zigbee" prefix maps to the ble icon. A plain "ble" matches neither branch
         * and returns 0.
         */
        fun getAccessIconById(accessMode: String): Int {
            return when {
                accessMode.startsWith("ble_zigbee", ignoreCase = true) -> R.drawable.access_icon_ble
                accessMode.startsWith("zigbee", ignoreCase = true) -> R.drawable.access_icon_zigbee
                else -> 0
            }
        }
    }

    fun getWidth(): Int {
        // Converts the px360 dimension to pixels and truncates the fraction, so 359.7 becomes 359.
        return resources.getDimension(R.dimen.px360).toInt()
    }

    fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    private fun getScreenHeight(): Int {
        //获取屏幕的高度
        return resources.displayMetrics.heightPixels  //高度
    }

    fun show(activity: FragmentActivity) {
        // The tag is the class's toString, e.g. "class
        // com.drabevan.moudle.access.ui.widget.SwitchAccessModeDialog".
        super.show(activity.supportFragmentManager, this.javaClass.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no attachToRoot argument, inflate attaches the layout to container whenever
        // container is non-null.
        return inflater.inflate(R.layout.access_bottom_list_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This has to run before the adapter is attached below, because convert reads
        // "accessNetTitle" for every row.
        accessModelList?.forEach {
            // If "accessModeId" is missing, the template produces the text "null". That matches
            // neither prefix, so the title becomes empty.
            it.put("accessNetTitle", getAccessTitleByMode("${it["accessModeId"]}"))
        }

        this.view?.findViewById<TextView>(R.id.tv_bottom_dialog_title).let {
            it?.text = getString(R.string.access_switch_wifi)
        }
        this.view?.findViewById<RecyclerView>(R.id.rv_item_content).let {
            it?.adapter = adapter
        }
    }

    fun getOnItemClickListener(): OnItemClickListener? {
        return onItemClickListener
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onResume() {
        super.onResume()
        val dialog = dialog ?: return

        dialog.window ?: return
        val params = dialog.window!!.attributes
        //设置透明度，值范围从 0.0 到 1.0
        params.dimAmount = 0.5f
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))

        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_DIM_BEHIND,
            WindowManager.LayoutParams.FLAG_DIM_BEHIND
        )
        // verticalMargin is a fraction of the screen height. In landscape, 0.1 lifts the
        // bottom-gravity dialog by a tenth of the height.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.verticalMargin = 0.1f
        }
        params.gravity = Gravity.BOTTOM
        dialog.window!!.attributes = params
        // Size is set after the attributes are written back, so the width and height given here
        // take effect last.
        dialog.window!!.setLayout(getWidth(), getHeight())
    }
}

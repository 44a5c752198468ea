/*
 * A dialog that lists CheckableItem rows in a RecyclerView, each showing a checkbox image and a
 * title. Tapping a row changes selection in place: in radio mode only the tapped row stays
 * selected, otherwise that row is toggled. The index listener is then told which row was tapped.
 * The right button hands the whole list to the button listener, and the left button dismisses. The
 * adapter is only assigned in initRv, so data setters and rightBtnState need initView to have run
 * first.
 */
package com.drabevan.commonui.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drabevan.commonui.R
import org.jetbrains.anko.sdk27.coroutines.onClick

open class PublicCheckableDialog(context: Context) : BaseDialog(context) {

    var listener: OnDialogBtnClickListener? = null
    var indexListener: OnIndexPickListener? = null
    /**
     * Only setSingleItemData sets this to true; nothing shown resets it, so later setSelectItem
     * calls keep radio behaviour.
     */
    private var isRadio = false

    lateinit var listView: RecyclerView
    private lateinit var adapter: BaseQuickAdapter<CheckableItem,BaseViewHolder>

    override fun getResLayout(): Int {
        return R.layout.public_layour_rv
    }

    override fun initView(view: View) {
        listView = view.findViewById(R.id.listView)
        initRv()
    }

    private fun initRv() {
        listView.layoutManager = LinearLayoutManager(context)
        listView.itemAnimator = DefaultItemAnimator()
        adapter = object : BaseQuickAdapter<CheckableItem,BaseViewHolder>(R.layout.public_item_checkable_dialog){
            override fun convert(helper: BaseViewHolder, item: CheckableItem) {
                helper
                    .setImageResource(R.id.iv_check_box, if (item.isSelected) R.mipmap.public_checkbox_selected else R.mipmap.public_checkbox_unselected)
                    .setText(R.id.tv_item_content, item.title)
            }
        }
        listView.adapter = adapter
        adapter.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                if (isRadio){
                    // Selects only the tapped index; e.g. rows [A selected, B], tapping 1 leaves A
                    // false and B true, so every row is redrawn.
                    adapter.data.forEachIndexed { index, any ->
                        if (any is CheckableItem){
                            any.isSelected = i == index
                        }
                    }
                    adapter.notifyDataSetChanged()
                }else{
                    val mItem = adapter.getItem(i) as CheckableItem
                    mItem.isSelected = !mItem.isSelected
                    adapter.notifyItemChanged(i)
                }
                // Runs after the selection change, so the item passed already carries its new
                // isSelected value.
                indexListener?.onTimeIndexPicker(i,adapter.getItem(i) as CheckableItem)
            }
        })

        tvRight.onClick {
            // Passes every item, selected or not; callers must filter by isSelected themselves.
            listener?.onDialogBtnClick((adapter.data as List<CheckableItem>))
        }
        tvLeft.onClick { dismiss() }
    }

    /**
     * Disables the right button when no item is selected and enables it otherwise.
     */
    fun rightBtnState() {
        //无选择时,确定按钮无效
        if (adapter.data.none { (it as CheckableItem).isSelected }) {
            setRightEnable(false)
        } else {
            setRightEnable(true)
        }
    }

    fun setSelectItem(mutableList :MutableList<CheckableItem>){
        adapter.setNewData(mutableList)
    }

    @Throws(Throwable::class)
    fun setSingleItemData(mutableList :MutableList<CheckableItem>){
        val data = mutableList.filter { it.isSelected }
        // Throws before isRadio or the adapter data change, so the dialog keeps its previous mode
        // and list.
        if (data.size > 1)throw Throwable("radio mode :selected data size > 1")
        isRadio = true
        adapter.setNewData(mutableList)
    }

    data class CheckableItem(
            var title: String,
            var isSelected: Boolean = false
    )


    interface OnDialogBtnClickListener {
        fun onDialogBtnClick(itemList: List<CheckableItem>)
    }

    interface OnIndexPickListener{
        fun onTimeIndexPicker(index: Int,itrm:CheckableItem)
    }

    companion object
}

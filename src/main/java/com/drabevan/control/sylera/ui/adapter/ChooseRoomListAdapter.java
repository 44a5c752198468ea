/*
 * Renders selectable room names from main_room_item, coloring each name by the item's isCheck flag
 * and exposing item_view as the child-click target.
 */
package com.drabevan.control.sylera.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabevan.control.sylera.R;
import com.ixrotec.common.bean.PositionInfoChildBean;

public class ChooseRoomListAdapter extends BaseQuickAdapter<PositionInfoChildBean, BaseViewHolder> {
    public ChooseRoomListAdapter() {
        super(R.layout.main_room_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PositionInfoChildBean item) {
        addChildClickViewIds(R.id.item_view);

        TextView textView = holder.getView(R.id.room_name_tv);
        // setSelected mirrors isCheck so that state-based drawables in the layout can follow it;
        // the text color is then set explicitly, white when checked and translucent black
        // otherwise.
        textView.setSelected(item.isCheck);
        if (item.isCheck) {
            textView.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            textView.setTextColor(Color.parseColor("#99000000"));
        }
        holder.setText(R.id.room_name_tv, item.positionName);

    }

}

/*
 * Lists positions with a check image and a bold name for checked entries. setSelect marks the
 * entries whose positionId equals the given id and then redraws everything.
 */
package com.drabevan.control.sylera.ui.adapter;

import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabevan.control.sylera.R;
import com.ixrotec.common.bean.PositionInfoChildBean;

import java.util.List;

public class LumiPositionListAdapter extends BaseQuickAdapter<PositionInfoChildBean, BaseViewHolder> {
    public LumiPositionListAdapter() {
        super(R.layout.lumi_position_list_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PositionInfoChildBean item) {
        TextView textView = holder.getView(R.id.room_name_tv);
        textView.setText(item.positionName);

        ImageView ivCheck = holder.getView(R.id.check_tv);
        ivCheck.setSelected(item.isCheck);

        TextPaint tp = textView.getPaint();
        // The fake-bold flag lives on the TextView's paint, and recycled rows keep that paint, so
        // the flag is set explicitly in both branches.
        if (item.isCheck) {
            tp.setFakeBoldText(true);//加粗
        } else {
            tp.setFakeBoldText(false);//取消加粗
        }
    }

    /**
     * Sets each entry's isCheck to whether its positionId equals the argument. An id that matches
     * nothing clears every mark, and entries with duplicate ids are all marked.
     */
    public void setSelect(String positionId) {
        List<PositionInfoChildBean> mDatas = getData();
        if (!CollectionUtils.isEmpty(mDatas)) {
            for (int i = 0; i < mDatas.size(); i++) {
                PositionInfoChildBean bean = mDatas.get(i);
                bean.isCheck = StringUtils.equals(bean.positionId, positionId);
            }
        }
        // Runs even when the list is empty.
        notifyDataSetChanged();
    }

}

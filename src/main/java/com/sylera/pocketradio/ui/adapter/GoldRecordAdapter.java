/*
 * Lists gold records, where each row shows the task name, a signed amount and the creation time.
 */
package com.sylera.pocketradio.ui.adapter;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.bean.GoldRecordBean;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GoldRecordAdapter extends BaseQuickAdapter<GoldRecordBean, BaseViewHolder> {

    public GoldRecordAdapter() {
        super(R.layout.item_goldrecord_layout);

    }

    @Override
    protected void convert(BaseViewHolder holder, GoldRecordBean item) {
        bindView1(holder, item);
    }

    private void bindView1(BaseViewHolder holder, GoldRecordBean item) {

        holder.setText(R.id.tvTaskName, "" + item.taskName);

        // Type 0 gets a plus sign and any other type a minus; for example, type 1 with number 50
        // shows "-50".
        holder.setText(R.id.tvPrice, "" + (item.getType() == 0 ? "+" : "-") + item.getNumber());

        // createTime is read as epoch milliseconds and formatted in the device's default time
        // zone.
        holder.setText(R.id.tvTime, TimeUtils.millis2String(item.getCreateTime(), "yyyy年MM月dd日 HH:mm:ss"));

    }

}

/*
 * Lists DoctorEquityBean records. Each row shows where the benefit came from, its creation time,
 * and a status tag whose text, background and text colours follow useState.
 */
package com.sylera.pocketradio.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.bean.DoctorEquityBean;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class EquityTypeListAdapter extends BaseQuickAdapter<DoctorEquityBean, BaseViewHolder> {

    public EquityTypeListAdapter() {
        super(R.layout.item_equity_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorEquityBean item) {

        TextView tvLab = helper.getView(R.id.tvLab);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvTime = helper.getView(R.id.tvTime);

        // Source codes 1, 2 and 3 map to fixed labels: bought by the user, given with a
        // membership, or given as a benefit. Any other code leaves the title text unchanged.
        if(item.source==1){
            tvTitle.setText("用户购买");
        }else if(item.source==2){
            tvTitle.setText("会员赠送");
        }else if(item.source==3){
            tvTitle.setText("权益赠送");
        }

        // createTime is read as epoch milliseconds and formatted with a pattern that runs from
        // year down to seconds. Concatenating with an empty string turns the result into a String.
        tvTime.setText(""+ TimeUtils.millis2String(item.createTime,"yyyy年MM月dd日 HH:mm:ss"));


        // useState -1 shows an expired tag with grey text, 0 shows a pending tag and 1 a used tag,
        // both with orange titles and dark times. Any other value leaves the tag and the colours
        // unchanged.
        if (item.useState == -1) {
            tvLab.setText("过期");
            tvLab.setBackgroundResource(R.drawable.shape_eq_3);
            tvTitle.setTextColor(Color.parseColor("#999999"));
            tvTime.setTextColor(Color.parseColor("#999999"));
        } else if (item.useState == 0) {
            tvLab.setText("待使用");
            tvLab.setBackgroundResource(R.drawable.shape_eq_2);
            tvTitle.setTextColor(Color.parseColor("#FF9B00"));
            tvTime.setTextColor(Color.parseColor("#361605"));
        } else if (item.useState == 1) {
            tvLab.setText("使用");
            tvLab.setBackgroundResource(R.drawable.shape_eq_1);
            tvTitle.setTextColor(Color.parseColor("#FF9B00"));
            tvTime.setTextColor(Color.parseColor("#361605"));
        }

    }


}

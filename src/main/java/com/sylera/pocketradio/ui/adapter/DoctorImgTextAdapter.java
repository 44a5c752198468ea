/*
 * Fills item_doctorimgtext_layout rows with each order's creation time, formatted as a yyyy/MM/dd
 * date in tvTime.
 */
package com.sylera.pocketradio.ui.adapter;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.bean.DoctorImgTextInfoBean;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 图文订单adapter
 */
public class DoctorImgTextAdapter extends BaseQuickAdapter<DoctorImgTextInfoBean, BaseViewHolder> {

    public DoctorImgTextAdapter() {
        super(R.layout.item_doctorimgtext_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorImgTextInfoBean item) {
        // A null createTime sets empty text so a recycled row does not keep an old date; otherwise
        // the millisecond timestamp is formatted in the device's default time zone.
        if (item.createTime == null) {
            helper.setText(R.id.tvTime,"");
        } else {
            String timeStr = TimeUtils.millis2String(item.createTime.longValue(),"yyyy/MM/dd");
            helper.setText(R.id.tvTime,timeStr);
        }

    }
}

/*
 * Fills medical-record rows with a "department | doctor" title, a "diagnosis, description" body
 * and a creation date. String.format writes any null field as the text "null".
 */
package com.sylera.pocketradio.ui.adapter;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.bean.MedicRecordsInfo;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MediaRecordsAdapter extends BaseQuickAdapter<MedicRecordsInfo, BaseViewHolder> {

    public MediaRecordsAdapter() {
        super(R.layout.item_mediarecord_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, MedicRecordsInfo t) {
        holder.setText(R.id.tvTitle, String.format("%s | %s", t.doctorDept, t.doctorName));
        holder.setText(R.id.tvContent, String.format("%s, %s", t.diagnose, t.diseaseDescn));
        // A missing timestamp clears the time text, which a recycled row would otherwise keep from
        // its previous record. Otherwise the millis are formatted as year/month/day.
        if (t.createTime == null) {
            holder.setText(R.id.tvTime, "");
        } else {
            holder.setText(R.id.tvTime, TimeUtils.millis2String(t.createTime, "yyyy/MM/dd"));
        }
    }
}

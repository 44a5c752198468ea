/*
 * Shows a sectioned, paginated list of consultation entries: convertHeader fills the section
 * header, and convert binds type 1 rows with avatar, creation date, nickname and state-dependent
 * markers. LoadMoreModule lets the base adapter add pages at the end of the list.
 */
package com.sylera.pocketradio.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.result.ConsultListResult;
import com.sylera.pocketradio.model.section.ListenerAttentivelySectionEntity;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.util.DateUtils;
import com.ixrotec.common.util.GlideUtils;

public class ListenerAttentivelyListAdapter extends BaseSectionQuickAdapter<ListenerAttentivelySectionEntity, BaseViewHolder> implements LoadMoreModule {
    public ListenerAttentivelyListAdapter() {
        super(R.layout.item_album_header, null);

        addItemType(1, R.layout.item_listeneratt_layout);
    }

    @Override
    protected void convertHeader(@NonNull BaseViewHolder helper, ListenerAttentivelySectionEntity item) {
        // Empty headers are normalized to "" on the item and then hidden.
        if (TextUtils.isEmpty(item.header))
            item.header = "";

        helper.setText(R.id.tv_header, item.header);
        helper.setGone(R.id.tv_header, TextUtils.isEmpty(item.header));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ListenerAttentivelySectionEntity item) {
        switch (item.getItemType()) {
            case 1: {
                bindTemplate1(helper, item);
            }
            break;
        }
    }

    private void bindTemplate1(@NonNull BaseViewHolder helper, ListenerAttentivelySectionEntity item) {
        ConsultListResult.ListBean data = item.t;
        ImageView ivHead = helper.getView(R.id.ivHead);
        GlideUtils.setImage(ivHead.getContext(), ivHead, data.avatar, R.drawable.transparent);
        // A creation time of 0 leaves the date blank; otherwise the time is formatted with a
        // leading space as " yyyy/MM/dd".
        helper.setText(R.id.tvTime, data.getCreateTime() == 0 ? "" : TimeUtils.millis2String(data.getCreateTime(), " yyyy/MM/dd"));
        // tvHb shows only for state -1, the same state that colors the nickname with the red color
        // resource below.
        helper.setGone(R.id.tvHb, data.state != -1);

        TextView minutes_tv = helper.getView(R.id.minutes_tv);
        // Only state 0 shows the duration that DateUtils.getTimeExpend computes from createTime to
        // updateTime; other states hide it.
        if (data.state == 0) {
            minutes_tv.setVisibility(View.VISIBLE);
            minutes_tv.setText(DateUtils.getTimeExpend(data.createTime, data.updateTime));
        } else {
            minutes_tv.setVisibility(View.GONE);
        }

        TextView tvContent = helper.getView(R.id.tvContent);
        tvContent.setText(StringUtils.isEmpty(data.nick) ? "" : data.nick);
        tvContent.setTextColor(tvContent.getResources().getColor(data.state == -1 ? R.color.color_ff1212 : R.color.color_a361605));
    }
}

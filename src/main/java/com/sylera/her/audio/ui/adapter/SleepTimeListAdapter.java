/*
 * Lists the sleep timer choices, each row showing either a minutes text or a custom tag, plus a
 * selection marker. Selection is held in each SleepTimeBean's select flag, which convert draws,
 * resetSelect clears and getSelectSleepTimeBean reads.
 */
package com.sylera.her.audio.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sylera.her.audio.R;
import com.sylera.her.audio.model.SleepTimeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SleepTimeListAdapter extends BaseQuickAdapter<SleepTimeBean, BaseViewHolder> {

    public SleepTimeListAdapter() {
        super(R.layout.item_sleeptime);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SleepTimeBean item) {
        // Integer division turns time into whole minutes: 1800 gives 30 and 90 gives 1.
        long minutes = item.time / 60;
        helper.setText(R.id.tv_amount, minutes + " 分钟后自动停止");
        helper.getView(R.id.item_layout).setSelected(item.select);
        // 自定义标签
        TextView tvCustom = helper.getView(R.id.tv_custom);

        TextView tvAmount = helper.getView(R.id.tv_amount);

        // A positive type shows the custom tag and hides the minutes text, type 0 shows only the
        // minutes text, and a negative type hides both.
        tvCustom.setVisibility(item.type > 0 ? View.VISIBLE : View.GONE);

        tvAmount.setVisibility(item.type == 0 ? View.VISIBLE : View.GONE);

        // 选择效果显示
        helper.getView(R.id.ivSele).setVisibility(item.select ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Only the models change, so rows keep their old marker until the adapter is notified.
     */
    public void resetSelect() {
        for (SleepTimeBean model : getData()) {
            model.select = false;
        }
    }

    /**
     * Returns the first selected model in data order, or null when none is selected or the list is
     * empty.
     */
    public SleepTimeBean getSelectSleepTimeBean() {
        for (SleepTimeBean model : getData()) {
            if (model.select) {
                return model;
            }
        }
        return null;
    }

}

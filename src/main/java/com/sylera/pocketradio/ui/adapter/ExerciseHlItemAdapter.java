/*
 * Shows one row per sport result, with its step count and dateTime. Both values go through
 * String.valueOf, so setText treats them as text and never as resource IDs.
 */
package com.sylera.pocketradio.ui.adapter;

import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.result.SportListResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ExerciseHlItemAdapter extends BaseQuickAdapter<SportListResult.ListBean.ResultBean, BaseViewHolder> {

    public ExerciseHlItemAdapter() {
        super(R.layout.item_exercisehl);
    }

    @Override
    protected void convert(BaseViewHolder helper, SportListResult.ListBean.ResultBean item) {

        TextView tvSteps = helper.getView(R.id.tvSteps);
        tvSteps.setText(String.valueOf(item.step));
        TextView time = helper.getView(R.id.time);
        time.setText(String.valueOf(item.dateTime));


    }

}

/*
 * Binds each string to an item_dialog_call_select row, setting its text and choosing the icon and
 * the divider by where the item sits in the data.
 */
package com.ixrotec.common.widget.dialog.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.R;

public class CallSelectDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public CallSelectDialogAdapter() {
        super(R.layout.item_dialog_call_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_select_tv, item);
        ImageView imageView = (ImageView) helper.getView(R.id.item_select_img);
        View lineView = helper.getView(R.id.item_select_view);

        // The position comes from looking the item up in the data; row 0 gets the video icon and
        // every other row gets the phone icon.
        if (getItemPosition(item) == 0) {
            imageView.setImageResource(R.drawable.call_select_dialog_video_icon);
        } else {
            imageView.setImageResource(R.drawable.call_select_dialog_phone_icon);
        }

        // For three items the divider shows under rows 0 and 1 and is hidden under row 2. Both
        // branches set visibility because recycled views keep their earlier state.
        if (getItemPosition(item)==getData().size()-1){
            lineView.setVisibility(View.GONE);
        }else{
            lineView.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Shows a list of strings, each in a row with the notice icon and a divider below it.
 */
package com.sylera.pocketradio.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.sylera.pocketradio.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DynamicDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DynamicDialogAdapter() {
        super(R.layout.item_dialog_dynamic);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_select_tv, item);
        ImageView imageView = helper.getView(R.id.item_select_img);
        View view = helper.getView(R.id.item_select_view);

        if (getItemPosition(item) == 0) {
            imageView.setImageResource(R.drawable.ic_notice);
        } else {
            imageView.setImageResource(R.drawable.ic_notice);
        }

        // The last row hides its divider so no line is drawn under the final entry; every other
        // row sets it visible again, because recycled rows keep their old visibility.
        if (getItemPosition(item) == getData().size() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}

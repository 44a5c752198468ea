/*
 * Shows a catalog of device models, each with an image loaded from imgUrl and its deviceName, and
 * exposes item_view as the child-click target.
 */
package com.drabevan.control.sylera.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabevan.control.sylera.R;
import com.drabevan.control.sylera.model.result.AqaraModelListResult;
import com.ixrotec.common.util.GlideUtils;

public class LumiModelListAdapter extends BaseQuickAdapter<AqaraModelListResult, BaseViewHolder> {
    public LumiModelListAdapter() {
        super(R.layout.lumi_list_item_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AqaraModelListResult item) {
        addChildClickViewIds(R.id.item_view);

        ImageView ivImg = holder.getView(R.id.img);


        // GlideUtils loads imgUrl into the row's image, and the transparent drawable is passed as
        // its default image.
        GlideUtils.setImage(ivImg.getContext(), ivImg, item.imgUrl,
                R.drawable.transparent);
        holder.setText(R.id.tv, item.deviceName);


    }

}

/*
 * Binds each PermissionInfoBean to an item_permission row, using isCheck to set the selected state
 * of the title and icon and to choose between the bean's two icon resources.
 */
package com.ixrotec.common.widget.dialogfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotec.common.R;

public class PermissionItemAdapter extends BaseQuickAdapter<PermissionInfoBean, BaseViewHolder> {

    public PermissionItemAdapter() {
        super(R.layout.item_permission);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PermissionInfoBean entity) {
        // Appending an empty string turns a null name into the text "null" instead of failing.
        holder.setText(R.id.tvTitle, entity.name + "");
        TextView textView = ((TextView) holder.getView(R.id.tvTitle));
        // Title and icon get opposite selected states: with isCheck true the title is selected and
        // the unselected icon shows imgResId, and with false it is the reverse, using
        // imgResIdSele.
        textView.setSelected(entity.isCheck);
        ImageView ivIc = ((ImageView) holder.getView(R.id.ivIc));
        ivIc.setSelected(!entity.isCheck);

        if (entity.imgResId != 0) {
            if (!entity.isCheck) {
                ivIc.setImageResource(entity.imgResIdSele);
            } else {
                ivIc.setImageResource(entity.imgResId);
            }
            ivIc.setVisibility(View.VISIBLE);
        } else {
            // A resource id of 0 means no icon; INVISIBLE rather than GONE keeps the icon's space,
            // so rows stay aligned.
            ivIc.setImageResource(R.mipmap.ic_p_record_def);
            ivIc.setVisibility(View.INVISIBLE);
        }
    }
}

/*
 * Lists points of interest for picking a location, showing title and snippet on each row. The row
 * at position 0 gets the current-location icon and a blue name, and the others get the unselected
 * icon and a dark name. A selected position is stored separately, and changing it rebinds the
 * whole list.
 */
package com.sylera.pocketradio.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.amap.api.services.core.PoiItem;
import com.sylera.pocketradio.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LocationSelecterListAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    private int mSelectedPosition = 0;

    public LocationSelecterListAdapter() {
        super(R.layout.item_location_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PoiItem poiItem) {
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        TextView tvName = holder.getView(R.id.tv_name);
        holder.setText(R.id.tv_name, poiItem.getTitle());
        holder.setText(R.id.tv_address, poiItem.getSnippet());
        // The highlight depends only on the row's position in the data, so whichever item is first
        // is the one marked.
        if (getItemPosition(poiItem) == 0) {
            ivIcon.setImageResource(R.drawable.icon_cur_location);
            tvName.setTextColor(Color.parseColor("#4AA3F9"));
        } else {
            ivIcon.setImageResource(R.drawable.icon_unsel_location);
            tvName.setTextColor(Color.parseColor("#2B2A2A"));
        }
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    /**
     * Stores the new position and calls notifyDataSetChanged, which rebinds every row rather than
     * only the old and new selection.
     */
    public void setSelectedPosition(int selectedPosition) {
        mSelectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}

/*
 * Shows a list of Anniversary entries as swipeable rows and sends taps on the delete button and on
 * the row body to a listener, as the row's position. Each row is built by
 * EditDeviceDataMemorialDayViewHolder, which fills the title and date and hides the divider on the
 * last row. setList only swaps the list reference, so the rows redraw only when the caller
 * notifies the adapter.
 */
package com.sylera.pocketradio.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.bean.Anniversary;
import com.sylera.pocketradio.ui.view.slides.WeSwipeProxyAdapter;

import java.util.ArrayList;
import java.util.List;

public class EditDeviceDataMemorialDayAdapter extends WeSwipeProxyAdapter<EditDeviceDataMemorialDayViewHolder> {


    private List<Anniversary> list = new ArrayList<>();

    public void setList(List<Anniversary> list) {
        this.list = list;
    }

    @Override
    public EditDeviceDataMemorialDayViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.edit_device_data_memorial_day_item_layout, parent, false);
        return new EditDeviceDataMemorialDayViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(EditDeviceDataMemorialDayViewHolder holder, final int position) {
        // Recycled holders keep the divider state from their last use, so it is set both ways.
        // With three items, only position 2 hides the divider.
        if (position == list.size() - 1) {
            holder.setLastView();
        } else {
            holder.showLine();
        }
        holder.bindData(list.get(position));
        // The listeners are set again on every bind and keep the position passed to this bind. If
        // no listener has been set, taps do nothing.
        holder.itemView.findViewById(R.id.delete_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListner != null) {
                    itemClickListner.delete(position);
                }
            }
        });
        holder.itemView.findViewById(R.id.item_ly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListner != null) {
                    itemClickListner.click(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list, for example after setList(null), gives zero rows.
        return list != null ? list.size() : 0;
    }


    public interface ItemClickListner {
        void delete(int position);

        void click(int position);
    }

    private ItemClickListner itemClickListner;

    public void setItemClickListner(ItemClickListner itemClickListner) {
        this.itemClickListner = itemClickListner;
    }
}

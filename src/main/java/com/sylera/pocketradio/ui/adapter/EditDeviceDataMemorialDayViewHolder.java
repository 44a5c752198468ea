/*
 * Holds the views of one anniversary row and fills them from an Anniversary. It also answers
 * WeSwipeHelper's layout callbacks: which layout slides, which layout stays visible on screen, and
 * how far a row can be swiped.
 */
package com.sylera.pocketradio.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.bean.Anniversary;
import com.sylera.pocketradio.ui.view.slides.CusRelativeLayout;
import com.sylera.pocketradio.ui.view.slides.WeSwipeHelper;
import com.blankj.utilcode.util.SizeUtils;
import com.sylera.pocketradio.util.DateUtils;

public class EditDeviceDataMemorialDayViewHolder extends RecyclerView.ViewHolder implements WeSwipeHelper.SwipeLayoutTypeCallBack {


    private final CusRelativeLayout rootView;
    private final RelativeLayout slideItem;
    private final LinearLayout itemLy;
    private final TextView titleTv;
    private final TextView timeTv;
    private final TextView deleteTv;
    private final View bottomView;


    /**
     * Hides the divider under the row. The adapter calls this only for the last position.
     */
    public void setLastView() {
        bottomView.setVisibility(View.GONE);
    }

    public void showLine() {
        bottomView.setVisibility(View.VISIBLE);
    }

    /**
     * A null anniversary, an empty name or a null time leaves the matching view unchanged. The
     * time is formatted as a year, month and day date by DateUtils.
     */
    public void bindData(Anniversary anniversary) {
        if (anniversary != null) {
            if (!TextUtils.isEmpty(anniversary.getAnniversaryName())) {
                titleTv.setText(anniversary.getAnniversaryName());
            }
            if (anniversary.getAnniversaryTime() != null) {
                timeTv.setText(DateUtils.formartYearMouthDayDate(anniversary.getAnniversaryTime()));
            }
        }

    }

    public EditDeviceDataMemorialDayViewHolder(View itemView) {
        super(itemView);
        rootView = itemView.findViewById(R.id.rootView);
        slideItem = itemView.findViewById(R.id.slide_itemView);
        itemLy = itemView.findViewById(R.id.item_ly);
        titleTv = itemView.findViewById(R.id.title_tv);
        timeTv = itemView.findViewById(R.id.time_tv);
        deleteTv = itemView.findViewById(R.id.delete_tv);
        bottomView = itemView.findViewById(R.id.bottom_view);
    }

    /**
     * The 90 dp swipe distance is converted to pixels for the screen density. At density 3 it is
     * 270 px.
     */
    @Override
    public float getSwipeWidth() {
        return SizeUtils.dp2px(90);
    }

    /**
     * Gives the swipe helper the sliding container. onScreenView returns item_ly, the same view
     * the adapter listens to for row taps.
     */
    @Override
    public View needSwipeLayout() {
        return slideItem;
    }

    @Override
    public View onScreenView() {
        return itemLy;
    }
}

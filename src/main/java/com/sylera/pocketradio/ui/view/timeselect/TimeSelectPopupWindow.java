/*
 * Full-screen, transparent popup holding two ListViews that are fed copies of the date and time
 * lists. dateIndex and timeIndex are its only selection state, and they change only through
 * setCurrentIndex, from row taps or from the caller. Confirm hands both indexes to the listener
 * and leaves closing to it; without a listener, confirm just dismisses.
 */
package com.sylera.pocketradio.ui.view.timeselect;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.TimeSelectLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup with a list of dates on the left and of time slots on the right. A tap marks a row;
 * confirm reports the marked date and slot indexes.
 */
public class TimeSelectPopupWindow extends PopupWindow {

    /**
     * Receives the marked indexes and the confirm view that was tapped.
     */
    public interface OnDateAndTimeItemClickListener {
        void onItemClick(int dateIndex, int timeIndex, View view);
    }

    private final TimeSelectLayoutBinding binding;
    private final SimpleArrayAdapter dateAdapter;
    private final SimpleArrayAdapter timeAdapter;
    private int dateIndex;
    private int timeIndex;
    private OnDateAndTimeItemClickListener listener;

    public TimeSelectPopupWindow(Activity activity, List<String> dates, List<String> times) {
        super(activity);
        binding = TimeSelectLayoutBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable lets the popup take the back key, which dismisses a focusable
        // PopupWindow.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The lists are copied, so later changes to the caller's lists do not show here.
        dateAdapter = new SimpleArrayAdapter(activity, R.layout.item_time_picker, R.id.tv_text, new ArrayList<>(dates));
        timeAdapter = new SimpleArrayAdapter(activity, R.layout.item_time_picker, R.id.tv_text, new ArrayList<>(times));
        binding.lvDate.setAdapter(dateAdapter);
        binding.lvTime.setAdapter(timeAdapter);
        // A date tap keeps the current slot and a slot tap keeps the current date. Both go through
        // setCurrentIndex, so both marks are redrawn.
        binding.lvDate.setOnItemClickListener((parent, view, position, id) -> setCurrentIndex(position, timeIndex));
        binding.lvTime.setOnItemClickListener((parent, view, position, id) -> setCurrentIndex(dateIndex, position));

        binding.ivConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(dateIndex, timeIndex, v);
            } else {
                dismiss();
            }
        });
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.cancleView.setOnClickListener(v -> dismiss());
    }

    public void setCurrentIndex(int dateIndex, int timeIndex) {
        this.dateIndex = dateIndex;
        this.timeIndex = timeIndex;
        // Indexes are passed on without a range check, and both adapters are refreshed whichever
        // index moved.
        dateAdapter.setCurrentItemPosition(dateIndex);
        timeAdapter.setCurrentItemPosition(timeIndex);
        dateAdapter.notifyDataSetChanged();
        timeAdapter.notifyDataSetChanged();
    }

    public int getDateIndex() {
        return dateIndex;
    }

    public int getTimeIndex() {
        return timeIndex;
    }

    public void setOnDateAndTimeItemClickListener(OnDateAndTimeItemClickListener listener) {
        this.listener = listener;
    }
}

package com.sylera.pocketradio.ui.view.timeselect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sylera.pocketradio.R;
import com.sylera.pocketradio.databinding.TimeSelectLayoutBinding;

import java.util.List;

/**
 * Picks a delivery day and a time slot from two lists; confirm reports both positions. Tapping
 * outside the sheet or the close icon dismisses it.
 */
public class TimeSelectPopupWindow extends PopupWindow {

    public interface OnDateAndTimeItemClickListener {
        void onItemClick(int position, int timeIndex, View v);
    }

    private final TimeSelectLayoutBinding binding;
    private final SimpleArrayAdapter dateAdapter;
    private final SimpleArrayAdapter timeAdapter;
    private int dateIndex;
    private int timeIndex;
    private OnDateAndTimeItemClickListener listener;

    public TimeSelectPopupWindow(Context context, List<String> dates, List<String> times) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding = TimeSelectLayoutBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dateAdapter = new SimpleArrayAdapter(context, R.layout.item_time_picker, R.id.tv_text, dates);
        timeAdapter = new SimpleArrayAdapter(context, R.layout.item_time_picker, R.id.tv_text, times);
        binding.lvDate.setAdapter(dateAdapter);
        binding.lvTime.setAdapter(timeAdapter);
        binding.lvDate.setOnItemClickListener((parent, view, position, id) -> setCurrentIndex(position, timeIndex));
        binding.lvTime.setOnItemClickListener((parent, view, position, id) -> setCurrentIndex(dateIndex, position));

        binding.cancleView.setOnClickListener(v -> dismiss());
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.ivConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(dateIndex, timeIndex, v);
            }
        });
    }

    public void setCurrentIndex(int dateIndex, int timeIndex) {
        this.dateIndex = dateIndex;
        this.timeIndex = timeIndex;
        dateAdapter.setCurrentItemPosition(dateIndex);
        timeAdapter.setCurrentItemPosition(timeIndex);
        dateAdapter.notifyDataSetChanged();
        timeAdapter.notifyDataSetChanged();
    }

    public void setOnDateAndTimeItemClickListener(OnDateAndTimeItemClickListener listener) {
        this.listener = listener;
    }
}

/*
 * Builds an hour and minute picker from two wheel views in an inflated layout and hides the
 * layout's day wheel. Labels are zero-padded numbers with a unit suffix. Because each list starts
 * at 0, the selected indexes are read back directly as hours and minutes and combined into
 * seconds.
 */
package com.sylera.her.audio.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.sylera.her.audio.R;
import com.sylera.her.audio.databinding.ViewTimeHourPickerBinding;
import com.ixrotec.common.lljjcoder.style.citypickerview.widget.wheel.WheelView;
import com.ixrotec.common.lljjcoder.style.citypickerview.widget.wheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 小时 + 分钟滚轮（自定义睡眠时长）；天的滚轮不用，隐藏。
 */
public class TimeHMCustomPickerView extends FrameLayout {

    private ViewTimeHourPickerBinding binding;

    public TimeHMCustomPickerView(Context context) {
        this(context, null);
    }

    public TimeHMCustomPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout and attaches it to this FrameLayout, so the wheels exist before they
        // are set up below.
        binding = ViewTimeHourPickerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.idDay.setVisibility(View.GONE);
        initWheel(binding.idHour, range(0, 23, "小时"));
        initWheel(binding.idMinute, range(0, 59, "分钟"));
        // Starts the minute wheel at index 30, which is 30 minutes, since each index equals its
        // minute value.
        binding.idMinute.setCurrentItem(30);
    }

    /**
     * Both ends are included. For example, range(0, 23, unit) gives 24 labels, "00" through "23",
     * each followed by the unit; values below 10 get a leading zero.
     */
    private static List<String> range(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add((i < 10 ? "0" + i : String.valueOf(i)) + unit);
        }
        return list;
    }

    private void initWheel(WheelView wheelView, List<String> data) {
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(getContext(), data);
        adapter.setItemResource(R.layout.item_time_picker);
        adapter.setItemTextResource(R.id.tv_text);
        wheelView.setViewAdapter(adapter);
        // Three rows of the wheel are visible at once.
        wheelView.setVisibleItems(3);
    }

    public int getHour() {
        // The wheel index equals the hour because the label list starts at 0; the same holds for
        // minutes below.
        return binding.idHour.getCurrentItem();
    }

    public int getMinute() {
        return binding.idMinute.getCurrentItem();
    }

    /** 选中的时长（秒） */
    public long getSelectSeconds() {
        // The long literals keep the sum in long. For example, 1 hour 30 minutes gives 3600 + 1800
        // = 5400 seconds.
        return getHour() * 3600L + getMinute() * 60L;
    }
}

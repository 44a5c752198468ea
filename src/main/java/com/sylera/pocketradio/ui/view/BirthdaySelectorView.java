/*
 * Three wheels whose positions map straight to values: the year index counts from 1900 and the
 * month index from January. updateDays rebuilds the day wheel whenever the year or month wheel
 * changes, keeping the day position within the new month. setDate moves the wheels to a given
 * time, and getValue rebuilds a date from the three positions.
 */
package com.sylera.pocketradio.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ixrotec.common.lljjcoder.style.citypickerview.widget.wheel.WheelView;
import com.ixrotec.common.lljjcoder.style.citypickerview.widget.wheel.adapters.ArrayWheelAdapter;
import com.sylera.pocketradio.databinding.ViewBirthdaySelectorBinding;
import com.sylera.pocketradio.model.section.SelectItemEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year / month / day wheels, 1900 up to this year. The day wheel follows the chosen month's
 * length. The value is the chosen day's local midnight in milliseconds, with its text as
 * "yyyy年MM月dd日".
 */
public class BirthdaySelectorView extends RelativeLayout {

    private static final int FIRST_YEAR = 1900;

    private final ViewBirthdaySelectorBinding binding;
    /**
     * Read once at construction, so the year wheel ends at the year the view was made.
     */
    private final int lastYear;

    public BirthdaySelectorView(Context context) {
        this(context, null);
    }

    public BirthdaySelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewBirthdaySelectorBinding.inflate(LayoutInflater.from(context), this, true);
        lastYear = Calendar.getInstance().get(Calendar.YEAR);
        GenderSelectorView.setUpWheel(context, binding.idYear, numbers(FIRST_YEAR, lastYear, "年"));
        GenderSelectorView.setUpWheel(context, binding.idMonth, numbers(1, 12, "月"));
        updateDays();
        binding.idYear.addChangingListener((WheelView wheel, int oldValue, int newValue) -> updateDays());
        binding.idMonth.addChangingListener((WheelView wheel, int oldValue, int newValue) -> updateDays());
    }

    private static List<SelectItemEntity<Integer>> numbers(int from, int to, String unit) {
        List<SelectItemEntity<Integer>> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // Values below 10 get a leading zero, e.g. 5 with unit 月 gives "05月"; 1900 gives
            // "1900年".
            list.add(new SelectItemEntity<>(i, (i < 10 ? "0" + i : String.valueOf(i)) + unit));
        }
        return list;
    }

    private int year() {
        // Index 0 is 1900, e.g. index 124 is 2024.
        return FIRST_YEAR + binding.idYear.getCurrentItem();
    }

    private int month() {
        return 1 + binding.idMonth.getCurrentItem();
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // clear() first so no current time fields leak in; the 1st of the month is used only to
        // read the month's length.
        c.set(year(), month() - 1, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int current = binding.idDay.getCurrentItem();
        GenderSelectorView.setUpWheel(getContext(), binding.idDay, numbers(1, days, "日"));
        // Keeps the old day index but clamps it into the new month, e.g. the 31st (index 30)
        // becomes the 29th (index 28) when February 2024 is picked.
        binding.idDay.setCurrentItem(Math.min(Math.max(current, 0), days - 1));
    }

    /**
     * Starts the wheels on today's date.
     */
    public void setDefault() {
        setDate(System.currentTimeMillis());
    }

    public void setDate(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        // Years outside 1900..lastYear are clamped to the nearest end, e.g. 1850 shows as 1900.
        int y = Math.max(FIRST_YEAR, Math.min(lastYear, c.get(Calendar.YEAR)));
        binding.idYear.setCurrentItem(y - FIRST_YEAR);
        binding.idMonth.setCurrentItem(c.get(Calendar.MONTH));
        // The day wheel is rebuilt for the new month before the day is set, so the day index fits
        // its items.
        updateDays();
        binding.idDay.setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);
    }

    public SelectItemEntity<Long> getValue() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // After clear() the time of day stays zero in the default time zone, giving local
        // midnight.
        c.set(year(), month() - 1, 1 + binding.idDay.getCurrentItem());
        String text = String.format("%d年%02d月%02d日", year(), month(), 1 + binding.idDay.getCurrentItem());
        return new SelectItemEntity<>(c.getTimeInMillis(), text);
    }
}

package com.sylera.pocketradio.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ixrotec.common.lljjcoder.style.citypickerview.widget.wheel.WheelView;
import com.ixrotec.common.lljjcoder.style.citypickerview.widget.wheel.adapters.ArrayWheelAdapter;
import com.sylera.pocketradio.R;
import com.sylera.pocketradio.model.section.SelectItemEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Picks a date on three wheels (year from 1900 to this year, month, day of that month); the value
 * is the date at 00:00 in ms and the text "yyyy年MM月dd日".
 */
public class BirthdaySelectorView extends RelativeLayout {

    private static final int FIRST_YEAR = 1900;

    private final WheelView yearView;
    private final WheelView monthView;
    private final WheelView dayView;
    private final int lastYear = Calendar.getInstance().get(Calendar.YEAR);

    public BirthdaySelectorView(Context context) {
        this(context, null);
    }

    public BirthdaySelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_birthday_selector, this);
        yearView = findViewById(R.id.id_year);
        monthView = findViewById(R.id.id_month);
        dayView = findViewById(R.id.id_day);
        setup(yearView, range(FIRST_YEAR, lastYear, "年"));
        setup(monthView, range(1, 12, "月"));
        setup(dayView, range(1, 31, "日"));
        yearView.addChangingListener((wheel, oldValue, newValue) -> updateDays());
        monthView.addChangingListener((wheel, oldValue, newValue) -> updateDays());
    }

    /** Starts the wheels at today. */
    public void setDefault() {
        Calendar today = Calendar.getInstance();
        yearView.setCurrentItem(today.get(Calendar.YEAR) - FIRST_YEAR);
        monthView.setCurrentItem(today.get(Calendar.MONTH));
        updateDays();
        dayView.setCurrentItem(today.get(Calendar.DAY_OF_MONTH) - 1);
    }

    public SelectItemEntity<Long> getValue() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(FIRST_YEAR + yearView.getCurrentItem(), monthView.getCurrentItem(), dayView.getCurrentItem() + 1);
        long time = c.getTimeInMillis();
        return new SelectItemEntity<>(time, new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(c.getTime()));
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(FIRST_YEAR + yearView.getCurrentItem(), monthView.getCurrentItem(), 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int current = Math.min(dayView.getCurrentItem(), days - 1);
        setup(dayView, range(1, days, "日"));
        dayView.setCurrentItem(current);
    }

    private void setup(WheelView wheel, List<String> items) {
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(getContext(), items);
        adapter.setItemResource(R.layout.item_time_picker);
        adapter.setItemTextResource(R.id.tv_text);
        wheel.setViewAdapter(adapter);
        wheel.setVisibleItems(3);
        wheel.setLineWidth(0);
        wheel.setLineColorStr("#00000000");
    }

    private static List<String> range(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i + unit);
        }
        return list;
    }
}

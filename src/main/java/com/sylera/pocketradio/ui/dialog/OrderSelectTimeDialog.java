/*
 * Offers a bottom-anchored picker for month, day, hour and minute within the current year,
 * starting from the moment the dialog opened. initWheelData builds each wheel's list and
 * initWheelView installs it, and initWheelView also routes scrolling to onChanged. Turning the
 * month, day or hour wheel rebuilds the wheels after it. A value later than now opens their full
 * ranges, while the current value limits them again to start at now, so times before opening
 * cannot be picked. Confirm reads each wheel's TimeBean value and passes the resulting
 * milliseconds to the listener.
 */
package com.sylera.pocketradio.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sylera.pocketradio.R;
import com.ixrotec.common.lljjcoder.style.citypickerview.widget.wheel.OnWheelChangedListener;
import com.ixrotec.common.lljjcoder.style.citypickerview.widget.wheel.WheelView;
import com.ixrotec.common.lljjcoder.style.citypickerview.widget.wheel.adapters.ArrayWheelAdapter;
import com.ixrotec.common.util.SolarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OrderSelectTimeDialog extends Dialog implements OnWheelChangedListener {

    private WheelView monthView;
    private WheelView dayView;
    private WheelView hourView;
    private WheelView minuteView;
    private TextView mCancelTv;
    private TextView confirmTv;
    private TextView titleTv;
    /**
     * Snapshot taken once in init; these values stay fixed while the dialog is open and act as the
     * lower bounds for the wheels. The year is used for day counts and is never shown.
     */
    private int curYear;//当前年
    private int curMonth;//当前月
    private int curDay;//当前日
    private int curHour;//当前时
    private int curminute;//当前分
    private DialogClickListner dialogClickListner;

    /**
     * Anchors the window to the bottom at full width and puts the given title in the header.
     */
    public OrderSelectTimeDialog(@NonNull Context context, String title, long startTime) {
        super(context, R.style.AppTheme_PopupDialogTheme);
        setContentView(R.layout.dialog_order_select_time);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        init(title, startTime);
    }

    private void init(String title, long startTime) {
        getWindow().setWindowAnimations(R.style.BottomMenuAnimation);
        setCanceledOnTouchOutside(true);
        titleTv = findViewById(R.id.title_tv);
        mCancelTv = findViewById(R.id.cancel_tv);
        confirmTv = findViewById(R.id.confirm_tv);
        titleTv.setText(title);
        //初始化控件
        monthView = findViewById(R.id.id_month);
        dayView = (WheelView) findViewById(R.id.id_day);
        hourView = (WheelView) findViewById(R.id.id_hour);
        minuteView = (WheelView) findViewById(R.id.id_minute);
        // Each wheel starts at now. For example, at 10:20 on day 15 of a 30-day month 6, the
        // months run 06月 to 12月, the days 15 to 30, the hours 10 to 23 and the minutes 20 to 59.
        Calendar calendar = Calendar.getInstance();
        curYear = calendar.get(Calendar.YEAR);
        curMonth = calendar.get(Calendar.MONTH) + 1;
        curDay = calendar.get(Calendar.DATE);
        curHour = calendar.get(Calendar.HOUR_OF_DAY);
        curminute = calendar.get(Calendar.MINUTE);
        initWheelView(monthView, initWheelData(curMonth, 12, "月"));
        initWheelView(dayView, initWheelData(curDay, SolarUtil.getMonthDays(curYear, curMonth), "日"));
        initWheelView(hourView, initWheelData(curHour, 23, "点"));
        initWheelView(minuteView, initWheelData(curminute, 59, "分"));

        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are read through the current adapters because any wheel may have been
                // rebuilt with a different starting value.
                ArrayWheelAdapter monthAdapter = (ArrayWheelAdapter) monthView.getViewAdapter();
                ArrayWheelAdapter dayAdapter = (ArrayWheelAdapter) dayView.getViewAdapter();
                ArrayWheelAdapter hourAdapter = (ArrayWheelAdapter) hourView.getViewAdapter();
                ArrayWheelAdapter minuteAdapter = (ArrayWheelAdapter) minuteView.getViewAdapter();
                Calendar calendar = Calendar.getInstance();
                // Wheel positions are indexes, so each value is read through the adapter item.
                // Seconds and milliseconds are zeroed.
                calendar.set(Calendar.MONTH, ((TimeBean<Integer>) monthAdapter.getItems().get(monthView.getCurrentItem())).getData() - 1);
                calendar.set(Calendar.DATE, ((TimeBean<Integer>) dayAdapter.getItems().get(dayView.getCurrentItem())).getData());
                calendar.set(Calendar.HOUR_OF_DAY, ((TimeBean<Integer>) hourAdapter.getItems().get(hourView.getCurrentItem())).getData());
                calendar.set(Calendar.MINUTE, ((TimeBean<Integer>) minuteAdapter.getItems().get(minuteView.getCurrentItem())).getData());
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // Without a listener, confirm only closes the dialog.
                if (dialogClickListner != null) {
                    dialogClickListner.forDamandTime(calendar.getTimeInMillis());
                }
                dismiss();
            }
        });


        // Replaces the animation set at the start of init, so this style is the one applied.
        getWindow().setWindowAnimations(R.style.PictureThemeDialogFragmentAnim);
    }

    /**
     * Every change of range installs a fresh adapter. The wheel shows three rows, hides its
     * divider with zero width and a transparent color, and reports scrolling to onChanged.
     */
    private void initWheelView(WheelView wheelView, List<TimeBean<Integer>> data) {
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(getContext(), data);
        wheelView.setViewAdapter(adapter);
        wheelView.setVisibleItems(3);
        wheelView.setLineWidth(0);
        wheelView.setLineColorStr("#00000000");
        adapter.setItemResource(R.layout.item_time_picker);
        adapter.setItemTextResource(R.id.tv_text);
        wheelView.addChangingListener(this);
    }

    /**
     * Builds one item per value from startTime to endTime inclusive, padded to two digits. For
     * example, (7, 12, "月") yields six items, 07月 to 12月, with data 7 to 12.
     */
    private List<TimeBean<Integer>> initWheelData(int startTime, int endTime, String unit) {
        List<TimeBean<Integer>> datas = new ArrayList<>();
        for (int i = startTime; i <= endTime; i++) {
            String data = i + "";
            if (i < 10) data = 0 + data;
            datas.add(new TimeBean<Integer>(data + unit, i));
        }
        return datas;
    }

    //onchange 方法有两个很重要的参数 WheelView和new 需要提交刷新数据
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        int id = wheel.getId();
        if (id == R.id.id_month) {
            repairMonthDay(newValue);
        } else if (id == R.id.id_day) {
            repairDay(newValue);
        } else if (id == R.id.id_hour) {
            repairHour(newValue);
        }
    }

    /**
     * A month after the current one opens days 1 to month length, hours 0 to 23 and minutes 0 to
     * 59. Turning back to the current month restores the ranges that start at now and moves every
     * wheel to index 0. For example, going back to month 6 on day 15 shows days 15 to 30 with 15
     * selected.
     */
    private void repairMonthDay(int newValue) {
        ArrayWheelAdapter adapter = (ArrayWheelAdapter) monthView.getViewAdapter();
        int month = (int) ((TimeBean) adapter.getItems().get(newValue)).getData();
        //当选中的日期大于当前日期,需要重新排列日
        if (month > curMonth) {
            initWheelView(dayView, initWheelData(1, SolarUtil.getMonthDays(curYear, month), "日"));
            initWheelView(hourView, initWheelData(0, 23, "点"));
            initWheelView(minuteView, initWheelData(0, 59, "分"));
            //维持当前选中位置不变，关键函数
            if (dayView.getViewAdapter().getItemsCount() - 1 < dayView.getCurrentItem()) {
                dayView.setCurrentItem(dayView.getViewAdapter().getItemsCount() - 1, false);
            }
            //维持当前选中位置不变，关键函数
            if (hourView.getViewAdapter().getItemsCount() - 1 < hourView.getCurrentItem()) {
                hourView.setCurrentItem(hourView.getViewAdapter().getItemsCount() - 1, false);
            }
            //维持当前选中位置不变，关键函数
            if (minuteView.getViewAdapter().getItemsCount() - 1 < minuteView.getCurrentItem()) {
                minuteView.setCurrentItem(minuteView.getViewAdapter().getItemsCount() - 1, false);
            }
        } else {
            initWheelView(dayView, initWheelData(curDay, SolarUtil.getMonthDays(curYear, curMonth), "日"));
            initWheelView(hourView, initWheelData(curHour, 23, "点"));
            initWheelView(minuteView, initWheelData(curminute, 59, "分"));
            dayView.setCurrentItem(0);
            hourView.setCurrentItem(0);
            minuteView.setCurrentItem(0);
        }
    }

    /**
     * Matters only inside the current month, where the day wheel starts at curDay. A later day
     * opens all hours and minutes, while today brings back the hour and minute bounds from now.
     */
    private void repairDay(int newValue) {
        ArrayWheelAdapter monthAdapter = (ArrayWheelAdapter) monthView.getViewAdapter();
        ArrayWheelAdapter dayAdapter = (ArrayWheelAdapter) dayView.getViewAdapter();

        int month = (int) ((TimeBean) monthAdapter.getItems().get(monthView.getCurrentItem())).getData();
        int day = (int) ((TimeBean) dayAdapter.getItems().get(newValue)).getData();
        //选中的月等于当前月
        if (month > curMonth) {
            // Later months already have full ranges set by repairMonthDay.
            return;
        }
        if (day > curDay) {
            initWheelView(hourView, initWheelData(0, 23, "点"));
            initWheelView(minuteView, initWheelData(0, 59, "分"));
            //维持当前选中位置不变，关键函数
            if (hourView.getViewAdapter().getItemsCount() - 1 < hourView.getCurrentItem()) {
                hourView.setCurrentItem(hourView.getViewAdapter().getItemsCount() - 1, false);
            }
            //维持当前选中位置不变，关键函数
            if (minuteView.getViewAdapter().getItemsCount() - 1 < minuteView.getCurrentItem()) {
                minuteView.setCurrentItem(minuteView.getViewAdapter().getItemsCount() - 1, false);
            }
        } else {
            initWheelView(hourView, initWheelData(curHour, 23, "点"));
            initWheelView(minuteView, initWheelData(curminute, 59, "分"));
            hourView.setCurrentItem(0);
            minuteView.setCurrentItem(0);
        }


    }

    /**
     * Narrows the minutes only when both month and day are the current ones. A later hour opens
     * minutes 0 to 59, and the current hour limits them to curminute to 59, starting at index 0.
     */
    private void repairHour(int newValue) {
        ArrayWheelAdapter monthAdapter = (ArrayWheelAdapter) monthView.getViewAdapter();
        ArrayWheelAdapter dayAdapter = (ArrayWheelAdapter) dayView.getViewAdapter();
        ArrayWheelAdapter hourAdapter = (ArrayWheelAdapter) hourView.getViewAdapter();
        int month = (int) ((TimeBean) monthAdapter.getItems().get(monthView.getCurrentItem())).getData();
        int day = (int) ((TimeBean) dayAdapter.getItems().get(dayView.getCurrentItem())).getData();
        int hour = (int) ((TimeBean) hourAdapter.getItems().get(newValue)).getData();
        //选中的月等于当前月
        if (month > curMonth) {
            return;
        }
        //选中的日等于当前日,需要重新排列时
        if (day > curDay) {
            // A later day already has full hour and minute ranges from repairDay.
            return;
        }
        if (hour > curHour) {
            initWheelView(minuteView, initWheelData(0, 59, "分"));
            //维持当前选中位置不变，关键函数
            if (minuteView.getViewAdapter().getItemsCount() - 1 < minuteView.getCurrentItem()) {
                minuteView.setCurrentItem(minuteView.getViewAdapter().getItemsCount() - 1, false);
            }
        } else {
            initWheelView(minuteView, initWheelData(curminute, 59, "分"));
            minuteView.setCurrentItem(0);
        }
    }

    /**
     * Wheel item that pairs the shown label, such as 07点, with its number. toString returns the
     * label, and getData returns the number that the dialog reads back.
     */
    public static class TimeBean<T> {
        private String text;
        private T data;

        public TimeBean(String text, T data) {
            this.text = text;
            this.data = data;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public T getData() {
            return data;
        }

        public void setData(T data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return this.text;
        }
    }

    /**
     * forDamandTime receives the chosen time as epoch milliseconds, with seconds and milliseconds
     * zeroed.
     */
    public interface DialogClickListner {
        void forDamandTime(long time);
    }

    public void setDialogClickListner(OrderSelectTimeDialog.DialogClickListner dialogClickListner) {
        this.dialogClickListner = dialogClickListner;
    }
}

/*
 * Shows a bottom-anchored picker with month, day, hour and minute wheels that offers moments from
 * the present through December of the current year, and reports the chosen moment in milliseconds
 * through DialogClickListner. init takes a snapshot of the clock and fills every wheel so that it
 * starts at that snapshot. Each wheel change goes through onChanged, which rebuilds the wheels
 * below it. A later month, day or hour opens the lower wheels to their full range, and a return to
 * the current one narrows them back to the snapshot.
 */
package com.sylera.pocketradio.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.sylera.pocketradio.R;
import com.ixrotec.common.lljjcoder.style.citypickerview.widget.wheel.OnWheelChangedListener;
import com.ixrotec.common.lljjcoder.style.citypickerview.widget.wheel.WheelView;
import com.ixrotec.common.lljjcoder.style.citypickerview.widget.wheel.adapters.ArrayWheelAdapter;
import com.ixrotec.common.util.SolarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DemandSelectTimeDialog extends Dialog implements OnWheelChangedListener {

    private WheelView monthView;
    private WheelView dayView;
    private WheelView hourView;
    private WheelView minuteView;
    /**
     * These hold the clock as read once in init, and every repair method compares selections
     * against them. The lower bound therefore stays at the moment the dialog was built, even if it
     * stays open longer. curMonth is 1-based.
     */
    private int curYear, curMonth, curDay, curHour, curminute;
    private TextView titleTv;
    private TextView mCancelTv;
    private TextView confirmTv;
    private DialogClickListner dialogClickListner;

    public DemandSelectTimeDialog(Context context,String title,long initTime) {
        super(context, R.style.AppTheme_PopupDialogTheme);
        setContentView(R.layout.dialog_demand_select_time);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        init(title,initTime);
    }

    private void init(String title,long initTime) {
        getWindow().setWindowAnimations(R.style.BottomMenuAnimation);
        setCanceledOnTouchOutside(true);

        titleTv = findViewById(R.id.title_tv);
        mCancelTv = findViewById(R.id.cancel_tv);
        confirmTv = findViewById(R.id.confirm_tv);

        titleTv.setText(title);

        //view
        monthView = findViewById(R.id.id_month);
        dayView = findViewById(R.id.id_day);
        hourView = findViewById(R.id.id_hour);
        minuteView = findViewById(R.id.id_minute);


        Calendar calendar = Calendar.getInstance();


        //获取当前时间
        curYear = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so adding one gives 1 to 12. That is the form used by
        // the month labels, the TimeBean data and SolarUtil.getMonthDays.
        curMonth = calendar.get(Calendar.MONTH) + 1;
        curDay = calendar.get(Calendar.DAY_OF_MONTH);
        curHour = calendar.get(Calendar.HOUR_OF_DAY);
        curminute = calendar.get(Calendar.MINUTE);

        // Each wheel starts at the present, so its first item is now. For example, at 14:35 on 10
        // June the wheels hold months 6 to 12, days 10 to the last day of June, hours 14 to 23 and
        // minutes 35 to 59.
        initWheelView(monthView, initWheelData(curMonth, 12, "月"));
        initWheelView(dayView, initWheelData(curDay, SolarUtil.getMonthDays(curYear, curMonth), "日"));
        initWheelView(hourView, initWheelData(curHour, 23, "点"));
        initWheelView(minuteView, initWheelData(curminute, 59,"分"));


        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayWheelAdapter<TimeBean<Integer>> monthAdapter = (ArrayWheelAdapter<TimeBean<Integer>>) monthView.getViewAdapter();
                ArrayWheelAdapter<TimeBean<Integer>> dayAdapter = (ArrayWheelAdapter<TimeBean<Integer>>) dayView.getViewAdapter();
                ArrayWheelAdapter<TimeBean<Integer>> hourAdapter = (ArrayWheelAdapter<TimeBean<Integer>>) hourView.getViewAdapter();
                ArrayWheelAdapter<TimeBean<Integer>> minuteAdapter = (ArrayWheelAdapter<TimeBean<Integer>>) minuteView.getViewAdapter();
                // The result starts from the current time, so the year, which has no wheel, stays
                // the present year while the selection overwrites month, day, hour and minute. The
                // adapter casts hold because initWheelView always installs an ArrayWheelAdapter of
                // TimeBean<Integer>.
                Calendar calendar1 =Calendar.getInstance();
                // Subtracts one to turn the 1-based month value back into Calendar's zero-based
                // month field.
                calendar1.set(Calendar.MONTH, monthAdapter.getItems().get(monthView.getCurrentItem()).getData()-1);
                calendar1.set(Calendar.DAY_OF_MONTH, dayAdapter.getItems().get(dayView.getCurrentItem()).getData());
                calendar1.set(Calendar.HOUR_OF_DAY, hourAdapter.getItems().get(hourView.getCurrentItem()).getData());
                calendar1.set(Calendar.MINUTE, minuteAdapter.getItems().get(minuteView.getCurrentItem()).getData());

                //设置秒，毫秒为0
                calendar1.set(Calendar.SECOND, 0);
                calendar1.set(Calendar.MILLISECOND, 0);

                // The listener is optional; without one the dialog just closes. The value passed
                // is in epoch milliseconds and falls on a whole minute.
                if (dialogClickListner != null)
                    dialogClickListner.forDamandTime(calendar1.getTimeInMillis());
                dismiss();
            }
        });

        // This replaces the animation set at the start of init.
        getWindow().setWindowAnimations(R.style.PictureThemeDialogFragmentAnim);
    }

    /**
     * Installs a fresh adapter over data with three visible rows and hidden separator lines, and
     * subscribes this dialog to changes. The repair methods call it again to swap ranges, which
     * can leave the current index past the new list, so they clamp that index or reset it to zero.
     */
    private void initWheelView(WheelView wheelView, List<TimeBean<Integer>> data) {
        ArrayWheelAdapter adapter = new ArrayWheelAdapter<TimeBean<Integer>>(getContext(), data);
        wheelView.setViewAdapter(adapter);
        wheelView.setVisibleItems(3);
        wheelView.setLineWidth(0);
        wheelView.setLineColorStr("#00000000");
        adapter.setItemResource(R.layout.item_time_picker);
        adapter.setItemTextResource(R.id.tv_text);

        wheelView.addChangingListener(this);
    }

    /**
     * Makes one TimeBean per integer from start to end inclusive, with labels zero-padded below 10
     * and followed by suffix. For example, (8, 10, suffix) gives 08, 09 and 10 plus the suffix,
     * holding 8, 9 and 10. The list is empty when start exceeds end.
     */
    private List<TimeBean<Integer>> initWheelData(int start, int end,String suffix) {
        List<TimeBean<Integer>> list = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            String str = i + "";
            if (i < 10) str = "0" + str;
            str = str + suffix ;
            list.add(new TimeBean<Integer>(str, i));
        }
        return list;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // newValue is an index into the wheel's list, not a time value. A minute change needs no
        // repair because no other wheel depends on it.
        switch (wheel.getId()) {
            case R.id.id_month:
                repairMonthDay(newValue);
                break;
            case R.id.id_day:
                repairDay(newValue);
                break;
            case R.id.id_hour:
                repairHour(newValue);
                break;
            case R.id.id_minute:
                break;
        }
    }

    /**
     * 修复月份和天数
     *
     * @param month 下标值
     */
    private void repairMonthDay(int month) {
        // The month list starts at curMonth rather than at 1, so the index is turned into its
        // value through the adapter. For example, index 2 with curMonth 6 is month 8.
        Integer data = ((ArrayWheelAdapter<TimeBean<Integer>>) monthView.getViewAdapter()).getItems().get(month).getData();//月数
        // A later month has no past moments, so day, hour and minute open to their full ranges.
        // The day count comes from SolarUtil.getMonthDays for that month in the current year.
        if (data > curMonth) {
            //下方列表会移动到第一天
            initWheelView(dayView, initWheelData(1, SolarUtil.getMonthDays(curYear, data), "日"));
            initWheelView(hourView, initWheelData(0, 23, "点"));
            initWheelView(minuteView, initWheelData(0, 59, "分"));
            // A rebuilt list can be shorter than the old one, for example 30 days after 31, so an
            // index past the end moves to the last item without animation.
            if (dayView.getViewAdapter().getItemsCount() - 1 < dayView.getCurrentItem()) {
                dayView.setCurrentItem(dayView.getViewAdapter().getItemsCount() - 1, false);
            }
            if (hourView.getViewAdapter().getItemsCount() - 1 < hourView.getCurrentItem()) {
                hourView.setCurrentItem(hourView.getViewAdapter().getItemsCount() - 1, false);
            }
            if (minuteView.getViewAdapter().getItemsCount() - 1 < minuteView.getCurrentItem()) {
                minuteView.setCurrentItem(minuteView.getViewAdapter().getItemsCount() - 1, false);
            }

        } else {//月份变动回到当前时间
            // Back on the current month the lists start at the snapshot again, and each wheel
            // returns to index 0, which is now.
            initWheelView(dayView, initWheelData(curDay, SolarUtil.getMonthDays(curYear, curMonth), "日"));
            initWheelView(hourView, initWheelData(curHour, 23, "点"));
            initWheelView(minuteView, initWheelData(curminute, 59, "分"));
            dayView.setCurrentItem(0);
            hourView.setCurrentItem(0);
            minuteView.setCurrentItem(0);
        }
    }

    /**
     * 修复天数和小时
     *
     * @param day 下标值
     */
    private void repairDay(int day) {
        ArrayWheelAdapter<TimeBean<Integer>> monthAdapter = (ArrayWheelAdapter<TimeBean<Integer>>) monthView.getViewAdapter();
        ArrayWheelAdapter<TimeBean<Integer>> dayAdapter = (ArrayWheelAdapter<TimeBean<Integer>>) dayView.getViewAdapter();


        Integer selectDay = dayAdapter.getItems().get(day).getData();
        Integer selectMonth = monthAdapter.getItems().get(monthView.getCurrentItem()).getData();
        // In a later month, repairMonthDay has already opened the hour and minute wheels fully, so
        // nothing changes.
        if (selectMonth > curMonth) return;
        // A later day opens hours and minutes fully. Otherwise the selection is today, so both
        // wheels narrow to start at the current hour and minute and reset to index 0.
        if (selectDay > curDay) {
            initWheelView(hourView, initWheelData(0, 23, "点"));
            initWheelView(minuteView, initWheelData(0, 59, "分"));

            if (hourView.getViewAdapter().getItemsCount() - 1 < hourView.getCurrentItem()) {
                hourView.setCurrentItem(hourView.getViewAdapter().getItemsCount() - 1, false);
            }
            if (minuteView.getViewAdapter().getItemsCount() - 1 < minuteView.getCurrentItem()) {
                minuteView.setCurrentItem(minuteView.getViewAdapter().getItemsCount() - 1, false);
            }
        } else {
            initWheelView(hourView, initWheelData(curHour, 23,"点"));
            initWheelView(minuteView, initWheelData(curminute, 59,"分"));
            hourView.setCurrentItem(0);
            minuteView.setCurrentItem(0);
        }

    }

    /**
     * 修复小时和分钟
     *
     * @param hour 下标值
     */
    private void repairHour(int hour) {
        ArrayWheelAdapter<TimeBean<Integer>> monthAdapter = (ArrayWheelAdapter<TimeBean<Integer>>) monthView.getViewAdapter();
        ArrayWheelAdapter<TimeBean<Integer>> dayAdapter = (ArrayWheelAdapter<TimeBean<Integer>>) dayView.getViewAdapter();
        ArrayWheelAdapter<TimeBean<Integer>> hourAdapter = (ArrayWheelAdapter<TimeBean<Integer>>) hourView.getViewAdapter();


        Integer selectMonth = monthAdapter.getItems().get(monthView.getCurrentItem()).getData();
        Integer selectDay = dayAdapter.getItems().get(dayView.getCurrentItem()).getData();
        Integer selectHour = hourAdapter.getItems().get(hour).getData();
        // Minutes only need narrowing on the current day of the current month, because a later
        // month or day already has the full minute range.
        if (selectMonth > curMonth || selectDay > curDay) return;
        // A later hour opens minutes 0 to 59 and clamps the index. The current hour restarts the
        // minute wheel at curminute, for example 35 to 59, at index 0.
        if (selectHour > curHour) {
            initWheelView(minuteView, initWheelData(0, 59,"分"));
            if (minuteView.getViewAdapter().getItemsCount() - 1 < minuteView.getCurrentItem()) {
                minuteView.setCurrentItem(minuteView.getViewAdapter().getItemsCount() - 1, false);
            }
        } else {
            initWheelView(minuteView, initWheelData(curminute, 59,"分"));
            minuteView.setCurrentItem(0);
        }

    }


    /**
     * Pairs a display label with its value. toString returns the label, so adapters that render
     * items through toString show the label, while the code reads the value through getData.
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
            return text;
        }
    }


    public interface DialogClickListner{
        void forDamandTime(long time);
    }

    public void setDialogClickListner(DialogClickListner dialogClickListner) {
        this.dialogClickListner = dialogClickListner;
    }
}

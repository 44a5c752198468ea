/*
 * Builds and displays a seven-day strip that ends today, newest first, showing the weekday and day
 * of month for each entry with a single selection. getDateList produces the beans with start and
 * end-of-day bounds and today preselected; setSelect moves the one selected flag.
 */
package com.drabevan.control.sylera.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabevan.control.sylera.IotUtils;
import com.drabevan.control.sylera.R;
import com.drabevan.control.sylera.model.CustomWeekTimeBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class MyWeekSelectAdapter extends BaseQuickAdapter<CustomWeekTimeBean, BaseViewHolder> {
    public MyWeekSelectAdapter() {
        super(R.layout.my_week_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, CustomWeekTimeBean item) {
        TextView tvTime1 = baseViewHolder.getView(R.id.tvTime1);
        TextView tvTime2 = baseViewHolder.getView(R.id.tvTime2);
        tvTime1.setText(IotUtils.getDayOfWeekFromTimestamp(item.timeMil));
        tvTime2.setText(TimeUtils.millis2String(item.timeMil, "dd"));
        // Selection shows only through the date text's selected state.
        tvTime2.setSelected(item.isSel);
    }

    /**
     * An empty list, an out-of-range position, or reselecting the current item does nothing.
     * Otherwise every flag is cleared and only the given position is set, so exactly one item ends
     * up selected.
     */
    public void setSelect(int position) {
        if (CollectionUtils.isEmpty(getData())) {
            return;
        }
        if (position < 0 || position >= getData().size()) {
            return;
        }

        CustomWeekTimeBean itemData = getItem(position);
        if (itemData.isSel) {
            return;
        }

        Iterator<CustomWeekTimeBean> iterator = getData().iterator();
        while (iterator.hasNext()) {
            CustomWeekTimeBean bean = iterator.next();
            bean.isSel = false;
        }
        itemData.isSel = true;
        notifyDataSetChanged();
    }

    public List<CustomWeekTimeBean> getDateList() {
        List<CustomWeekTimeBean> dateList = new ArrayList<>();
        // 使用当前时间作为起点
        Calendar initDate = Calendar.getInstance();
        // 添加当前日期到列表中
        CustomWeekTimeBean currentDate = new CustomWeekTimeBean();
        // timeMil is read before the bound helpers run, because both change initDate in place.
        // Today's entry therefore keeps the current time, and the end-of-day call leaves initDate
        // at 23:59:59.999.
        currentDate.timeMil = initDate.getTime().getTime();
        currentDate.startTimePeriod = getStartOfDayTimestamp(initDate);
        currentDate.endTimePeriod = getEndOfDayTimestamp(initDate);
        currentDate.isSel = true;
        dateList.add(currentDate);

        // 生成前6天日期
        for (int i = 0; i < 6; i++) {
            // 将日期往前移动 i+1 天
            initDate.add(Calendar.DAY_OF_MONTH, -1);
            // Each pass steps back one day from 23:59:59.999 of the previous entry. For example,
            // the first pass gives yesterday at 23:59:59.999 as timeMil, with bounds running from
            // yesterday 00:00:00.000 to 23:59:59.999.
            CustomWeekTimeBean cWeekTimeBean = new CustomWeekTimeBean();
            cWeekTimeBean.timeMil = initDate.getTime().getTime();
            cWeekTimeBean.startTimePeriod = getStartOfDayTimestamp(initDate);
            cWeekTimeBean.endTimePeriod = getEndOfDayTimestamp(initDate);
            dateList.add(cWeekTimeBean);
        }

        // Returns seven entries with today at index 0, which matches the setSelect positions; only
        // index 0 is selected.
        return dateList;
    }

    /**
     * Truncates the given Calendar in place to local midnight and returns that time, so callers
     * must read the original time before calling.
     */
    public static long getStartOfDayTimestamp(Calendar date) {
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        return date.getTimeInMillis();
    }

    /**
     * Moves the Calendar in place to the last millisecond of its day, so the start and end values
     * bound the day inclusively.
     */
    public static long getEndOfDayTimestamp(Calendar date) {
        date.set(Calendar.HOUR_OF_DAY, 23);
        date.set(Calendar.MINUTE, 59);
        date.set(Calendar.SECOND, 59);
        date.set(Calendar.MILLISECOND, 999);
        return date.getTimeInMillis();
    }
}

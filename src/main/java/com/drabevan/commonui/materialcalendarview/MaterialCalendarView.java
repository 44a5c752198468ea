/*
 * A vertical layout with a row of seven week-day initials, Sunday first, above a seven-column
 * grid. render rebuilds the grid from scratch whenever the month, selection, selection mode, text
 * appearance, decorators or range change. For each day of the current month, every decorator that
 * accepts the day writes spans and a disabled flag into a fresh facade. A cell is enabled only if
 * selection is on, no decorator disabled it and the day lies within the bounds. A click toggles
 * the selection, re-renders and then notifies the date listener, while paging re-renders and then
 * notifies the month listener. The range and the week-day row change through state().edit() and
 * commit().
 */
package com.drabevan.commonui.materialcalendarview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A month calendar: an optional week-day row and a 7-column grid of days, paged by month between
 * the minimum and maximum dates. Days outside that range or disabled by a decorator cannot be
 * selected.
 */
public class MaterialCalendarView extends LinearLayout {
    public static final int SELECTION_MODE_NONE = 0;
    public static final int SELECTION_MODE_SINGLE = 1;

    public interface OnDateSelectedListener {
        void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected);
    }

    public interface OnMonthChangedListener {
        void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
    }

    private final LinearLayout weekDays;
    private final GridLayout grid;
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    /**
     * Always the first day of the shown month. Both setCurrentMonth and setSelectedDate normalise
     * to day 1.
     */
    private CalendarDay currentMonth = CalendarDay.from(LocalDate.now().withDayOfMonth(1));
    private CalendarDay selectedDate;
    /**
     * These default bounds match the fallbacks that StateBuilder.commit uses for null.
     */
    private CalendarDay minimumDate = CalendarDay.from(1900, 1, 1);
    private CalendarDay maximumDate = CalendarDay.from(2100, 12, 31);
    private int selectionMode = SELECTION_MODE_SINGLE;
    private int dateTextAppearance;
    private boolean topbarVisible = true;
    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        weekDays = new LinearLayout(context);
        for (DayOfWeek d : Arrays.asList(DayOfWeek.SUNDAY, DayOfWeek.MONDAY, DayOfWeek.TUESDAY, DayOfWeek.WEDNESDAY,
                DayOfWeek.THURSDAY, DayOfWeek.FRIDAY, DayOfWeek.SATURDAY)) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            // Takes the first letter of the enum name, so Sunday and Saturday both show "S".
            tv.setText(d.name().substring(0, 1));
            weekDays.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(weekDays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        grid = new GridLayout(context);
        grid.setColumnCount(7);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        render();
    }

    public void goToPrevious() {
        LocalDate prev = currentMonth.getDate().minusMonths(1);
        // Allowed when the previous month's last day is not before the minimum. From March 2024
        // with a minimum of 2024-02-15, 29 February passes; with a minimum of 2024-03-01 it fails
        // and the month stays.
        if (!prev.plusMonths(1).minusDays(1).isBefore(minimumDate.getDate())) setCurrentMonth(prev);
    }

    public void goToNext() {
        LocalDate next = currentMonth.getDate().plusMonths(1);
        // Allowed when the next month's first day is not after the maximum. With a maximum of
        // 2024-03-10, February can move to March, but March cannot move to April because 1 April
        // is after the maximum.
        if (!next.isAfter(maximumDate.getDate())) setCurrentMonth(next);
    }

    private void setCurrentMonth(LocalDate firstDay) {
        // Normalised to day 1, so setCurrentDate accepts any day of the month.
        currentMonth = CalendarDay.from(firstDay.withDayOfMonth(1));
        render();
        if (monthListener != null) monthListener.onMonthChanged(this, currentMonth);
    }

    public CalendarDay getCurrentDate() {
        return currentMonth;
    }

    public void setCurrentDate(CalendarDay day) {
        // Not checked against the bounds; null is ignored.
        if (day != null) setCurrentMonth(day.getDate());
    }

    public void setSelectedDate(CalendarDay date) {
        selectedDate = date;
        if (date != null) {
            // Jumps to the month of the selected date without notifying the month listener, and
            // without checking the bounds or the selection mode.
            currentMonth = CalendarDay.from(date.getDate().withDayOfMonth(1));
        }
        render();
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthListener = listener;
    }

    public int getSelectionMode() {
        return selectionMode;
    }

    public void setSelectionMode(int mode) {
        selectionMode = mode;
        // Switching to none also clears the selection, so no cell stays marked selected.
        if (mode == SELECTION_MODE_NONE) selectedDate = null;
        render();
    }

    public void setTopbarVisible(boolean visible) {
        topbarVisible = visible;
    }

    public boolean getTopbarVisible() {
        return topbarVisible;
    }

    public void setDateTextAppearance(int resId) {
        dateTextAppearance = resId;
        render();
    }

    public CalendarDay getMinimumDate() {
        return minimumDate;
    }

    public CalendarDay getMaximumDate() {
        return maximumDate;
    }

    public void addDecorators(DayViewDecorator... decorators) {
        for (DayViewDecorator d : decorators) if (d != null) this.decorators.add(d);
        render();
    }

    public void removeDecorator(DayViewDecorator decorator) {
        decorators.remove(decorator);
        render();
    }

    public State state() {
        return new State();
    }

    private boolean isSelectable(CalendarDay day, DayViewFacade facade) {
        // A day is selectable only if the mode is not NONE, no decorator disabled it and it lies
        // within the bounds, both ends inclusive.
        return selectionMode != SELECTION_MODE_NONE && !facade.areDaysDisabled()
                && day.isInRange(minimumDate, maximumDate);
    }

    private void render() {
        if (grid == null) return;
        grid.removeAllViews();
        LocalDate first = currentMonth.getDate();
        // DayOfWeek runs from Monday = 1 to Sunday = 7, and % 7 turns Sunday into 0 to match the
        // Sunday-first header. A month that starts on a Wednesday (3) gets three blank cells.
        int leading = first.getDayOfWeek().getValue() % 7;
        for (int i = 0; i < leading; i++) grid.addView(cell(""));
        int days = first.lengthOfMonth();
        for (int d = 1; d <= days; d++) {
            final CalendarDay day = CalendarDay.from(first.withDayOfMonth(d));
            // A fresh facade for each day keeps one day's spans and disabled flag from reaching
            // the next day.
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(day)) decorator.decorate(facade);
            }
            SpannableString text = new SpannableString(String.valueOf(d));
            for (Object span : facade.getSpans()) {
                // Each span covers the whole day number.
                text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            TextView tv = cell(text);
            final boolean selectable = isSelectable(day, facade);
            tv.setEnabled(selectable);
            // equals is false for a null selection, so no cell is marked.
            tv.setSelected(day.equals(selectedDate));
            tv.setTag(day);
            tv.setOnClickListener(v -> {
                if (!selectable) return;
                // Clicking the selected day clears the selection and reports selected = false;
                // clicking any other selectable day replaces the selection.
                boolean select = !day.equals(selectedDate);
                selectedDate = select ? day : null;
                // The grid is rebuilt before the listener runs, so the listener sees the new
                // selection in getSelectedDate.
                render();
                if (dateListener != null) dateListener.onDateSelected(this, day, select);
            });
            grid.addView(tv);
        }
    }

    private TextView cell(CharSequence text) {
        TextView tv = new TextView(getContext());
        if (dateTextAppearance != 0) TextViewCompat.setTextAppearance(tv, dateTextAppearance);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        // A width of 0 with a column weight of 1 splits the grid's width evenly across the seven
        // columns.
        lp.width = 0;
        tv.setLayoutParams(lp);
        return tv;
    }

    /** The calendar's range and week-day row, changed together through {@link StateBuilder}. */
    public class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public class StateBuilder {
        /**
         * The builder starts from the current values, so commit changes only what was set on it.
         */
        private CalendarDay min = minimumDate;
        private CalendarDay max = maximumDate;
        private boolean showWeekDays = weekDays.getVisibility() == View.VISIBLE;

        public StateBuilder setMinimumDate(LocalDate date) {
            min = CalendarDay.from(date);
            return this;
        }

        public StateBuilder setMinimumDate(CalendarDay date) {
            min = date;
            return this;
        }

        public StateBuilder setMaximumDate(LocalDate date) {
            max = CalendarDay.from(date);
            return this;
        }

        public StateBuilder setMaximumDate(CalendarDay date) {
            max = date;
            return this;
        }

        public StateBuilder setShowWeekDays(boolean show) {
            showWeekDays = show;
            return this;
        }

        public void commit() {
            // A null bound, set directly or through a null LocalDate, falls back to the default.
            minimumDate = min != null ? min : CalendarDay.from(1900, 1, 1);
            maximumDate = max != null ? max : CalendarDay.from(2100, 12, 31);
            weekDays.setVisibility(showWeekDays ? View.VISIBLE : View.GONE);
            // Re-rendering applies the new bounds to the cells' enabled state. The current month
            // is not moved into the new range.
            render();
        }
    }
}

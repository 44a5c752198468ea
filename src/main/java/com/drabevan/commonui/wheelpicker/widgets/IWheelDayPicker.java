/*
 * Contract for a day wheel whose selectable days depend on a settable year and month.
 */
package com.drabevan.commonui.wheelpicker.widgets;

public interface IWheelDayPicker {
    int getSelectedDay();

    void setSelectedDay(int day);

    int getCurrentDay();

    int getYear();

    void setYear(int year);

    int getMonth();

    void setMonth(int month);

    void setYearAndMonth(int year, int month);
}

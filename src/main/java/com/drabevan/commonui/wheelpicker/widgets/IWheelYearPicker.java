/*
 * Contract for a year wheel whose selected year lies in a start-to-end range, settable together or
 * separately.
 */
package com.drabevan.commonui.wheelpicker.widgets;

public interface IWheelYearPicker {
    int getCurrentYear();

    int getSelectedYear();

    void setSelectedYear(int year);

    void setYearFrame(int start, int end);

    int getYearStart();

    void setYearStart(int start);

    int getYearEnd();

    void setYearEnd(int end);
}

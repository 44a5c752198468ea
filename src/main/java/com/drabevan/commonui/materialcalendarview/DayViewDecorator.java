package com.drabevan.commonui.materialcalendarview;

/**
 * Decorates the days for which {@link #shouldDecorate} is true.
 */
public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}

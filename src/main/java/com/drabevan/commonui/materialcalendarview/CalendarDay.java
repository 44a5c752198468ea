/*
 * An immutable wrapper around a LocalDate that the calendar uses for its days, its month cursor
 * and its range bounds. Comparison, the range test, equality and hashing all defer to the date.
 */
package com.drabevan.commonui.materialcalendarview;

import androidx.annotation.NonNull;

import org.threeten.bp.LocalDate;

/**
 * One day of the calendar; month is 1-based, as in {@link LocalDate}.
 */
public final class CalendarDay {
    @NonNull
    private final LocalDate date;

    private CalendarDay(@NonNull LocalDate date) {
        this.date = date;
    }

    @NonNull
    public static CalendarDay today() {
        return from(LocalDate.now());
    }

    @NonNull
    public static CalendarDay from(int year, int month, int day) {
        // LocalDate.of throws DateTimeException for an impossible day, such as from(2023, 2, 30).
        return new CalendarDay(LocalDate.of(year, month, day));
    }

    public static CalendarDay from(LocalDate date) {
        // Passes null through. The range builder's commit turns a null bound into the default one.
        return date == null ? null : new CalendarDay(date);
    }

    @NonNull
    public LocalDate getDate() {
        return date;
    }

    public int getYear() {
        return date.getYear();
    }

    public int getMonth() {
        return date.getMonthValue();
    }

    public int getDay() {
        return date.getDayOfMonth();
    }

    public boolean isBefore(@NonNull CalendarDay other) {
        return date.isBefore(other.date);
    }

    public boolean isAfter(@NonNull CalendarDay other) {
        return date.isAfter(other.date);
    }

    /** Whether this day lies between minDate and maxDate, both inclusive; a null bound is open. */
    public boolean isInRange(CalendarDay minDate, CalendarDay maxDate) {
        // With bounds 2024-01-01 and 2024-01-31, the day 2024-01-31 is in range because the
        // maximum is not before it, while 2024-02-01 is out of range.
        return !(minDate != null && minDate.isAfter(this)) && !(maxDate != null && maxDate.isBefore(this));
    }

    @Override
    public boolean equals(Object o) {
        // Two days are equal exactly when their dates are equal, which lets the calendar compare a
        // cell's day with the selected date.
        return o instanceof CalendarDay && date.equals(((CalendarDay) o).date);
    }

    @Override
    public int hashCode() {
        return date.hashCode();
    }

    @Override
    public String toString() {
        return "CalendarDay{" + getYear() + "-" + getMonth() + "-" + getDay() + "}";
    }
}

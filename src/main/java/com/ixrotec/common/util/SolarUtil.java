/*
 * Answers how many days a month has, from the fixed DAYS table except for February in a leap year.
 */
package com.ixrotec.common.util;

/**
 * Gregorian calendar sums.
 */
public class SolarUtil {

    private static final int[] DAYS = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    private SolarUtil() {
    }

    /** Days in month (1-12) of year. */
    public static int getMonthDays(int year, int month) {
        if (month == 2 && ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)) {
            return 29;
        }
        // Adding 12 before the modulo maps month 0 to December (31 days); a month below -11 gives
        // a negative index and throws.
        return DAYS[(month - 1 + 12) % 12];
    }
}

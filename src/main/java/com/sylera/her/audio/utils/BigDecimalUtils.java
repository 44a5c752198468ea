package com.sylera.her.audio.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** 百分比计算。 */
public class BigDecimalUtils {

    private BigDecimalUtils() {
    }

    /**
     * v1 / v2 as a whole percentage text, rounded half up: divide(30000, 120000) gives "25%".
     *
     * @throws ArithmeticException when v2 is 0
     */
    public static String divide(double v1, double v2) {
        BigDecimal ratio = BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), 4, RoundingMode.HALF_UP);
        return ratio.multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.HALF_UP).intValue() + "%";
    }
}

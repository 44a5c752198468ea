package com.ixrotec.common.util;

import java.math.BigDecimal;

/**
 * Money amounts: the server counts in fen (1/100 yuan).
 */
public class AmountUtils {

    private AmountUtils() {
    }

    /** Fen to yuan with two decimals, e.g. 1990 -> "19.90". */
    public static String changeF2Y(Long amount) {
        return BigDecimal.valueOf(amount).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_UNNECESSARY).toPlainString();
    }
}

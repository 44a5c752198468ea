package com.ixrotec.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 提供精确的小数位四舍五入处理。
 */

public class BigDecimalUtils {

    /**
     * 数字格式化
     *
     * @param number    数字
     * @param precision 保留小数点位数
     */
    public static String toDecimal(double number, int precision) {
        // BigDecimal.valueOf goes through the double's shortest text, so 2.675 (stored as
        // 2.67499999…) rounds from 2.675 and precision 2 gives "2.68".
        BigDecimal bigDecimal = BigDecimal.valueOf(number);
        bigDecimal = bigDecimal.setScale(precision, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.toString();
    }

    /**
     * 数字格式化
     *
     * @param number    数字
     * @param precision 保留小数点位数
     */
    public static String toDecimal(String number, int precision) {
        // The string is parsed exactly, so "2.675" with precision 2 gives "2.68". Non-numeric text
        // throws NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(number);
        bigDecimal = bigDecimal.setScale(precision, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.toString();
    }

    /**
     * 数字格式化
     *
     * @param number    数字
     * @param precision 保留小数点位数
     */
    public static String toDecimal(float number, int precision) {
        // Going through the float's text gives the double nearest its short decimal form. For
        // example, 1.1f becomes 1.1 rather than 1.100000023841858.
        double dest = Double.parseDouble(String.valueOf(number));
        BigDecimal bigDecimal = BigDecimal.valueOf(dest);
        bigDecimal = bigDecimal.setScale(precision, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.toString();
    }

    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add(double v1, double v2) {
        // Adds the shortest decimal forms of the values, then rounds once back to double.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     * @throws IllegalAccessException
     */
    public static double div(double v1, double v2, int scale) throws IllegalAccessException {
        // A negative scale is rejected before dividing. A zero v2 still throws ArithmeticException
        // from divide.
        if (scale < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        // Rounds HALF_UP at scale digits, so div(10, 3, 2) gives 3.33.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     * 格式化金额
     */
    public static String formatPrice(double number) {
        // Always two decimals, so 5 gives "¥5.00".
        return "¥" + toDecimal(number, 2);
    }

    /**
     * double转int，四舍五入到最接近的整数
     */

    public static int double2int(double a) {
        BigDecimal bd = new BigDecimal(a);
        // HALF_UP rounds halves away from zero: 2.5 gives 3 and -2.5 gives -3.
        int roundedInt =bd.setScale(0, RoundingMode.HALF_UP).intValue();
        // 输出结果
        System.out.println("使用 BigDecimal 类四舍五入的结果: " + roundedInt);
        return roundedInt;
    }
}

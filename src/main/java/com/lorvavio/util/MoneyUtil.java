/*
 * Converts money between cents and yuan, as Long or text, and formats amounts for display. The
 * cent conversions use BigDecimal or digit-string work rather than floating point.
 */
package com.lorvavio.util;

import java.math.BigDecimal;

public class MoneyUtil {


    private static final String INTEGER_REGEX = "-?[0-9]+";


    /**
     * Take 1234567 cents: the integer part "12345" is read right to left, and a comma goes in
     * before every fourth digit. That gives "543,21", which is reversed to "12,345" before ".67"
     * is added. One or two digits give "0.05" or "0.45", and the sign is restored last.
     */
    public static String formatCentsWithCommas(Long money) throws Exception {
        boolean left = false;
        if (!money.toString().matches(INTEGER_REGEX)) {
            throw new Exception("金额格式有误");
        }
        String in = money.toString();
        if (in.charAt(0) == '-') {
            left = true;
            in = in.substring(1);
        }
        StringBuffer sb = new StringBuffer();
        switch (in.length()) {
            case 1:
                sb.append("0.0").append(in);
                break;
            case 2:
                sb.append("0.").append(in);
                break;
            default:
                String tail = in.substring(0, in.length() - 2);
                for (int i = 1; i <= tail.length(); i++) {
                    if ((i - 1) % 3 == 0 && i != 1) {
                        sb.append(",");
                    }
                    sb.append(tail.substring(tail.length() - i, tail.length() - i + 1));
                }
                sb.reverse().append(".").append(in.substring(in.length() - 2));
        }
        if (left == true) {
            return "-" + sb.toString();
        } else {
            return sb.toString();
        }
    }


    public static String centsStringToYuan(String cents) throws Exception {
        if (!cents.matches(INTEGER_REGEX)) {
            throw new Exception("金额格式有误");
        }
        BigDecimal money = BigDecimal.valueOf(Long.valueOf(cents));
        BigDecimal divisor = new BigDecimal(100);
        // divide returns the exact quotient, so "150" yields "1.5" and "100" yields "1", with no
        // padding to two decimals.
        BigDecimal amount = money.divide(divisor);
        return amount.toString();
    }

    public static String yuanToCents(Long yuan) {
        return BigDecimal.valueOf(yuan).multiply(new BigDecimal(100)).toString();
    }

    public static String yuanStringToCents(String str) {
        Long amount = 0l;
        // Strips "$", "¥" and commas, then cuts extra decimals instead of rounding. "1,234.5"
        // gives "123450", "12.345" gives "1234", "12." gives "1200" and "7" gives "700". Other
        // non-numeric text makes Long.valueOf throw.
        str = str.replaceAll("[$¥,]", "");
        int index = str.indexOf(".");
        int length = str.length();

        if (index == -1) {
            amount = Long.valueOf(str + "00");
        } else {
            int subLength = length - index;
            if (subLength >= 3) {// 如果有两位及以上小数，则取到分;
                amount = Long.valueOf(str.substring(0, index + 3).replace(".", ""));
            } else if (subLength == 2) {// 如果有一位小数，则补一位0;
                amount = Long.valueOf(str.substring(0, index + 2).replace(".", "") + "0");
            } else {
                amount = Long.valueOf(str.substring(0, index + 1).replace(".", "") + "00");
            }
        }
        return amount.toString();
    }

    /**
     * Formats an amount in yuan with at most two decimals and no trailing zeros: 25.0 gives "25",
     * 25.5 gives "25.5", 25.555 gives "25.56".
     */
    public static String format(double yuan) {
        BigDecimal amount = BigDecimal.valueOf(yuan).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        // toPlainString keeps a stripped 25 from printing in exponent form as 2.5E+1.
        return amount.toPlainString();
    }

}

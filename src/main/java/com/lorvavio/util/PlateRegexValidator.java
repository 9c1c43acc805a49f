/*
 * Two plate checks share one shape, a CJK character and then a letter, and differ only in the
 * tail. The legacy check allows exactly 5 letters or digits, the current one 5 or 6; null gives
 * false.
 */
package com.lorvavio.util;

import java.util.regex.Pattern;

public class PlateRegexValidator {

    @Deprecated
    public static Boolean isValidPlateLegacy(String plate) {
        if (plate == null) {
            return false;
        }

        String regex = "^[\u4e00-\u9fa5][a-zA-Z][\\da-zA-Z]{5}$";
        return Pattern.compile(regex).matcher(plate).matches();
    }

    public static Boolean isValidPlate(String plate) {
        if (plate == null) {
            return false;
        }

        String regex = "^[\u4e00-\u9fa5][a-zA-Z][\\da-zA-Z]{5,6}$";
        return Pattern.compile(regex).matcher(plate).matches();
    }

}

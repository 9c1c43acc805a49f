/*
 * Accepts one CJK character, a letter, then 5 or 6 letters or digits; null gives false.
 */
package com.lorvavio.util;

public final class PlateNumberValidator {

    public static boolean isValidPlateNumber(String input) {
        try {
            return input.matches("^[\u4e00-\u9fa5][a-zA-Z][\\da-zA-Z]{5,6}$");
        } catch (Exception e) {
            return false;
        }
    }
}

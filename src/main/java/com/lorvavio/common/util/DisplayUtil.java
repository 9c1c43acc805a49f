/*
 * Static helpers with no shared state: dp and sp conversion from the context's display metrics,
 * coordinate and number parsing that throws on malformed text, decimal scaling with BigDecimal
 * half-up rounding, and a few array and random helpers.
 */
package com.lorvavio.common.util;

import android.content.Context;

import java.math.BigDecimal;
import java.util.Random;

/**
 * Screen unit conversions, plus small parsing and number helpers the screens share.
 */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    /** dp to whole pixels, rounded to the nearest pixel. */
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 16dp at
        // density 1.5 is 24.0 + 0.5, cast to 24, and 10dp at 1.75 is 17.5 + 0.5, cast to 18.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** sp to whole pixels, rounded to the nearest pixel. */
    public static int spToPx(Context context, float sp) {
        // scaledDensity includes the user's font scale, so the same sp gives more pixels when
        // system text is larger.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /** The screen density in dots per inch, e.g. 480 on an xxhdpi screen. */
    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * Reads one part of a "lng,lat" coordinate text (the order LastGeoStore.getLonLat writes):
     * lng true gives the longitude, false the latitude. A malformed text throws.
     */
    public static double parseCoord(String coord, boolean lng) {
        String[] parts = coord.split(",");
        // trim allows a space after the comma, so "120.15, 30.28" gives 30.28 for latitude. Text
        // with no comma throws ArrayIndexOutOfBoundsException when latitude is asked for.
        return Double.parseDouble(parts[lng ? 0 : 1].trim());
    }

    /**
     * Formats a distance given in kilometres as text: under 1 km as metres with one decimal
     * ("800.0米", which callers shorten to "800米"), from 1 km as kilometres with one decimal
     * ("2.4km").
     */
    public static String formatDistance(String km) {
        double value = Double.parseDouble(km);
        if (value < 1) {
            // Rounds to whole metres, and the double cast then adds ".0": "0.8" becomes 800 and
            // then "800.0米".
            return (double) Math.round(value * 1000) + "米";
        }
        // BigDecimal.valueOf goes through the double's shortest text, so "2.35" rounds half up to
        // 2.4 with no binary error.
        return BigDecimal.valueOf(value).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "km";
    }

    /** Multiplies a decimal text by factor and returns the whole-number result, "12.5" x 100 = "1250". */
    public static String scale(String value, int factor) {
        // Rounds half up to a whole number, so "0.125" x 100 is 12.5 and gives "13". trim lets
        // padded text parse.
        return new BigDecimal(value.trim()).multiply(new BigDecimal(factor))
                .setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** As scale, for a double: 0.29 x 100 = 29 (computed in decimal, so no 28.999 rounding loss). */
    public static int scaleToInt(double value, int factor) {
        return BigDecimal.valueOf(value).multiply(new BigDecimal(factor))
                .setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    /** Index of value in array, or -1 when it is absent or either is null. */
    public static int indexOf(String[] array, String value) {
        if (array == null || value == null) {
            return -1;
        }
        for (int i = 0; i < array.length; i++) {
            if (value.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }

    /** The whole-number part of a decimal text, "100.00" gives "100"; other text is returned as is. */
    public static String parseValue(String value) {
        // Cuts at the first dot without rounding, so "99.99" gives "99"; a null value throws.
        int dot = value.indexOf('.');
        return dot < 0 ? value : value.substring(0, dot);
    }

    /** A random int from min to max inclusive; the larger bound comes first. */
    public static int randomInRange(int max, int min) {
        // nextInt(n) gives 0 to n-1, so randomInRange(5, 3) picks 0 to 2 and adds 3 to land in 3
        // to 5. A max below min makes the bound non-positive, and nextInt throws.
        return min + new Random().nextInt(max - min + 1);
    }
}

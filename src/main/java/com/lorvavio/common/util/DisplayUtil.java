package com.lorvavio.common.util;

import android.content.Context;

/**
 * Screen unit conversions.
 */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    /** dp to whole pixels, rounded to the nearest pixel. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** sp to whole pixels, rounded to the nearest pixel. */
    public static int spToPx(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}

/*
 * Tests whether screen coordinates fall inside a view's rectangle, taken from getLocationOnScreen
 * and its measured size, with edges inclusive. A view at (100, 200) sized 50×30 accepts x 100–150
 * and y 200–230; null gives false.
 */
package com.lorvavio.util;

import android.view.View;

class ViewHitTest {
    public static boolean isPointInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        return y >= top && y <= bottom && x >= left
                && x <= right;
    }
}

/*
 * A ViewPager that changes only touch interception, usable wherever ViewPager is, from code or
 * from layout XML through the two constructors.
 */
package com.lorvavio.widget.photoview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for zoomable PhotoView pages: a pinch that ends while the pager intercepts can make
 * ViewPager throw IllegalArgumentException ("pointerIndex out of range"); it is swallowed here and
 * the touch is simply not intercepted.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the gesture with the page's child view, and the pager keeps
            // working from the next event on.
            return false;
        }
    }
}

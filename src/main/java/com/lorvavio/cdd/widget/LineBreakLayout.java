/*
 * Flow layout that places children left to right and wraps to a new row when the next child would
 * pass the width. onMeasure and onLayout repeat the same arithmetic, 8 dp before each child and 5
 * dp between rows, so a change to one must be made in the other too.
 */
package com.lorvavio.cdd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lorvavio.common.util.DisplayUtil;

public class LineBreakLayout extends ViewGroup {

    private static final int ROW_SPACING = 2;
    private static final String TAG = "LineBreakLayout";

    private final Context context;

    public LineBreakLayout(Context context) {
        super(context);
        this.context = context;
    }

    public LineBreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;

        int childCount = getChildCount();
        int width = 0;
        int row = 0;// which row lay you view relative to parent

        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                // measure(0, 0) is an UNSPECIFIED spec, so each child takes its natural size
                // regardless of its layout params or this view's width.
                child.measure(0, 0);
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                // children are 8dp apart horizontally and rows 5dp apart vertically
                width += DisplayUtil.dip2px(context, 8) + childWidth;
                // Row positions use the current child's height, so rows line up only when children
                // share a height; the final height comes from the last visible child, or stays 0
                // when there is none.
                height = (DisplayUtil.dip2px(context, 5) + childHeight) * row + childHeight;

                // If 8 dp is 16 px, a 300 px row with 100 px children fills to 116 and 232, then
                // the third reaches 348 and starts row 1 at 116; with 40 px children and 10 px
                // spacing, that row ends at 90.
                if (width > selfWidth) {
                    width = childWidth + DisplayUtil.dip2px(context, 8);
                    ++row;
                    height = (DisplayUtil.dip2px(context, 5) + childHeight) * row + childHeight;
                }

            }
        }
        setMeasuredDimension(selfWidth, height);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();

        int width = r - l;
        int current = 0;
        int row = 0;// which row lay you view relative to parent
        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);

            if (child.getVisibility() != View.GONE) {

                // layout
                int cw = child.getMeasuredWidth();
                int ch = child.getMeasuredHeight();
                current += DisplayUtil.dip2px(context, 8) + cw;
                int bottom = (DisplayUtil.dip2px(context, 5) + ch) * row + ch;
                if (current > width) {
                    current = DisplayUtil.dip2px(context, 8) + cw;
                    ++row;
                    bottom = (DisplayUtil.dip2px(context, 5) + ch) * row + ch;
                }
                // current is the child's right edge, so the 8 dp gap sits to its left.
                child.layout(current - cw, bottom - ch, current, bottom);
            }
        }
    }

}

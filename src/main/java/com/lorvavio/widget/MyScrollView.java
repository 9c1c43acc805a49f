/*
 * Scroll view that reports each scroll change with the new vertical offset and whether the bottom
 * of its content has been reached.
 */
package com.lorvavio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    private ScrollListener scrollListener;
    public void setOnScrollListener(ScrollListener scrollListener){
        this.scrollListener = scrollListener;
    }
    public interface ScrollListener {
        void onScrolled(int y,boolean isMax);
    }

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l,int t,int oldl,int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A ScrollView holds a single child, and that child's height is the full scrollable
        // content.
        View scrollViewChild = this.getChildAt(0);
        if (scrollListener != null) {
            // At the bottom, visible height plus scroll offset equals content height: height 800,
            // scrollY 1200 and child height 2000 report true. Padding is not counted.
            if (getHeight() + getScrollY() == scrollViewChild.getHeight()) {
                scrollListener.onScrolled(t,true);
            } else{
                scrollListener.onScrolled(t,false);
            }
        }
    }
}

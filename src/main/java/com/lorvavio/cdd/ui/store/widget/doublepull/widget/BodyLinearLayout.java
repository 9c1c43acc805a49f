/*
 * A LinearLayout that hands scroll animation, touch handling and pull state to a
 * DoublePullController created around itself in every constructor. All offset, state and listener
 * handling lives in the controller, so this class and its FrameLayout and RelativeLayout siblings
 * behave the same apart from layout.
 */
package com.lorvavio.cdd.ui.store.widget.doublepull.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.lorvavio.cdd.ui.store.widget.doublepull.PullState;
import com.lorvavio.cdd.ui.store.widget.doublepull.helper.DoublePullController;
import com.lorvavio.cdd.ui.store.widget.doublepull.listener.OnScrollChangedListener;

public class BodyLinearLayout extends LinearLayout {
    private DoublePullController controller;

    private void initController() {
        controller = new DoublePullController(this);
    }

    @Override
    public void computeScroll() {
        controller.computeScroll();
    }

    /**
     * 设置最大滑动高度
     */
    public void setMaxOffset(int offsetHeight) {
        controller.setMaxOffset(offsetHeight);
    }

    public PullState getState() {
        return controller.getState();
    }

    public BodyLinearLayout(Context context) {
        super(context);
        initController();
    }

    public BodyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initController();
    }

    public BodyLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initController();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for ACTION_DOWN means the rest of that gesture goes elsewhere, so the
        // controller's answer controls whether it can track a whole drag.
        return controller.onTouchEvent(event);
    }

    public void setPullOffset(int pullOffset) {
        controller.setPullOffset(pullOffset);
    }

    public void resetPull() {
        controller.resetPull();
    }

    /**
     * 供外部使用
     */
    public void setOnStateChangeListener(OnScrollChangedListener l) {
        controller.setOnStateChangeListener(l);
    }
}

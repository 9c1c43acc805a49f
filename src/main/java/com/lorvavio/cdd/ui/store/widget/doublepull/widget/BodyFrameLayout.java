/*
 * A FrameLayout that hands scroll animation, touch handling and pull state to a
 * DoublePullController built around itself. The controller owns the offset, the maximum offset,
 * the state and the listener; this class only forwards calls. Every constructor creates the
 * controller before any forwarded method can run.
 */
package com.lorvavio.cdd.ui.store.widget.doublepull.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.lorvavio.cdd.ui.store.widget.doublepull.PullState;
import com.lorvavio.cdd.ui.store.widget.doublepull.helper.DoublePullController;
import com.lorvavio.cdd.ui.store.widget.doublepull.listener.OnScrollChangedListener;

public class BodyFrameLayout extends FrameLayout {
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

    public BodyFrameLayout(Context context) {
        super(context);
        initController();
    }

    public BodyFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initController();
    }

    public BodyFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initController();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The controller's return value decides whether this view keeps the gesture: returning
        // false for ACTION_DOWN stops further events of that gesture from arriving here.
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

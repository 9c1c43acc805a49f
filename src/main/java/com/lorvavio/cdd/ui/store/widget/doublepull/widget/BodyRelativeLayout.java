/*
 * A RelativeLayout that hands scroll animation, touch handling and pull state to a
 * DoublePullController created in every constructor. Unlike its FrameLayout and LinearLayout
 * siblings, it also feeds events that are headed for its children to the controller, so a pull is
 * tracked even when a child takes the touch.
 */
package com.lorvavio.cdd.ui.store.widget.doublepull.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.lorvavio.cdd.ui.store.widget.doublepull.PullState;
import com.lorvavio.cdd.ui.store.widget.doublepull.helper.DoublePullController;
import com.lorvavio.cdd.ui.store.widget.doublepull.listener.OnScrollChangedListener;

public class BodyRelativeLayout extends RelativeLayout {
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

    public BodyRelativeLayout(Context context) {
        super(context);
        initController();
    }

    public BodyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initController();
    }

    public BodyRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initController();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Runs the controller on every event that passes through on its way to children. Returning
        // false means this layout never takes the gesture from a child. If no child consumes the
        // event, the framework may also call onTouchEvent for it, so the controller can receive
        // that event twice.
        onTouchEvent(ev);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Also reached when no child handles the event; the controller's return value decides
        // whether this view keeps the rest of the gesture.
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

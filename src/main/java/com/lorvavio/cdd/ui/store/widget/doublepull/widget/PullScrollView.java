/*
 * A ScrollView that uses touch positions and pull state tracked by a PullScrollDelegate to decide
 * whether it takes a drag or leaves it to an outer pull layout. Every scroll change is forwarded
 * to the delegate. onInterceptTouchEvent lets upward drags scroll normally, and at scroll position
 * 0 it declines the gesture while the state is SHOW or MOVE. onTouchEvent refuses all events in
 * the HIDE state. The delegate holds the state shared by these calls and by
 * setPullRelativeLayoutState and showPull.
 */
package com.lorvavio.cdd.ui.store.widget.doublepull.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.lorvavio.cdd.ui.store.widget.doublepull.PullState;
import com.lorvavio.cdd.ui.store.widget.doublepull.helper.PullScrollDelegate;
import com.lorvavio.cdd.ui.store.widget.doublepull.listener.OnStateChangeListener;

public class PullScrollView extends ScrollView {
    private PullScrollDelegate pullDelegate;
    /**
     * The state is forced to SHOW only once, on the first intercepted event at the top; later
     * returns to 0 keep whatever state the delegate holds.
     */
    private boolean isFirstTouch = true;// 标记是否尚未第一次滚动到0的位置

    private void initDelegate() {
        pullDelegate = new PullScrollDelegate();
    }

    /**
     * 供外部使用
     */
    public void setPullRelativeLayoutState(PullState state) {
        pullDelegate.setRelativeLayoutState(state);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);

        pullDelegate.onScrollChanged(this, x, y, oldX, oldY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Must run first so that getMoveY and getDownY include this event.
        pullDelegate.trackTouch(ev);
        // If the tracked move Y is below the down Y (for example 450 against 500, giving -50),
        // normal ScrollView interception applies, so the content scrolls.
        if (pullDelegate.getMoveY() - pullDelegate.getDownY() < 0) {
            return super.onInterceptTouchEvent(ev);
        }

        if (getScrollY() == 0) {
            if (isFirstTouch) {// 第一次滑动到0位置
                pullDelegate.setState(PullState.SHOW);
                isFirstTouch = false;
            }

            PullState state = pullDelegate.getState();

            // Returning false keeps the ScrollView from taking the drag, leaving it for the pull
            // handling.
            if (state == PullState.SHOW || state == PullState.MOVE) {
                return false;
            }
        }

        return super.onInterceptTouchEvent(ev);
    }

    public PullScrollView(Context context) {
        super(context);
        initDelegate();
    }

    public PullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDelegate();
    }

    public PullScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDelegate();
    }

    /**
     * Sets SHOW whatever the scroll position and leaves isFirstTouch unchanged.
     */
    public void showPull() {
        pullDelegate.setState(PullState.SHOW);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false in HIDE means this view does not consume the event, so it goes back up
        // to the parent's onTouchEvent.
        if (pullDelegate.getState() == PullState.HIDE) {
            return false;
        }

        return super.onTouchEvent(ev);
    }

    /**
     * 供外部使用
     */
    public void setOnScrollChangedListener(OnStateChangeListener l) {
        pullDelegate.setOnScrollChangedListener(l);
    }
}

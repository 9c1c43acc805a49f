/*
 * Holds the state that PullScrollView shares between its touch handling and its scroll callbacks:
 * the y of the last down and move, a PullState and one listener. trackTouch must see every event
 * of a gesture for getDownY and getMoveY to describe that gesture.
 */
package com.lorvavio.cdd.ui.store.widget.doublepull.helper;

import android.view.MotionEvent;
import android.view.View;

import com.lorvavio.cdd.ui.store.widget.doublepull.PullState;
import com.lorvavio.cdd.ui.store.widget.doublepull.listener.OnScrollChangedListener;
import com.lorvavio.cdd.ui.store.widget.doublepull.listener.OnStateChangeListener;

/**
 * Touch and state bookkeeping of PullScrollView: the y of the last down and move, the pull state
 * (set by the scroll view itself or from the body's state), and the scroll listener, told of
 * scroll changes when it is an OnScrollChangedListener.
 */
public class PullScrollDelegate {
    private float downY;
    private float moveY;
    private PullState state = PullState.SHOW;
    private OnStateChangeListener listener;

    public void trackTouch(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // moveY starts equal to downY, so moveY minus downY is 0 until the first move.
                moveY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                moveY = ev.getY();
                break;
        }
    }

    public void onScrollChanged(View who, int x, int y, int oldX, int oldY) {
        // The listener is typed OnStateChangeListener, but scroll changes reach it only if it also
        // implements OnScrollChangedListener.
        if (listener instanceof OnScrollChangedListener) {
            ((OnScrollChangedListener) listener).onScrollChanged(who, x, y, oldX, oldY);
        }
    }

    public float getDownY() {
        return downY;
    }

    public float getMoveY() {
        return moveY;
    }

    public PullState getState() {
        return state;
    }

    public void setState(PullState state) {
        this.state = state;
    }

    /**
     * Writes the same field as setState, so whichever of the two is called last decides getState.
     */
    public void setRelativeLayoutState(PullState state) {
        this.state = state;
    }

    public void setOnScrollChangedListener(OnStateChangeListener l) {
        listener = l;
    }
}

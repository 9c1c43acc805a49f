/*
 * Turns vertical touch drags on one body view into scroll offsets and animated open or reset
 * moves. The host view must pass its touch events to onTouchEvent and call computeScroll from its
 * own computeScroll, because the Scroller only advances there and the end-of-animation callbacks
 * fire from there. state and pending are shared by the touch path and the animation path: open and
 * resetPull set both, and computeScroll clears pending once the animation stops.
 */
package com.lorvavio.cdd.ui.store.widget.doublepull.helper;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.lorvavio.cdd.ui.store.widget.doublepull.PullState;
import com.lorvavio.cdd.ui.store.widget.doublepull.listener.OnScrollChangedListener;
import com.lorvavio.cdd.ui.store.widget.doublepull.listener.OnStateChangeListener;
import com.lorvavio.net.callback.OnPullListener;

/**
 * Drags the body view down with the finger (scrolling its content) and, released past maxOffset
 * or opened by setPullOffset, animates it down to pullOffset percent of its height (HIDE, then
 * OPEN_FINISH); resetPull animates it back (SHOW). The listener given is told the states when it
 * is an OnStateChangeListener and the ends of the pull when it is an OnPullListener.
 */
public class DoublePullController {
    private static final int DURATION = 300;

    private final View body;
    private final Scroller scroller;
    private PullState state = PullState.SHOW;
    /**
     * The state an animation is heading for; non-null only while an open or reset animation has
     * not yet been seen to end by computeScroll.
     */
    private PullState pending = null;
    private int maxOffset = 0;
    /**
     * Percent of the body height used by open; the default 100 moves the body down by its full
     * height.
     */
    private int pullOffset = 100;
    private float downY;
    /**
     * Held as Object: each callback is sent only when the object also implements the matching
     * interface, so one listener can receive both state and pull events.
     */
    private Object listener;

    public DoublePullController(View body) {
        this.body = body;
        this.scroller = new Scroller(body.getContext());
    }

    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            body.scrollTo(0, scroller.getCurrY());
            body.postInvalidate();
        } else if (pending != null) {
            PullState done = pending;
            // Cleared before notifying, so the end callbacks fire once per animation and not on
            // every later computeScroll.
            pending = null;
            if (done == PullState.HIDE) {
                // Set directly rather than through setState, so onStateChanged is not called for
                // OPEN_FINISH; listeners learn of it through onStateFinished(HIDE).
                state = PullState.OPEN_FINISH;
                if (listener instanceof OnStateChangeListener) {
                    ((OnStateChangeListener) listener).onStateFinished(PullState.HIDE);
                }
                if (listener instanceof OnPullListener) {
                    ((OnPullListener) listener).onPullReached();
                }
            } else if (listener instanceof OnPullListener) {
                ((OnPullListener) listener).onPullReset();
            }
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // Returning true on down is what makes the view keep receiving the move and up
                // events of this gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (event.getY() - downY);
                // Only a downward drag counts, and not once the body is open; an upward drag
                // leaves the body where it is.
                if (dy > 0 && state != PullState.HIDE && state != PullState.OPEN_FINISH) {
                    setState(PullState.MOVE);
                    // A negative scroll moves the content down by dy pixels, so it follows the
                    // finger.
                    body.scrollTo(0, -dy);
                    // Progress is the drag as a percent of maxOffset, capped at 100: with
                    // maxOffset 200, dy 50 gives 25 and dy 300 gives 100. It is skipped while
                    // maxOffset is 0, which avoids dividing by zero.
                    if (listener instanceof OnStateChangeListener && maxOffset > 0) {
                        ((OnStateChangeListener) listener).onStateProgress(PullState.MOVE, Math.min(100, dy * 100 / maxOffset));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == PullState.MOVE) {
                    // During a drag scrollY is -dy, so this compares the drag distance with
                    // maxOffset; while maxOffset is still 0 any release opens.
                    if (-body.getScrollY() >= maxOffset) {
                        open();
                    } else {
                        resetPull();
                    }
                }
                return true;
        }
        return false;
    }

    public PullState getState() {
        return state;
    }

    /** Animates the body back into place. */
    public void resetPull() {
        // Scrolls from the current offset back to 0 over DURATION ms; the state becomes SHOW at
        // once, not when the animation ends, so a new drag can start during it.
        scroller.startScroll(0, body.getScrollY(), 0, -body.getScrollY(), DURATION);
        pending = PullState.SHOW;
        setState(PullState.SHOW);
        body.invalidate();
    }

    /** Height in px the body must be dragged before a release opens it. */
    public void setMaxOffset(int offsetHeight) {
        maxOffset = offsetHeight;
    }

    /** Opens the body down to offset percent of its height. */
    public void setPullOffset(int pullOffset) {
        this.pullOffset = pullOffset;
        open();
    }

    public void setOnStateChangeListener(OnScrollChangedListener l) {
        listener = l;
    }

    private void open() {
        // Target offset in px: an 800 px body with pullOffset 50 gives -400, which moves the
        // content 400 px down.
        int target = -body.getHeight() * pullOffset / 100;
        scroller.startScroll(0, body.getScrollY(), 0, target - body.getScrollY(), DURATION);
        pending = PullState.HIDE;
        setState(PullState.HIDE);
        body.invalidate();
    }

    private void setState(PullState newState) {
        // Listeners are told only on a real change, so the many move events of one drag report
        // MOVE once.
        if (state != newState) {
            state = newState;
            if (listener instanceof OnStateChangeListener) {
                ((OnStateChangeListener) listener).onStateChanged(newState);
            }
        }
    }
}

/*
 * Animates a header view's scroll offset between 0 and the header's own height; the owner must
 * call computeScroll from its view's computeScroll to advance the Scroller.
 */
package com.lorvavio.cdd.ui.store.widget.doublepull.helper;

import android.view.View;
import android.widget.Scroller;

/**
 * Slides the header view in (content at 0) or out (content scrolled up by the header's height)
 * over the set duration.
 */
public class HeaderScrollController {
    private final View header;
    private final Scroller scroller;
    private int duration = 300;
    private boolean shown = false;

    public HeaderScrollController(View header) {
        this.header = header;
        this.scroller = new Scroller(header.getContext());
    }

    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            header.scrollTo(0, scroller.getCurrY());
            header.postInvalidate();
        }
    }

    public void setScrollShow(boolean isShow) {
        // Recorded when the animation starts, so isScrollShown reports the target even while the
        // animation runs.
        shown = isShow;
        // Hiding scrolls by the header height measured now, e.g. 120 px; before layout that height
        // is 0 and nothing moves.
        int target = isShow ? 0 : header.getHeight();
        scroller.startScroll(0, header.getScrollY(), 0, target - header.getScrollY(), duration);
        header.invalidate();
    }

    public boolean isScrollShown() {
        return shown;
    }

    public void hideHeader() {
        setScrollShow(false);
    }

    /**
     * Applies only to the next setScrollShow call; a running animation keeps its duration.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }
}

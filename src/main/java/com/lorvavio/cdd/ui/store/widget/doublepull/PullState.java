/*
 * Shared by the pull controllers and listeners to report where the body is in its pull cycle.
 */
package com.lorvavio.cdd.ui.store.widget.doublepull;

/**
 * State of the double-pull store page: SHOW body in place, MOVE body being dragged, HIDE body
 * pulled down out of the way (header open), OPEN_FINISH the open animation has ended.
 */
public enum PullState {
    SHOW, HIDE, MOVE, OPEN_FINISH
}

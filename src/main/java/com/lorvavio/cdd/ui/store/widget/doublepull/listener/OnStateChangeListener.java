/*
 * Implemented by hosts of DoublePullController, which calls these only when its listener is also
 * of this type.
 */
package com.lorvavio.cdd.ui.store.widget.doublepull.listener;

import com.lorvavio.cdd.ui.store.widget.doublepull.PullState;

/**
 * Pull state of the body changed, finished its animation, or moved (progress 0-100).
 */
public interface OnStateChangeListener {
    void onStateChanged(PullState state);

    void onStateFinished(PullState state);

    void onStateProgress(PullState state, int progress);
}

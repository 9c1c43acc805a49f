/*
 * Callback with the new and the previous scroll offsets of the view that scrolled.
 */
package com.lorvavio.cdd.ui.store.widget.doublepull.listener;

import android.view.View;

/**
 * Scroll position of a pull view changed.
 */
public interface OnScrollChangedListener {
    void onScrollChanged(View who, int x, int y, int oldx, int oldy);
}

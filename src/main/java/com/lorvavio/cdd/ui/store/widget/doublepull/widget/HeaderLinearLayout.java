/*
 * A LinearLayout whose header show and hide scrolling is run by a HeaderScrollController created
 * in every constructor. Each public method forwards to the controller, which keeps the shown state
 * and the duration between calls.
 */
package com.lorvavio.cdd.ui.store.widget.doublepull.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lorvavio.cdd.ui.store.widget.doublepull.helper.HeaderScrollController;

public class HeaderLinearLayout extends LinearLayout {
    private HeaderScrollController controller;

    private void initController() {
        controller = new HeaderScrollController(this);
    }

    @Override
    public void computeScroll() {
        controller.computeScroll();
    }

    public void setScrollShow(boolean isShow) {
        controller.setScrollShow(isShow);
    }

    public boolean isScrollShown() {
        return controller.isScrollShown();
    }

    public void hideHeader() {
        controller.hideHeader();
    }

    public void setDuration(int duration) {
        controller.setDuration(duration);
    }

    public HeaderLinearLayout(Context context) {
        super(context);
        initController();
    }

    public HeaderLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initController();
    }

    public HeaderLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initController();
    }
}

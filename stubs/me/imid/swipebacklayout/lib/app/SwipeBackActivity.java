/**
 * Stand-in for SwipeBackLayout's SwipeBackActivity (not served here), written for the project: it
 * sits on the project's CddActivityBase (gaps.md 4.2) and wraps the screen in a SwipeBackLayout
 * once it is created, so a swipe from the left edge closes the screen.
 */
package me.imid.swipebacklayout.lib.app;

import android.os.Bundle;

import com.lorvavio.cdd.ui.base.CddActivityBase;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class SwipeBackActivity extends CddActivityBase {

    private SwipeBackLayout swipeBackLayout;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getSwipeBackLayout().attachToActivity(this);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        if (swipeBackLayout == null) {
            swipeBackLayout = new SwipeBackLayout(this);
        }
        return swipeBackLayout;
    }
}

/*
 * Binds SelfCosmetology's layout views into the activity's fields and routes two click targets to
 * its handler methods, then undoes both in unbind. Every lookup is required and throws when a view
 * is absent, so the constructor must run after the layout is set. The search button is both a
 * field and a click target, while the right image is only a click target. The binding keeps its
 * own reference to each clicked view so unbind can detach the listener.
 */
package com.lorvavio.cdd.ui.self;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullListView;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.widget.ExpandTabView;

public class SelfCosmetology_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private SelfCosmetology target;

    private View btnSearchView;
    private View imgRightView;

    @UiThread
    public SelfCosmetology_ViewBinding(SelfCosmetology target) {
        // With no explicit root, lookups search the whole window's decor view, so the content view
        // must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelfCosmetology_ViewBinding(final SelfCosmetology target, View source) {
        this.target = target;

        View view;
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
        target.mAbPullListView = Utils.findRequiredViewAsType(source, R.id.mAbPullListView, "field 'mAbPullListView'", AbPullListView.class);
        target.empty_error_view = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'empty_error_view'", EmptyErrorView.class);
        target.cdd_run = Utils.findRequiredViewAsType(source, R.id.cdd_run, "field 'cdd_run'", CddRun.class);
        // The view is looked up once as a plain View so the same instance can be cast for the
        // field and given the listener; a view of another type makes castView throw.
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'btn_searchClicked'");
        target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", Button.class);
        btnSearchView = view;
        // ButterKnife's debouncing listener ignores a click that lands before the previous click's
        // re-enable post has run on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_searchClicked();
            }
        });
        target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", ExpandTabView.class);
        view = Utils.findRequiredView(source, R.id.img_right, "method 'img_rightClicked'");
        imgRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.img_rightClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelfCosmetology target = this.target;
        // A second unbind throws instead of silently detaching nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_bar = null;
        target.mAbPullListView = null;
        target.empty_error_view = null;
        target.cdd_run = null;
        target.btn_search = null;
        target.filter = null;

        // Removing the listeners lets the views drop the anonymous classes, which still reference
        // the old target.
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
        imgRightView.setOnClickListener(null);
        imgRightView = null;
    }
}

/*
 * Binds SelfSearch's five view fields to views in its layout and sends clicks on the search button
 * to btn_searchClicked. The constructor throws through Utils when a required view is missing or
 * has the wrong type. unbind clears those fields and the listener, and throws if it is called a
 * second time.
 */
package com.lorvavio.cdd.ui.self;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullListView;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;

public class SelfSearch_ViewBinding implements Unbinder {
    private SelfSearch target;

    /**
     * Kept here only so that unbind can detach the click listener.
     */
    private View btnSearch;

    @UiThread
    public SelfSearch_ViewBinding(SelfSearch target) {
        // Looks up views from the decor view, so it needs the content view already set, as
        // SelfSearch.onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelfSearch_ViewBinding(final SelfSearch target, View source) {
        this.target = target;

        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.mAbPullListView = Utils.findRequiredViewAsType(source, R.id.mAbPullListView, "field 'mAbPullListView'", AbPullListView.class);
        target.empty_error_view = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'empty_error_view'", EmptyErrorView.class);
        target.cdd_run = Utils.findRequiredViewAsType(source, R.id.cdd_run, "field 'cdd_run'", CddRun.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'btn_searchClicked'");
        btnSearch = view;
        // The debouncing listener turns a quick double tap into one search call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_searchClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelfSearch target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes any later unbind call throw.
        this.target = null;

        target.title_bar = null;
        target.et_content = null;
        target.mAbPullListView = null;
        target.empty_error_view = null;
        target.cdd_run = null;

        btnSearch.setOnClickListener(null);
        btnSearch = null;
    }
}

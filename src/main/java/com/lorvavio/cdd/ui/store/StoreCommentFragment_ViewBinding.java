/*
 * Binds StoreCommentFragment's annotated view fields from a root view and routes clicks on btn_go
 * to btn_goClicked through a debouncing listener. unbind clears those fields and the click
 * listener, and a second call throws IllegalStateException.
 */
package com.lorvavio.cdd.ui.store;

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

public class StoreCommentFragment_ViewBinding implements Unbinder {
    private StoreCommentFragment target;
    /**
     * Kept so that unbind can remove the click listener set in the constructor.
     */
    private View btnGoView;

    @UiThread
    public StoreCommentFragment_ViewBinding(final StoreCommentFragment target, View source) {
        this.target = target;
        // Each required lookup fails with an exception that names the field if the layout lacks
        // the id.
        target.mAbPullListView = Utils.findRequiredViewAsType(source, R.id.mAbPullListView, "field 'mAbPullListView'", AbPullListView.class);
        View view = Utils.findRequiredView(source, R.id.btn_go, "field 'btn_go' and method 'btn_goClicked'");
        target.btn_go = Utils.castView(view, R.id.btn_go, "field 'btn_go'", Button.class);
        btnGoView = view;
        // The debouncing listener drops taps that come in quick succession, so one burst of taps
        // runs btn_goClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_goClicked();
            }
        });
        target.empty_error_view = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'empty_error_view'", EmptyErrorView.class);
        target.cdd_run = Utils.findRequiredViewAsType(source, R.id.cdd_run, "field 'cdd_run'", CddRun.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreCommentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw.
        this.target = null;

        target.mAbPullListView = null;
        target.btn_go = null;
        target.empty_error_view = null;
        target.cdd_run = null;

        btnGoView.setOnClickListener(null);
        btnGoView = null;
    }
}

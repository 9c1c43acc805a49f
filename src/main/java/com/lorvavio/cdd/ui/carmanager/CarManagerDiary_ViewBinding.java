/*
 * Generated ButterKnife binder for CarManagerDiary. The constructor looks up the three required
 * views by id in the source view and assigns them to the activity's fields, then routes
 * back-button clicks to btn_backClicked through a debouncing listener. unbind nulls those fields
 * and removes the listener, and it may run only once per binder.
 */
package com.lorvavio.cdd.ui.carmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullListView;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;

public class CarManagerDiary_ViewBinding implements Unbinder {
    private CarManagerDiary target;

    /**
     * Keeps the back button so that unbind can remove its click listener.
     */
    private View view2131492957;

    @UiThread
    public CarManagerDiary_ViewBinding(CarManagerDiary target) {
        // The one-argument form binds against the window's decor view, which holds the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarManagerDiary_ViewBinding(final CarManagerDiary target, View source) {
        this.target = target;

        View view;
        target.mAbPullListView = Utils.findRequiredViewAsType(source, R.id.mAbPullListView, "field 'mAbPullListView'", AbPullListView.class);
        target.empty_error_view = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'empty_error_view'", EmptyErrorView.class);
        target.cdd_run = Utils.findRequiredViewAsType(source, R.id.cdd_run, "field 'cdd_run'", CddRun.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'btn_backClicked'");
        view2131492957 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_backClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarManagerDiary target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAbPullListView = null;
        target.empty_error_view = null;
        target.cdd_run = null;

        view2131492957.setOnClickListener(null);
        view2131492957 = null;
    }
}

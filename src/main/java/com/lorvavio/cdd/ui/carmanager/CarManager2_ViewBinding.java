/*
 * Connects CarManager2's views to its layout. The constructor looks up the required views by id,
 * assigns them to the activity's fields and routes clicks on pop_all and pop_img to their handler
 * methods. unbind undoes all of this and may be called only once.
 */
package com.lorvavio.cdd.ui.carmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.widget.CddRun;

public class CarManager2_ViewBinding implements Unbinder {
    private CarManager2 target;

    /**
     * Kept so unbind can detach the click listeners afterwards.
     */
    private View popAllView;
    private View popImgView;

    @UiThread
    public CarManager2_ViewBinding(final CarManager2 target, View source) {
        this.target = target;

        // A required view that is missing from the layout makes the lookup throw instead of
        // leaving the field null.
        target.mAbPullListView = Utils.findRequiredViewAsType(source, R.id.mAbPullListView, "field 'mAbPullListView'", AbPullListView.class);
        target.cdd_run = Utils.findRequiredViewAsType(source, R.id.cdd_run, "field 'cdd_run'", CddRun.class);
        View view;
        view = Utils.findRequiredView(source, R.id.pop_all, "field 'pop_all' and method 'pop_allClicked'");
        target.pop_all = Utils.castView(view, R.id.pop_all, "field 'pop_all'", RelativeLayout.class);
        popAllView = view;
        // The debouncing listener drops clicks that come too fast after another, so the handler
        // does not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pop_allClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.pop_img, "field 'pop_img' and method 'pop_imgClicked'");
        target.pop_img = Utils.castView(view, R.id.pop_img, "field 'pop_img'", SimpleDraweeView.class);
        popImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pop_imgClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarManager2 target = this.target;
        // A second unbind finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAbPullListView = null;
        target.cdd_run = null;
        target.pop_all = null;
        target.pop_img = null;

        // Removing the listeners drops their references to the activity.
        popAllView.setOnClickListener(null);
        popAllView = null;
        popImgView.setOnClickListener(null);
        popImgView = null;
    }
}

/*
 * Butter Knife binder that assigns SelectCarProvince's title bar and grid from the view tree and
 * nulls them again on unbind. unbind throws if it is called after the bindings are already
 * cleared.
 */
package com.lorvavio.cdd.ui.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvavio.cdd.tool.R;
import com.lorvavio.cdd.widget.TitleBar;

public class SelectCarProvince_ViewBinding implements Unbinder {
    private SelectCarProvince target;

    @UiThread
    public SelectCarProvince_ViewBinding(SelectCarProvince target) {
        // With no source view given, lookups run against the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCarProvince_ViewBinding(SelectCarProvince target, View source) {
        this.target = target;

        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gird, "field 'gridView'", GridView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectCarProvince target = this.target;
        // The first unbind nulls target, so a repeat call fails here instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_bar = null;
        target.gridView = null;
    }
}

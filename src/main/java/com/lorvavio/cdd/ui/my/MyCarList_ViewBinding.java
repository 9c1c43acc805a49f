/*
 * Binds MyCarList's four required views from a root view into its fields, and clears them again in
 * unbind, which throws if called a second time.
 */
package com.lorvavio.cdd.ui.my;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullListView;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;

public class MyCarList_ViewBinding implements Unbinder {
  private MyCarList target;

  /**
   * Uses the window's decor view as root, so the content view must already be set.
   */
  @UiThread
  public MyCarList_ViewBinding(MyCarList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCarList_ViewBinding(MyCarList target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.mAbPullListView = Utils.findRequiredViewAsType(source, R.id.mAbPullListView, "field 'mAbPullListView'", AbPullListView.class);
    target.cdd_run = Utils.findRequiredViewAsType(source, R.id.cdd_run, "field 'cdd_run'", CddRun.class);
    target.empty_error_view = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'empty_error_view'", EmptyErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields so that a repeated unbind fails at the check below.
    MyCarList target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title_bar = null;
    target.mAbPullListView = null;
    target.cdd_run = null;
    target.empty_error_view = null;
  }
}

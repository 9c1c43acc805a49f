/*
 * Binds CarManagerRemind's title bar, pull list view, empty/error view and loading animation to
 * views of its layout by id, and unbind sets the same four fields back to null. No listeners are
 * attached here, so unbinding only drops references.
 */
package com.lorvavio.cdd.ui.carmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullListView;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;

public class CarManagerRemind_ViewBinding implements Unbinder {
  private CarManagerRemind target;

  @UiThread
  public CarManagerRemind_ViewBinding(CarManagerRemind target) {
    // The decor view is the root, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarManagerRemind_ViewBinding(CarManagerRemind target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, naming the field in
    // the message.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.mAbPullListView = Utils.findRequiredViewAsType(source, R.id.mAbPullListView, "field 'mAbPullListView'", AbPullListView.class);
    target.empty_error_view = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'empty_error_view'", EmptyErrorView.class);
    target.cdd_run = Utils.findRequiredViewAsType(source, R.id.cdd_run, "field 'cdd_run'", CddRun.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarManagerRemind target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.mAbPullListView = null;
    target.empty_error_view = null;
    target.cdd_run = null;
  }
}

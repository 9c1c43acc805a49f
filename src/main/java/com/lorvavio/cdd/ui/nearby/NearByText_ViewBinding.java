/*
 * Looks up NearByText's title bar, pull list, empty/error view and CddRun widget in its layout and
 * assigns them to the activity's fields, and unbind clears those fields again. A missing view, or
 * one of another type, makes the constructor fail.
 */
package com.lorvavio.cdd.ui.nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullListView;
import com.lorvavio.cdd.more.R;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;

public class NearByText_ViewBinding implements Unbinder {
  private NearByText target;

  @UiThread
  public NearByText_ViewBinding(NearByText target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearByText_ViewBinding(NearByText target, View source) {
    this.target = target;

    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.mAbPullListView = Utils.findRequiredViewAsType(source, R.id.mAbPullListView, "field 'mAbPullListView'", AbPullListView.class);
    target.empty_error_view = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'empty_error_view'", EmptyErrorView.class);
    target.cdd_run = Utils.findRequiredViewAsType(source, R.id.cdd_run, "field 'cdd_run'", CddRun.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearByText target = this.target;
    // A null target means the binding was already released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.mAbPullListView = null;
    target.empty_error_view = null;
    target.cdd_run = null;
  }
}

/*
 * Binds the title bar, pull list, empty/error view and progress view of SelfCom by id into its
 * fields, and unbind clears those four fields again. No click listeners are set.
 */
package com.lorvavio.cdd.ui.self;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullListView;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;

public class SelfCom_ViewBinding implements Unbinder {
  private SelfCom target;

  @UiThread
  public SelfCom_ViewBinding(SelfCom target) {
    // Needs the activity's content view to be set already, because the lookups start at the window
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfCom_ViewBinding(SelfCom target, View source) {
    this.target = target;

    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.mAbPullListView = Utils.findRequiredViewAsType(source, R.id.mAbPullListView, "field 'mAbPullListView'", AbPullListView.class);
    target.empty_error_view = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'empty_error_view'", EmptyErrorView.class);
    target.cdd_run = Utils.findRequiredViewAsType(source, R.id.cdd_run, "field 'cdd_run'", CddRun.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfCom target = this.target;
    // A second unbind throws, since the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.mAbPullListView = null;
    target.empty_error_view = null;
    target.cdd_run = null;
  }
}

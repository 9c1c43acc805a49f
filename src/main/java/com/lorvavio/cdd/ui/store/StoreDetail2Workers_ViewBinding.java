/*
 * Binds the title bar, body layout and empty/error view of StoreDetail2Workers to their fields,
 * and clears them again on unbind.
 */
package com.lorvavio.cdd.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvavio.cdd.shop.R;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;

public class StoreDetail2Workers_ViewBinding implements Unbinder {
  private StoreDetail2Workers target;

  @UiThread
  public StoreDetail2Workers_ViewBinding(StoreDetail2Workers target) {
    // The one-argument form searches the activity's whole decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetail2Workers_ViewBinding(StoreDetail2Workers target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted text names the field in that error.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.ll_body = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'll_body'", LinearLayout.class);
    target.empty_error_view = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'empty_error_view'", EmptyErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetail2Workers target = this.target;
    // Because target is cleared before the fields, a second unbind call fails here instead of
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.ll_body = null;
    target.empty_error_view = null;
  }
}

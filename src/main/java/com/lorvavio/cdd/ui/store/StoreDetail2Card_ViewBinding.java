/*
 * Binds StoreDetail2Card's title bar, body container and empty-error view by id and releases them
 * on unbind.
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

public class StoreDetail2Card_ViewBinding implements Unbinder {
  private StoreDetail2Card target;

  @UiThread
  public StoreDetail2Card_ViewBinding(StoreDetail2Card target) {
    // Calls the two-argument constructor with the decor view as the search root, so the content
    // view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetail2Card_ViewBinding(StoreDetail2Card target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, and the message names
    // the field.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.ll_body = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'll_body'", LinearLayout.class);
    target.empty_error_view = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'empty_error_view'", EmptyErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetail2Card target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.ll_body = null;
    target.empty_error_view = null;
  }
}

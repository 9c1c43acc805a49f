/*
 * Binds only the title bar of a SelectCity activity, looked up as a required view under the given
 * root, and releases it on unbind.
 */
package com.lorvavio.cdd.ui.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvavio.cdd.tool.R;
import com.lorvavio.cdd.widget.TitleBar;

public class SelectCity_ViewBinding implements Unbinder {
  private SelectCity target;

  @UiThread
  public SelectCity_ViewBinding(SelectCity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCity_ViewBinding(SelectCity target, View source) {
    this.target = target;

    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCity target = this.target;
    // Because target is cleared before the field is released, any later unbind call throws instead
    // of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
  }
}

/*
 * Binds the two required views of a SelectCarProvince2 activity into its fields by id and clears
 * them again on unbind. The one-argument constructor looks the views up under the window's decor
 * view, and each binding may be unbound only once.
 */
package com.lorvavio.cdd.ui.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvavio.cdd.tool.R;

public class SelectCarProvince2_ViewBinding implements Unbinder {
  private SelectCarProvince2 target;

  @UiThread
  public SelectCarProvince2_ViewBinding(SelectCarProvince2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCarProvince2_ViewBinding(SelectCarProvince2 target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gird, "field 'gridView'", GridView.class);
    target.pop_layout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'pop_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCarProvince2 target = this.target;
    // A second unbind call finds the target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.pop_layout = null;
  }
}

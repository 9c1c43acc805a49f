/*
 * Wires MyVoucherGas's four view fields to the views found by their ids, and clears them on
 * unbind. The one-argument constructor searches the activity window's decor view, and each lookup
 * throws if the id is missing or the view has another type.
 */
package com.lorvavio.cdd.ui.voucher;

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

public class MyVoucherGas_ViewBinding implements Unbinder {
  private MyVoucherGas target;

  @UiThread
  public MyVoucherGas_ViewBinding(MyVoucherGas target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVoucherGas_ViewBinding(MyVoucherGas target, View source) {
    this.target = target;

    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.mAbPullListView = Utils.findRequiredViewAsType(source, R.id.mAbPullListView, "field 'mAbPullListView'", AbPullListView.class);
    target.empty_error_view = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'empty_error_view'", EmptyErrorView.class);
    target.cdd_run = Utils.findRequiredViewAsType(source, R.id.cdd_run, "field 'cdd_run'", CddRun.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyVoucherGas target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.title_bar = null;
    target.mAbPullListView = null;
    target.empty_error_view = null;
    target.cdd_run = null;
  }
}

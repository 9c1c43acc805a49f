/*
 * Looks up the list, the empty/error view and the loading view of MyVoucherFragment by id in a
 * source view and stores them in its fields. A layout that lacks any of these ids, or holds
 * another view type, fails at bind time. unbind nulls the target reference first, so a second call
 * throws IllegalStateException.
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

public class MyVoucherFragment_ViewBinding implements Unbinder {
  private MyVoucherFragment target;

  @UiThread
  public MyVoucherFragment_ViewBinding(MyVoucherFragment target, View source) {
    this.target = target;

    target.mAbPullListView = Utils.findRequiredViewAsType(source, R.id.mAbPullListView, "field 'mAbPullListView'", AbPullListView.class);
    target.empty_error_view = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'empty_error_view'", EmptyErrorView.class);
    target.cdd_run = Utils.findRequiredViewAsType(source, R.id.cdd_run, "field 'cdd_run'", CddRun.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVoucherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAbPullListView = null;
    target.empty_error_view = null;
    target.cdd_run = null;
  }
}

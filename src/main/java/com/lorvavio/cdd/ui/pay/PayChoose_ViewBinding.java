/*
 * Binds PayChoose's title bar and list view from a root view (the window's decor view for the
 * one-argument constructor) and sets both to null on unbind. No click listeners are attached, and
 * a second unbind throws IllegalStateException.
 */
package com.lorvavio.cdd.ui.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullListView;
import com.lorvavio.cdd.main.R;
import com.lorvavio.cdd.widget.TitleBar;

public class PayChoose_ViewBinding implements Unbinder {
  private PayChoose target;

  @UiThread
  public PayChoose_ViewBinding(PayChoose target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayChoose_ViewBinding(PayChoose target, View source) {
    this.target = target;

    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", AbPullListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayChoose target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.listview = null;
  }
}

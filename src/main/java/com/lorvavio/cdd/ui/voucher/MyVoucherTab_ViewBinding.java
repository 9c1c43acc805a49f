/*
 * Assigns MyVoucherTab's title bar and sliding tab view from their ids, and nulls both on unbind.
 * The one-argument constructor looks them up under the activity window's decor view.
 */
package com.lorvavio.cdd.ui.voucher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.sliding.AbSlidingTabView;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.widget.TitleBar;

public class MyVoucherTab_ViewBinding implements Unbinder {
  private MyVoucherTab target;

  @UiThread
  public MyVoucherTab_ViewBinding(MyVoucherTab target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVoucherTab_ViewBinding(MyVoucherTab target, View source) {
    this.target = target;

    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.mAbSlidingTabView = Utils.findRequiredViewAsType(source, R.id.mAbSlidingTabView, "field 'mAbSlidingTabView'", AbSlidingTabView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyVoucherTab target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.mAbSlidingTabView = null;
  }
}

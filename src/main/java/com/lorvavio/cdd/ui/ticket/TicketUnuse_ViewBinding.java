/*
 * Connects TicketUnuse's title_bar, mAbPullListView, banner, empty_error_view and cdd_run fields
 * to the views with matching ids under a root view. unbind sets all five back to null and can run
 * only once per binding.
 */
package com.lorvavio.cdd.ui.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullListView;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;

public class TicketUnuse_ViewBinding implements Unbinder {
  private TicketUnuse target;

  @UiThread
  public TicketUnuse_ViewBinding(TicketUnuse target) {
    // Uses the activity's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketUnuse_ViewBinding(TicketUnuse target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // contain all five views.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.mAbPullListView = Utils.findRequiredViewAsType(source, R.id.mAbPullListView, "field 'mAbPullListView'", AbPullListView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.empty_error_view = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'empty_error_view'", EmptyErrorView.class);
    target.cdd_run = Utils.findRequiredViewAsType(source, R.id.cdd_run, "field 'cdd_run'", CddRun.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketUnuse target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any call on the activity that touches these fields throws NullPointerException
    // until it is bound again.
    target.title_bar = null;
    target.mAbPullListView = null;
    target.banner = null;
    target.empty_error_view = null;
    target.cdd_run = null;
  }
}

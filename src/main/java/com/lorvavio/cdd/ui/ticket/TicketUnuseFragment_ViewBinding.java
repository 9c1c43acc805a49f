/*
 * Fills the fragment's four view fields from the inflated layout by id and clears them again on
 * unbind.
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

public class TicketUnuseFragment_ViewBinding implements Unbinder {
  private TicketUnuseFragment target;

  @UiThread
  public TicketUnuseFragment_ViewBinding(TicketUnuseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mAbPullListView = Utils.findRequiredViewAsType(source, R.id.mAbPullListView, "field 'mAbPullListView'", AbPullListView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.empty_error_view = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'empty_error_view'", EmptyErrorView.class);
    target.cdd_run = Utils.findRequiredViewAsType(source, R.id.cdd_run, "field 'cdd_run'", CddRun.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketUnuseFragment target = this.target;
    // Unbind works once: target is cleared, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of the destroyed layout.
    target.mAbPullListView = null;
    target.banner = null;
    target.empty_error_view = null;
    target.cdd_run = null;
  }
}

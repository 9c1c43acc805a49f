/*
 * Connects TicketTab's title_bar and mAbSlidingTabView fields to the views with matching ids under
 * a root view. unbind clears both fields again and can run only once per binding.
 */
package com.lorvavio.cdd.ui.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.sliding.AbSlidingTabView;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.widget.TitleBar;

public class TicketTab_ViewBinding implements Unbinder {
  private TicketTab target;

  @UiThread
  public TicketTab_ViewBinding(TicketTab target) {
    // Uses the activity's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketTab_ViewBinding(TicketTab target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain both views.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.mAbSlidingTabView = Utils.findRequiredViewAsType(source, R.id.mAbSlidingTabView, "field 'mAbSlidingTabView'", AbSlidingTabView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketTab target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.mAbSlidingTabView = null;
  }
}
